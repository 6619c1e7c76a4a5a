package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * Advertisement attached to a wallpaper, with its software, image, icon and thumbnail files.
 */
public class WallpaperAdvertiseData extends KnownData {

    /**
     * All scalar values, including length and enabled, are kept as strings; callers parse them if
     * they need numbers or flags.
     */
    @DataField(columnName = "length")
    private String length;
    @DataField(columnName = "enabled")
    private String enabled;
    /**
     * software, image and icon are replaceable and null until set, unlike thumbnail.
     */
    @DataField(columnName = "software")
    private FileData software;
    @DataField(columnName = "download")
    private String download;
    @DataField(columnName = "id")
    private String id;
    @DataField(columnName = "description")
    private String description;
    @DataField(columnName = "name")
    private String name;
    @DataField(columnName = "image")
    private FileData image;
    @DataField(columnName = "type")
    private String type;
    /**
     * Links the advertisement to a wallpaper by its id; nothing here checks that it matches.
     */
    @DataField(columnName = "wallpaper_id")
    private String wallpaper_id;
    @DataField(columnName = "icon")
    private FileData icon;
    @DataField(columnName = "software_pkg")
    private String software_pkg;
    @DataField(columnName = "software_name")
    private String software_name;
    /**
     * sid has no DataField annotation, unlike the other fields, so it is not mapped to a column.
     */
    private String sid;
    /**
     * Final and created here; getThumbnail never returns null and there is no setter, so callers
     * fill it in place.
     */
    @DataField(columnName = "thumbnail")
    private final FileData thumbnail = new FileData();

    /**
     * Everything except thumbnail starts as null.
     */
    public WallpaperAdvertiseData() {

    }

    /**
     * @return the length
     */
    public String getLength() {
        return length;
    }

    /**
     * @param length the length to set
     */
    public void setLength(String length) {
        this.length = length;
    }

    /**
     * @return the enabled
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the software
     */
    public FileData getSoftware() {
        return software;
    }

    /**
     * @param software the software to set
     */
    public void setSoftware(FileData software) {
        this.software = software;
    }

    /**
     * @return the download
     */
    public String getDownload() {
        return download;
    }

    /**
     * @param download the download to set
     */
    public void setDownload(String download) {
        this.download = download;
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
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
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
     * @return the image
     */
    public FileData getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(FileData image) {
        this.image = image;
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
     * @return the wallpaper_id
     */
    public String getWallpaper_id() {
        return wallpaper_id;
    }

    /**
     * @param wallpaper_id the wallpaper_id to set
     */
    public void setWallpaper_id(String wallpaper_id) {
        this.wallpaper_id = wallpaper_id;
    }

    /**
     * @return the icon
     */
    public FileData getIcon() {
        return icon;
    }

    /**
     * @param icon the icon to set
     */
    public void setIcon(FileData icon) {
        this.icon = icon;
    }

    /**
     * @return the software_pkg
     */
    public String getSoftware_pkg() {
        return software_pkg;
    }

    /**
     * @param software_pkg the software_pkg to set
     */
    public void setSoftware_pkg(String software_pkg) {
        this.software_pkg = software_pkg;
    }

    /**
     * @return the software_name
     */
    public String getSoftware_name() {
        return software_name;
    }

    /**
     * @param software_name the software_name to set
     */
    public void setSoftware_name(String software_name) {
        this.software_name = software_name;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_advertise;
    }

    /**
     * @return the sid
     */
    public String getSid() {
        return sid;
    }

    /**
     * @param sid the sid to set
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * @return the thumbnail
     */
    public FileData getThumbnail() {
        return thumbnail;
    }
}
