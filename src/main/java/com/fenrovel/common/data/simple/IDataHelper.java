package com.fenrovel.common.data.simple;

import com.fenrovel.common.data.simple.parent.SimpleMethod;

/**
 * 数据转换Helper接口
 */
public interface IDataHelper {

    /**
     * xml转对象
     * @param data
     * @return
     */
    SimpleData parserXML(String data);

    /**
     * xml转对象
     * @param dataBean
     * @param data
     * @return
     */
    boolean parserMethod(SimpleMethod dataBean, String data);

    /**
     * 对象转xml
     * @param dataBean
     * @return
     */
    String formatXML(SimpleData dataBean);

    /**
     * 对象转xml
     * @param dataBean
     * @param dataFormat
     * @return
     */
    String formatXML(SimpleData dataBean, DataFormat dataFormat);

    /**
     * 对象转xml
     * @param method
     * @return
     */
    String formatMethod(SimpleMethod method);

    /**
     *  按key写值，key形如 name 或 name{key}
     */
    boolean setValueByKey(SimpleData data, String key, String value);

    /**
     * 按key取值，key形如 name、name[1] 或 name{key}
     * @param data
     * @param key
     * @return
     */
    Object getValueByKey(SimpleData data, String key);
}
