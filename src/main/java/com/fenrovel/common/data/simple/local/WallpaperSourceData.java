package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

/**
 * A wallpaper definition: identity, flags, its resources and an item record.
 */
public class WallpaperSourceData extends KnownData {

    @DataField(columnName = "search")
    private String search;
    @DataField(columnName = "name")
    private String name;
    @DataField(columnName = "id")
    private String id;
    /**
     * Final and never null, so the null check in getBackground always passes.
     */
    @DataField(columnName = "resourceList")
    private final List<WallpaperResourceData> resourceList = new ArrayList<WallpaperResourceData>();
    @DataField(columnName = "type")
    private String type;
    @DataField(columnName = "hash")
    private String hash = null;
    @DataField(columnName = "append")
    private String append;
    /**
     * enable and sequence are strings and start as null; nothing here parses them.
     */
    @DataField(columnName = "enable")
    private String enable = null;
    @DataField(columnName = "sequence")
    private String sequence = null;
    /**
     * Final and created here; getItemData never returns null.
     */
    @DataField(columnName = "itemData")
    private final WallpaperItemData itemData = new WallpaperItemData();

    public WallpaperSourceData() {

    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the search
     */
    public String getSearch() {
        return search;
    }

    /**
     * @param search the search to set
     */
    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * @return the enable
     */
    public String getEnable() {
        return enable;
    }

    /**
     * @param enable the enable to set
     */
    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * @return the sequence
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * @param sequence the sequence to set
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the image of the first resource whose type equals "background", in list order.
     * Returns null if there is no such resource, including when the list is empty. Resources with
     * a null type are skipped, because the call is made on the literal.
     */
    public FileData getBackground() {
        if (resourceList != null) {
            for (WallpaperResourceData resourceData : resourceList) {
                if ("background".equals(resourceData.getType())) {
                    return resourceData.getImage();
                }
            }
        }
        return null;
    }

    /**
     * @return the itemData
     */
    public WallpaperItemData getItemData() {
        return itemData;
    }

    /**
     * @return the hash
     */
    public String getHash() {
        return hash;
    }

    /**
     * @param hash the hash to set
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Appends at the end of the list, without any check for duplicates or null. Order matters for
     * getBackground.
     */
    public void addResourceData(WallpaperResourceData wallpaperResourceData) {
        resourceList.add(wallpaperResourceData);
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the resourceList
     */
    public List<WallpaperResourceData> getResourceList() {
        return resourceList;
    }

    /**
     * @return the append
     */
    public String getAppend() {
        return append;
    }

    /**
     * @param append the append to set
     */
    public void setAppend(String append) {
        this.append = append;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_source;
    }
}
