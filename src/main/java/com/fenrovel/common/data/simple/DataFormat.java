package com.fenrovel.common.data.simple;

/**
 * Applied by DataHelper.formatXML to every string value just before it is written as an attribute
 * or text node.
 */
public interface DataFormat {
	/**
	 * 格式化输出的值
	 * @param value
	 * @return 格式化后的值
	 */
	String format(String value);
}
