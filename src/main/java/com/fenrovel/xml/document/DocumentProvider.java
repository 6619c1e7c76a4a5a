/*
 * Serves configuration documents described by a paths table loaded from local/paths.xml, where
 * each name maps to a PathFileData that yields a cache key and a file path. A parser is picked by
 * name or file extension, and parsed SimpleData is cached in dataMap under that key. Writes update
 * the cache, write the file through the same parser used as an IDocumentWriter, and on success
 * pass the key to DocumentSync, whose callback evicts it through refresh. String values come from
 * an injected DocumentDatabase, which stays null until setDocumentDatabase is called. The single
 * instance is returned by getProvider.
 */
package com.fenrovel.xml.document;

import com.fenrovel.common.data.simple.DataHelper;
import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.data.simple.config.GoodsItemData;
import com.fenrovel.common.data.simple.config.PathFileData;
import com.fenrovel.common.data.simple.config.PathsData;
import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.document.data.DocumentMeta;
import com.fenrovel.xml.document.parser.IDocumentParser;
import com.fenrovel.xml.document.parser.IDocumentWriter;
import com.fenrovel.xml.document.parser.local.MessageParser;
import com.fenrovel.xml.document.parser.user.MyPaperParser;
import com.fenrovel.xml.document.parser.user.SimpleParser;
import com.fenrovel.xml.document.parser.user.UserPropertyParser;
import com.fenrovel.xml.document.parser.user.WallpaperResourceParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DocumentProvider implements IDocumentProvider {
    /**
     * Parsed by SimpleParser in initPath, and the result is cast to PathsData.
     */
    private static final String PATHS_FILE_PATH = "local/paths.xml";
    
    /**
     * Set by setDocumentDatabase; while null, getValueByKey returns null, setValueByKey returns
     * false and setValueByKeyAsync does nothing.
     */
    private DocumentDatabase database;
    /**
     * Keyed by PathFileData.getKey(param), so one name with different parameter values gets
     * separate entries; refresh() clears it and refresh(name[, param]) removes one key.
     */
    private final Map<String,DocumentMeta> dataMap = new HashMap<String,DocumentMeta>();
    /**
     * After a successful write its doSync(key) is called; its onSyncNeeded calls refresh(key) on
     * this provider.
     */
    private final DocumentSync documentSync = new DocumentSync();
    private final ILogger log = LoggerFactory.getLogger(DocumentProvider.class);
    // 保存 paths.xml 配置信息
    private PathsData pathsData;
    
    /**
     * Holder class: the JVM creates the instance when getProvider first reads the field, and class
     * initialization makes that happen once even across threads.
     */
    private static class ProviderFactory {
        private static DocumentProvider instance = new DocumentProvider();
    }
    
    public static IDocumentProvider getProvider() {
        return ProviderFactory.instance;
    }
    
    /**
     * Name checks run before extension checks, so wallpaper_saved_resources, userproperty and
     * mypaper get their own parsers whatever the file type; otherwise .property gives
     * MessageParser and .xml gives SimpleParser, e.g. name rss with path a.xml gives SimpleParser.
     * Any other path gives null, which callers log.
     */
    private IDocumentParser getParser(String name, String filePath) {
        IDocumentParser parser = null;
        if (PATH_NAME_WALLPAPER_SAVED_RESOURCES.equals(name)) {
            parser = new WallpaperResourceParser();
            
        } else if (PATH_NAME_USERPROPERTY.equals(name)) {
            parser = new UserPropertyParser();
        } else if (PATH_NAME_MYPAPER.equals(name)) {
            parser = new MyPaperParser();
        } else if (filePath.endsWith(".property")) {
            parser = new MessageParser();
        } else if (filePath.endsWith(".xml")) {
            parser = new SimpleParser();
        }
        return parser;
    }
    
    @Override
    public String getUserId() {
        return getValueByKey(PATH_NAME_USERINFO, "uid");
    }
    
    @Override
    public String getVersion() {
        // Joins three parts with dots, e.g. soft version 2, file version 15 and channel 7 give
        // 2.15.7.
        return PhoneSystemStatus.getSoftVersion() + "." + getFileVersion() + "." + PhoneSystemStatus.getChannelId();
    }
    
    @Override
    public String getFileVersion() {
        // Reads the local entry of the versions document rather than the database; String.valueOf
        // turns a missing value into the text null instead of returning null.
        return String.valueOf(getObjectByKey(PATH_NAME_VERSIONS, "local"));
    }
    
    @Override
    public String getLocalSoftVersion() {
        return String.valueOf(getObjectByKey(PATH_NAME_VERSIONS, "soft"));
    }
    
    /**
     * Loads the paths table on first use through initPath(false); returns null when that table
     * could not be loaded.
     */
    public PathFileData getPathFileData(String name) {
        PathFileData value = null;
        if (initPath(false)) {
            value = pathsData.getFileMap().getValue(name);
        } else {
            log.info("pathsData is null name:{}", name);
        }
        return value;
    }
    
    @Override
    public SimpleData getDocumentData(String name) {
        return getDocumentData(name, null);
    }
    
    @Override
    public synchronized SimpleData getDocumentData(String name, String paramValue) {
        SimpleData simpleData = null;
        try {
            PathFileData pathData = getPathFileData(name);
            if (pathData == null) {
                log.info("path file is null name:{}", name);
            } else {
                String key = pathData.getKey(paramValue);
                String path = pathData.getParamPath(paramValue);
                DocumentMeta dms = getDocumentMeta(key);
                if (dms == null || dms.getSimpleData() == null) {
                    IDocumentParser<SimpleData> parser = getParser(name, path);
                    if (parser == null) {
                        log.info("parser is null name:{}",pathData.getName());
                    } else {
                        long start = System.currentTimeMillis();
                        simpleData = parser.parse(path);
                        log.debug("parser key:{} use time:{}", key,System.currentTimeMillis()-start);
                        putData(key, simpleData);
                    }
                } else {
                    log.info("get document key:{} time:{}",key,dms.getTime());
                    simpleData = dms.getSimpleData();
                }
            }
        } catch (Exception e) {
            log.error("Can't parser document:{}", name, e);
            simpleData = null;
        }
        return simpleData;
    }
    
    /**
     * Replaces any earlier entry for the key; the stored time is only read for logging in
     * getDocumentData.
     */
    private synchronized void putData(String key, SimpleData simpleData) {
        DocumentMeta dms = new DocumentMeta();
        dms.setSimpleData(simpleData);
        dms.setTime(System.currentTimeMillis());
        dataMap.put(key, dms);
    }
    
    private DocumentMeta getDocumentMeta(String key) {
        return dataMap.get(key);
    }
    
    @Override
    public boolean putDocumentData(String name, SimpleData simpleData) {
        return putDocumentData(name, null, simpleData);
    }
    
    @Override
    public boolean putDocumentData(String name, String paramValue, SimpleData simpleData) {
        boolean result = false;
        PathFileData pathData = getPathFileData(name);
        if (pathData == null) {
            log.info("path :{}is null", name);
        } else {
            String key = pathData.getKey(paramValue);
            String path = pathData.getParamPath(paramValue);
            putData(key, simpleData);
            IDocumentWriter writer = (IDocumentWriter) getParser(name, path);
            if (writer == null) {
                log.error("parser name:{} is null", name);
            } else {
                log.info("update key:{}  path:{}", key, path);
                result = writer.write(path, simpleData);
                if (result) {
                    documentSync.doSync(key);
                }
            }
        }
        return result;
    }
    
    @Override
    public Object getObjectByKey(String name, String key) {
        Object result = null;
        SimpleData simpleData = getDocumentData(name);
        if (simpleData != null) {
            result = simpleData;
            // split takes a regular expression, so the dot is quoted; an unquoted dot would match
            // every character.
            String[] cmds = key.split(Pattern.quote("."));
            for (String cmd : cmds) {
                if (result == null) {
                    break;
                } else {
                    if (result instanceof SimpleData) {
                        SimpleData data = (SimpleData) result;
                        result = DataHelper.getHelper().getValueByKey(data, cmd);
                    }
                }
            }
            log.info("get value by name:{} key:{}  value:{}", name, key, result);
        } else {
            log.info("get value by name:{} data is null", name);
        }
        return result;
    }
    
    @Override
    public String getValueByKey(String name, String key) {
        String result = null;
        if (database != null) {
            result = database.getValueByKey(name, key);
            log.info("get value by name:{}  key:{} value:{}", name, key, result);
        }
        return result;
    }
    
    @Override
    public boolean setValueByKey(String name, String key, String data) {
        boolean result = false;
        if (database != null) {
            log.info("set value by name:{}  key:{} value:{}", name, key, data);
            result = database.setValueByKey(name, key, data);
        }
        return result;
    }
    
    @Override
    public void setValueByKeyAsync(String name, String key, String data) {
        if (database != null) {
            database.setValueByKeyAsync(name, key, data);
        }
    }
    
    @Override
    public GoodsItemData getGoods(String id) {
        String key = getValueByKey(PATH_NAME_GOODS_KEY, "keyMap{" + id + "}");
        return (GoodsItemData) getObjectByKey(key, "goodsMap{" + id + "}");
    }
    
    @Override
    public synchronized void refresh() {
        initPath(true);
        dataMap.clear();
    }
    
    @Override
    public synchronized void refresh(String name) {
        refresh(name, null);
    }
    
    @Override
    public synchronized void refresh(String name, String param) {
        PathFileData pathData = getPathFileData(name);
        if (pathData != null) {
            String key = pathData.getKey(param);
            dataMap.remove(key);
            log.info("refresh name:{}", name);
        } else {
            // A name not in paths.xml is taken as a cache key, which is what DocumentSync receives.
            dataMap.remove(name);
        }
    }
    
    /**
     * When refreshPathData is true, a failed reload replaces the previous table with null.
     */
    private synchronized boolean initPath(boolean refreshPathData) {
        boolean result = true;
        // Parses only on first use or when forced; otherwise the loaded table is reused and the
        // result is true.
        if (refreshPathData || pathsData == null) {
            pathsData = (PathsData) new SimpleParser().parse(PATHS_FILE_PATH);
        }
        if (pathsData == null) {
            result = false;
        }
        return result;
    }
    
    @Override
    public String getI18n(String area, String key) {
        // The document name is the prefix plus the area, e.g. area en reads local_message_en,
        // which must be listed in paths.xml; the property must be a String since it is cast.
        SimpleData simpleData = getDocumentData(PATH_NAME_LOCAL_MESSAGES + area);
        String result = null;
        if (simpleData != null) {
            result = (String) simpleData.getProperty(key);
            log.info("getI18n language:{} key:{} value:{}", area, key, result);
        }
        return result;
    }
    
    @Override
    public void setDocumentDatabase(DocumentDatabase database) {
        this.database = database;
        refresh();
        log.info("document database init");
    }
    
    @Override
    public String getPath(String name) {
        return getPath(name, null);
    }
    
    @Override
    public String getPath(String name, String paramValue) {
        // Resolves the file path for the parameter without parsing the document; null when the
        // paths table can't be loaded.
        String result = null;
        PathFileData pathData = getPathFileData(name);
        if (pathData != null) {
            result = pathData.getParamPath(paramValue);
        }
        return result;
    }
    
    @Override
    public long getServerTime() {
        
        // The offset is added to System.currentTimeMillis, so it is a millisecond count; 0 is the
        // default given to parseLong, and with no database the offset string is null.
        String offset_str = getValueByKey(IDocumentProvider.PATH_NAME_VERSIONS, "offset_time");
        
        return System.currentTimeMillis() + StringUtils.parseLong(offset_str, 0L);
    }
}
