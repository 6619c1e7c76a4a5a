/*
 * Declares the configuration-document API: entry names as constants, cached document reads and
 * writes by name and optional parameter, dotted-key lookups, database-backed string values, cache
 * refresh and path resolution. In DocumentProvider, names passed to getDocumentData,
 * putDocumentData, refresh and getPath are resolved through paths.xml, while names passed to
 * getValueByKey and setValueByKey go to the DocumentDatabase.
 */
package com.fenrovel.xml.document;

import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.data.simple.config.GoodsItemData;
import com.fenrovel.common.utils.Cross;

/**
 * 配置表适配器，统一获取配置表数据的接口。
 */
public interface IDocumentProvider extends Cross {
    
    /**
     * Read both as a document, with entries local and soft, and as a database attribute holding
     * offset_time.
     */
    public static final String PATH_NAME_VERSIONS = "versions";
    
    /**
     * Database attribute whose keyMap{id} entries name the document that getGoods reads.
     */
    public static final String PATH_NAME_GOODS_KEY = "goods_key";
    
    public static final String PATH_NAME_GOODS = "goods_";
    
    /**
     * userinfo.xml对应name
     */
    public static final String PATH_NAME_USERINFO = "userinfo";
    
    /**
     * userproperty.xml对应name
     */
    public static final String PATH_NAME_USERPROPERTY = "userproperty";
    
    /**
     * 工作表
     */
    public static final String PATH_NAME_SHEDULES = "schedules";
    
    public static final String PATH_NAME_RSS = "rss";
    
    public static final String PATH_NAME_WORLD_WEATHER = "world_weather";
    
    public static final String PATH_NAME_NETWORK = "network";
    
    public static final String PATH_NAME_NETINFO = "netinfo";
    
    public static final String PATH_NAME_WALLPAPER_LIST = "wallpaper_list";
    
    /**
     * DocumentProvider gives this name, userproperty and mypaper their own parsers whatever the
     * file extension.
     */
    public static final String PATH_NAME_WALLPAPER_SAVED_RESOURCES = "wallpaper_saved_resources";
    
    public static final String PATH_NAME_WALLPAPER_ITEM = "wallpaper_item";
    
    public static final String PATH_NAME_ADVERTISE_ITEM = "advertise_item";
    
    public static final String PATH_NAME_WALLPAPER_TAGS = "wallpaper_tags";
    
    public static final String PATH_NAME_MYPAPER = "mypaper";
    
    /**
     * Completed by an area code in getI18n, e.g. local_message_en.
     */
    public static final String PATH_NAME_LOCAL_MESSAGES = "local_message_";
    
    public static final String PATH_NAME_STATISTICS = "statistics";
    
    public static final String PATH_NAME_DEFINED = "definedxml";
    
    public static final String PATH_NAME_SIMPLE_KEY = "simple_key";
    
    public static final String PATH_NAME_PAPER_SETTING = "paper_setting";
    
    /**
     * Same as the two-argument form with a null parameter.
     */
    public SimpleData getDocumentData(String key);
    /**
     * 获取配置表的数据，如果没有则返回空
     * 
     * @param key
     * @return 返回相关的配置表
     */
    public SimpleData getDocumentData(String key, String paramValue);
    
    /**
     * 保存配置表值,或者插入
     */
    public boolean putDocumentData(String key, SimpleData simpleData);
    
    /**
     * The parameter picks both the cache key and the file path, so each parameter value is stored
     * and cached separately.
     */
    public boolean putDocumentData(String key, String paramValue, SimpleData simpleData);
    
    /**
     * 获取对 应key的对象
     * 
     * @param key
     */
    public Object getObjectByKey(String name, String key);
    
    /**
     * In DocumentProvider this is the uid value under userinfo in the database, so it is null
     * until a database is set.
     */
    public String getUserId();
    
    /**
     * In DocumentProvider this is soft version, file version and channel id joined by dots.
     */
    public String getVersion();
    
    public String getFileVersion();
    
    /**
     * 获取本地软件版本
     */
    public String getLocalSoftVersion();
    
    /**
     * 根据键值从数据库获取数据
     * 
     * @param key
     */
    public String getValueByKey(String name, String key);
    
    public boolean setValueByKey(String name, String key, String data);
    
    public void setValueByKeyAsync(String name, String key, String data);
    
    @Deprecated
    public GoodsItemData getGoods(String goodsId);
    
    /**
     * 刷新所有配置表
     */
    public void refresh();
    
    /**
     * Same as refresh(name, null).
     */
    public void refresh(String name);
    
    public void refresh(String name, String paramValue);
    
    public String getI18n(String local, String key);
    
    /**
     * In DocumentProvider, database-backed values only work after this call, and the call also
     * clears the document cache.
     */
    public void setDocumentDatabase(DocumentDatabase database);
    
    public String getPath(String name);
    
    /**
     * Returns the file path for the parameter without parsing the document.
     */
    public String getPath(String name, String paramValue);
    
    public long getServerTime();
}
