package com.fenrovel.common.data.simple;

import java.util.Set;

/**
 * Properties read and written by DataHelper must be Strings, SimpleData, Lists, String-keyed Maps
 * or ListMaps of those to round-trip through XML.
 */
public interface SimpleData  {

    /**
     * 消息名称
     * @return
     */
    String getData_name();


    /**
     * 消息版本号
     * @return
     */
    int getData_version();
    
    /**
     * 设置消息
     */
    void setData(String data);

    /**
     * 获取消息属性
     *
     * @param key
     * @return
     */
    Object getProperty(String key);

    /**
     * 添加消息属性
     *
     * @param key
     * @param value
     * @return
     */
    boolean putProperty(String key, Object value);

    /**
     * 获取属性key值
     *
     * @return
     */
    Set<String> keySet();
}
