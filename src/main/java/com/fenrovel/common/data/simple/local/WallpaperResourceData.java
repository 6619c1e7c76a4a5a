package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * One resource layer of a wallpaper: placement, size, interaction flags, an image and a thumbnail.
 */
public class WallpaperResourceData extends KnownData {

    @DataField(columnName = "id")
    private String id;
    @DataField(columnName = "app_package")
    private String app_package;
    @DataField(columnName = "app_url")
    private String app_url;
    @DataField(columnName = "resid")
    private String resid;
    /**
     * screen, limit, height, width, posx, posy and the other scalar values are all plain strings;
     * nothing here parses or range-checks them.
     */
    @DataField(columnName = "screen")
    private String screen;
    @DataField(columnName = "limit")
    private String limit;
    @DataField(columnName = "height")
    private String height;
    @DataField(columnName = "width")
    private String width;
    @DataField(columnName = "interact")
    private String interact = null;
    @DataField(columnName = "edit")
    private String edit;
    @DataField(columnName = "iscale")
    private String iscale;
    @DataField(columnName = "layer")
    private String layer;
    @DataField(columnName = "posx")
    private String posx;
    @DataField(columnName = "posy")
    private String posy;
    @DataField(columnName = "covered")
    private String covered;
    @DataField(columnName = "key")
    private String key = null;
    /**
     * image and thumbnail are final and created here, so their getters never return null and there
     * are no setters; callers edit them in place.
     */
    @DataField(columnName = "image")
    private final FileData image = new FileData();
    @DataField(columnName = "thumbnail")
    private final FileData thumbnail = new FileData();
    /**
     * param_type and param_value are stored independently; nothing here keeps them consistent with
     * each other.
     */
    @DataField(columnName = "param_type")
    private String param_type;
    @DataField(columnName = "param_value")
    private String param_value;
    @DataField(columnName = "replace")
    private String replace;

    /**
     * All string fields start as null.
     */
    public WallpaperResourceData() {

    }

    /**
     * @return the param_type
     */
    public String getParam_type() {
        return param_type;
    }

    /**
     * @param param_type the param_type to set
     */
    public void setParam_type(String param_type) {
        this.param_type = param_type;
    }

    /**
     * @return the param_value
     */
    public String getParam_value() {
        return param_value;
    }

    /**
     * @param param_value the param_value to set
     */
    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }

    /**
     * @return the replace
     */
    public String getReplace() {
        return replace;
    }

    /**
     * @param replace the replace to set
     */
    public void setReplace(String replace) {
        this.replace = replace;
    }

    /**
     * @return the image
     */
    public FileData getImage() {
        return image;
    }

    /**
     * Returns the same thumbnail instance every time; changes made by the caller stay in this
     * record.
     */
    public FileData getThumbnail() {
        return thumbnail;
    }

    /**
     * @return the app_package
     */
    public String getApp_package() {
        return app_package;
    }

    /**
     * @param app_package the app_package to set
     */
    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    /**
     * @return the app_url
     */
    public String getApp_url() {
        return app_url;
    }

    /**
     * @param app_url the app_url to set
     */
    public void setApp_url(String app_url) {
        this.app_url = app_url;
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
     * Declared apart from the other fields but mapped in the same way.
     * WallpaperSourceData.getBackground compares this with "background" to find the background
     * image.
     */
    @DataField(columnName = "type")
    private String type = null;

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
     * @return the height
     */
    public String getHeight() {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * @return the width
     */
    public String getWidth() {
        return width;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @return the covered
     */
    public String getCovered() {
        return covered;
    }

    /**
     * @param covered the covered to set
     */
    public void setCovered(String covered) {
        this.covered = covered;
    }

    /**
     * @return the edit
     */
    public String getEdit() {
        return edit;
    }

    /**
     * @param edit the edit to set
     */
    public void setEdit(String edit) {
        this.edit = edit;
    }

    /**
     * @return the iscale
     */
    public String getIscale() {
        return iscale;
    }

    /**
     * @param iscale the iscale to set
     */
    public void setIscale(String iscale) {
        this.iscale = iscale;
    }

    /**
     * @return the screen
     */
    public String getScreen() {
        return screen;
    }

    /**
     * @param screen the screen to set
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * @return the layer
     */
    public String getLayer() {
        return layer;
    }

    /**
     * @param layer the layer to set
     */
    public void setLayer(String layer) {
        this.layer = layer;
    }

    /**
     * @return the posy
     */
    public String getPosy() {
        return posy;
    }

    /**
     * @param posy the posy to set
     */
    public void setPosy(String posy) {
        this.posy = posy;
    }

    /**
     * @return the posx
     */
    public String getPosx() {
        return posx;
    }

    /**
     * @param posx the posx to set
     */
    public void setPosx(String posx) {
        this.posx = posx;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return the interact
     */
    public String getInteract() {
        return interact;
    }

    /**
     * @param interact the interact to set
     */
    public void setInteract(String interact) {
        this.interact = interact;
    }

    /**
     * @return the resid
     */
    public String getResid() {
        return resid;
    }

    /**
     * @param resid the resid to set
     */
    public void setResid(String resid) {
        this.resid = resid;
    }

    /**
     * @return the limit
     */
    public String getLimit() {
        return limit;
    }

    /**
     * @param limit the limit to set
     */
    public void setLimit(String limit) {
        this.limit = limit;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_resource;
    }
}
