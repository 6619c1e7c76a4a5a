/*
 * Holds one wallpaper of a list as string fields, each mapped by @DataField to a column named like
 * the field, plus a nested FileData for its thumbnail. It extends ThumnailWrapper and overrides
 * getId, setId and getThumbnail, so code working through that base type reads and writes this
 * item's own id and thumbnail. getDataName returns DATA_NAME.wallpaper_item.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * One wallpaper of a list: its identity, prices, flags and thumbnail.
 */
public class WallpaperItemData extends ThumnailWrapper {

    /**
     * Backs the overridden getId and setId, so an id set through the ThumnailWrapper type lands in
     * this field.
     */
    @DataField(columnName = "id")
    private String id;
    @DataField(columnName = "type")
    private String type;
    @DataField(columnName = "name")
    private String name;
    @DataField(columnName = "download")
    private String download;
    @DataField(columnName = "custom")
    private String custom;
    @DataField(columnName = "slide")
    private String slide;
    @DataField(columnName = "time")
    private String time;
    /**
     * Prices are kept as text; nothing here parses or checks them, so a null or non-numeric value
     * passes through as it is.
     */
    @DataField(columnName = "silver")
    private String silver;
    @DataField(columnName = "gold")
    private String gold;
    /**
     * The column is named index exactly as the annotation gives it; this class does no renaming.
     */
    @DataField(columnName = "index")
    private String index;
    @DataField(columnName = "description")
    private String description;
    /**
     * The field and its accessors keep the column's underscore, as getVip_type and setVip_type; a
     * rename of the field leaves the column name in the annotation unchanged.
     */
    @DataField(columnName = "vip_type")
    private String vip_type;
    @DataField(columnName = "update_wallpaper_id")
    private String update_wallpaper_id;
    /**
     * Like the other flags, liked is a plain string; this class puts no limit on its values, null
     * included.
     */
    @DataField(columnName = "liked")
    private String liked;
    /**
     * Final and created here, so getThumbnail never returns null; callers fill it in place.
     */
    @DataField(columnName = "thumbnail")
    private final FileData thumbnail = new FileData();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getSlide() {
        return slide;
    }

    public void setSlide(String slide) {
        this.slide = slide;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getUpdate_wallpaper_id() {
        return update_wallpaper_id;
    }

    public void setUpdate_wallpaper_id(String update_wallpaper_id) {
        this.update_wallpaper_id = update_wallpaper_id;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    /**
     * No setThumbnail exists, so this returned object is the only way to change the url, path or
     * length of the thumbnail.
     */
    @Override
    public FileData getThumbnail() {
        return thumbnail;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_item;
    }
}
