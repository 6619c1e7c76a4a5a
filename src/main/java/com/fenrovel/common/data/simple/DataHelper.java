/*
 * Converts SimpleData object trees to and from an XML layout of nested bean and property elements
 * using dom4j, and reads or writes single property values through path-like keys. Parsing runs
 * parserXML or parserMethod, then parserRootElement, then parserData; parserData calls
 * parserPacket for each nested bean, and parserPacket calls parserData in turn, so the two recurse
 * as deep as the XML nests. Formatting runs formatXML or formatMethod into formatData, which
 * recurses into nested beans. getHelper hands out one shared instance, and each call builds its
 * own reader and document.
 */
package com.fenrovel.common.data.simple;

import com.fenrovel.common.data.simple.parent.SimpleMethod;
import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataException;
import com.fenrovel.common.data.simple.util.ListMap;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 数据转换Helper
 */
public class DataHelper implements IDataHelper {
    /**
     * The single instance returned by getHelper; both fields of the class are final, so callers
     * can share it.
     */
    private static final IDataHelper helper = new DataHelper();
    /**
     * Namespace written on every root that formatXML produces and checked against the root that
     * parserXML reads.
     */
    private final String XMLNS = "http://www.fenrovel.com/config/beans";

    public static IDataHelper getHelper() {
        return helper;
    }

    /**
     * Returns null when the text is null, unreadable, or has a root not named beans. Throws
     * DataException("bad_request") when the namespace check fails or no bean child exists. Only
     * the first bean child is parsed.
     */
    public SimpleData parserXML(String data) {
        SimpleData result = null;
        Element root = parserRootElement(data);
        if (root != null && "beans".equals(root.getName())) {
            String xmlns = root.getNamespaceURI();
            String version = root.attributeValue("version");
            // Passes when the constant ends with the root's namespace URI, so an exact match
            // passes.
            if (XMLNS.endsWith(xmlns)) {//命名空间
                Element bean = root.element("bean");
                if (bean == null) {
                    throw new DataException("bad_request");
                }
                result = parserPacket(bean);
            } else {
                throw new DataException("bad_request");
            }
        }
        return result;
    }

    /**
     * Fills the given method straight from the root's property children, whatever the root is
     * named, with no namespace or bean-name check. Returns false only when the text is null or
     * unreadable.
     */
    public boolean parserMethod(SimpleMethod method, String data) {
        boolean result = false;
        Element root = parserRootElement(data);
        if (root != null) {
            parserData(method, root);
            result = true;
        }
        return result;
    }

    public String formatXML(SimpleData simpleData) {
        return formatXML(simpleData, null);
    }

    /**
     * Wraps the tree in a beans root carrying the namespace and version 1.0. When dataFormat is
     * given, it rewrites every leaf string before that string is written. Null input gives null.
     */
    public String formatXML(SimpleData simpleData, DataFormat dataFormat) {
        String result = null;
        if (simpleData != null) {
            Document document = DocumentHelper.createDocument();
            Element root = document.addElement("beans", XMLNS);
            root.addAttribute("version", "1.0");
            formatData(root, simpleData, dataFormat);
            result = root.asXML();
        }
        return result;
    }

    /**
     * formatData appends a bean under a throwaway root and only that bean is returned. The output
     * has no beans wrapper or namespace, and parserMethod can read it back because parserMethod
     * reads properties from whatever root it gets.
     */
    public String formatMethod(SimpleMethod method) {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("root");
        formatData(root, method, null);
        Element clientElement = root.element("bean");
        return clientElement.asXML();
    }
    
    /**
     * key形如 name、name[1] 或 name{key}，只写入 name 和 name{key}
     */
    public boolean setValueByKey(SimpleData data, String key, String value) {
    	boolean result = false;
        String index = null;
        boolean map = false;
        // The list form is checked first. For "tags[2]", item_key is "tags" and index is "2". For
        // "attrs{color}", item_key is "attrs", index is "color" and map is true. A key without a
        // matching closing bracket or brace is used whole.
        int list_indexOf = key.indexOf("[");
        int map_indexOf = key.indexOf("{");
        String item_key = key;
        if (list_indexOf != -1 && key.endsWith("]")) {
            item_key = key.substring(0, list_indexOf);
            index = key.substring(list_indexOf + 1, key.length() - 1);
        } else if (map_indexOf != -1 && key.endsWith("}")) {
			item_key = key.substring(0, map_indexOf);
			index = key.substring(map_indexOf + 1, key.length() - 1);
			map = true;
		}
        // A plain key goes to putProperty, and its result is returned.
        if(index == null){
        	result = data.putProperty(item_key, value);
        }else{
        	Object object = data.getProperty(item_key);
        	// A list-form key leaves map false, so it writes nothing and returns false. A missing
        	// property, or one that is neither a Map nor a ListMap, also returns false.
        	if(object != null && map){
        		if(object instanceof Map){
        			((Map<String, String>)object).put(index, value);
        			result = true;
        		}else if(object instanceof ListMap){
        			((ListMap<String>)object).add(index, value);
        			result = true;
        		}
        	}
        }
        return result;
    }
    
    /**
     * Keys are split as in setValueByKey. Here the list form is honoured too: "items[1]" returns
     * element 1 of the List or of the ListMap stored under "items".
     */
    public Object getValueByKey(SimpleData data, String key) {
        Object result = null;
        String index = null;
        boolean map = false;
        int list_indexOf = key.indexOf("[");
        int map_indexOf = key.indexOf("{");
        String item_key = key;
        if (list_indexOf != -1 && key.endsWith("]")) {
            item_key = key.substring(0, list_indexOf);
            index = key.substring(list_indexOf + 1, key.length() - 1);
        }else if (map_indexOf != -1 && key.endsWith("}")) {
        	item_key = key.substring(0, map_indexOf);
			index = key.substring(map_indexOf + 1, key.length() - 1);
			map = true;
		}
        // A missing property, or one whose type does not suit the key form, yields null.
        Object tmp = data.getProperty(item_key);
        if(index != null){
        	if(map){
        		if(tmp instanceof Map){
        			result = ((Map<String, Object>)tmp).get(index);
        		}else if(tmp instanceof ListMap){
        			result = ((ListMap<String>)tmp).getValue(index);
        		}
        	}else{
        		// A non-numeric index throws NumberFormatException. For a List, an index outside
        		// its size throws IndexOutOfBoundsException. Neither exception is caught here.
        		int index_i = Integer.parseInt(index);
        		if(tmp instanceof List){
        			result = ((List<Object>)tmp).get(index_i);
        		}else if(tmp instanceof ListMap){
        			result = ((ListMap<String>)tmp).getValue(index_i);
        		}
        	}
        }else{
        	result = tmp;
        }
        return result;
    }

    /**
     * Returns null for null text or on any DocumentException, so callers see malformed XML as an
     * absent root rather than as an error.
     */
    private Element parserRootElement(String data) {
        Element result = null;
        if (data != null) {
            try {
                SAXReader reader = new SAXReader();
                // 不加载外部实体
                reader.setEntityResolver(new EntityResolver() {
                    // Returning an empty source instead of null stops the SAX parser from opening
                    // the system id itself, so every external DTD or entity reads as empty.
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                Document document = reader.read(new StringReader(data));
                result = document.getRootElement();
            } catch (DocumentException e) {
            }
        }
        return result;
    }

    /**
     * Picks the class to build. If the name attribute matches a DATA_NAME constant, that
     * constant's getC() value is the class name; otherwise the name itself is tried. A missing
     * name makes valueOf throw NullPointerException, which is swallowed here, and the later lookup
     * then falls back to UnknownData.
     */
    private SimpleData parserPacket(Element bean) {
        SimpleData result = null;
        String bean_name = bean.attributeValue("name");
        String bean_class_name = bean_name;
        try {
            DATA_NAME data_name = DATA_NAME.valueOf(bean_name);
            bean_class_name = data_name.getC();
        } catch (IllegalArgumentException e) {
        } catch (NullPointerException e) {
        }
        try {
            // The class is loaded without running its static initializers. A missing class, a
            // class that does not implement SimpleData, or a failed no-arg construction all lead
            // to UnknownData, so the result is never null.
            Class<?> bean_class = Class.forName(bean_class_name, false, DataHelper.class.getClassLoader());
            if (SimpleData.class.isAssignableFrom(bean_class)) {
                result = (SimpleData) bean_class.newInstance();
            } else {
                result = new UnknownData();
            }
        } catch (Exception e) {
            result = new UnknownData();
        }
        // The raw name attribute is stored, not the mapped class name, before the properties are
        // read into the instance.
        result.setData(bean_name);
        parserData(result, bean);

        return result;
    }
    
    
    
    /**格式化数据
     * @param root
     * @param simpleData
     * @param dataFormat
     */
    private void formatData(Element root, SimpleData simpleData, DataFormat dataFormat) {
        Element bean = root.addElement("bean");
        bean.addAttribute("name", simpleData.getData_name());
        
        // 添加参数名和参数值
        Set<String> keys = simpleData.keySet();
        for (String key : keys) {
            Object val = simpleData.getProperty(key);
            if (val != null) {
                Element property = bean.addElement("property");
                property.addAttribute("name", key);
                Class<?> keyType = val.getClass();
                if (SimpleData.class.isAssignableFrom(keyType)) {
                	SimpleData child = (SimpleData) val;
                    if (child != null) {
                        formatData(property, child, dataFormat);
                    }
                } else if (List.class.isAssignableFrom(keyType)) {
                    // 添加List中每个值
                    List<?> array = (List<?>) val;
                    Element list = property.addElement("list");
                    // List items must be String or SimpleData; any other non-null type fails the
                    // String cast with ClassCastException. Null items are dropped, so a list of
                    // three items with one null comes back with two.
                    for (Object object : array) {
                        if (object != null) {
                            if (SimpleData.class.isAssignableFrom(object.getClass())) {
                                SimpleData item = (SimpleData) object;
                                formatData(list, item, dataFormat);
                            } else {
                                String value = (String) object;
                                if (value != null) {
                                    if (dataFormat != null) {
                                        value = dataFormat.format(value);
                                    }
                                    list.addElement("value").addText(value);
                                }
                            }
                        }
                    }
                } else if (Map.class.isAssignableFrom(keyType)) {
                    Element map = property.addElement("map");
                    @SuppressWarnings("unchecked")
                    Map<String, Object> v_map = (Map<String, Object>)val;
                    // A null map value still writes an entry holding its key but no value.
                    // parserData skips such entries, so that key is lost on a round trip.
                    for (String map_key : v_map.keySet()) {
                        Object items = v_map.get(map_key);
                        Element entry = map.addElement("entry");
                        entry.addAttribute("key", map_key);
                        if (items != null) {
                            if (SimpleData.class.isAssignableFrom(items.getClass())) {
                                SimpleData item = (SimpleData) items;
                                formatData(entry, item, dataFormat);
                            } else {
                                if (dataFormat != null) {
                                    items = dataFormat.format((String) items);
                                }
                                entry.addAttribute("value", (String) items);
                            }
                        }
                    }
                    
                }else if(ListMap.class.isAssignableFrom(keyType)){
                	// Uses the same entry layout as map, but under a list-map element so that
                	// parserData rebuilds a ListMap instead of a HashMap. Keys come from
                	// getKeyList and values from getValue.
                	Element map = property.addElement("list-map");
                	@SuppressWarnings("unchecked")
					ListMap<String> v_map = (ListMap<String>)val;
                	for (String map_key : v_map.getKeyList()) {
                		Object items = v_map.getValue(map_key);
                		Element entry = map.addElement("entry");
                		entry.addAttribute("key", map_key);
                		if (items != null) {
                			if (SimpleData.class.isAssignableFrom(items.getClass())) {
                				SimpleData item = (SimpleData) items;
                				formatData(entry, item, dataFormat);
                			} else {
                				if (dataFormat != null) {
                					items = dataFormat.format((String) items);
                				}
                				entry.addAttribute("value", (String) items);
                			}
                		}
                	}
                }else{
                    // Values go through String.valueOf, so Integer 5 is written as "5" and is
                    // parsed back as the String "5", not as a number.
                    String value = String.valueOf(val);
                    if (dataFormat != null) {
                        value = dataFormat.format(value);
                    }
                    property.addAttribute("value", value);
                }
            }
        }
    }

    /**解析数据
     * @param simpleData
     * @param root
     */
    private void parserData(SimpleData simpleData, Element root) {
    	List<?> list = root.elements("property");
        for (Object object : list) {
            Element field = (Element) object;        	
            String key = field.attributeValue("name");
            String value = field.attributeValue("value");
            Element property = field.element("bean");
            Element property_list = field.element("list");
            Element property_map = field.element("map");
            Element property_listmap = field.element("list-map");
            if (value != null) {
                simpleData.putProperty(key, value);
            } else if (property != null) {
            	SimpleData clientData = parserPacket(property);
                simpleData.putProperty(key, clientData);
            } else if (property_list != null) {
                List<Object> objectList = new ArrayList<Object>();
                List<?> array = property_list.elements();
                for (Object object2 : array) {
                    Element object_field = (Element) object2;
                    String object_field_name = object_field.getName();
                    // List children other than value or bean elements are ignored, and value text
                    // is taken as-is.
                    if ("value".equals(object_field_name)) {
                        objectList.add(object_field.getText());
                    } else if ("bean".equals(object_field_name)) {
                    	SimpleData clientData = parserPacket(object_field);
                        objectList.add(clientData);
                    }
                }
                simpleData.putProperty(key, objectList);
            } else if (property_map != null) {
                // Entries with neither a value attribute nor a bean child are skipped. With a
                // HashMap, a repeated key keeps only its last entry.
                Map<String, Object> objectMap = new HashMap<String, Object>();
                List<?> map = property_map.elements("entry");

                for (Object object2 : map) {
                    Element object_field = (Element) object2;
                    String object_field_key = object_field.attributeValue("key");
                    String object_field_value = object_field.attributeValue("value");
                    Element object_field_bean = object_field.element("bean");
                    if (object_field_value != null) {
                        objectMap.put(object_field_key, object_field_value);
                    } else if (object_field_bean != null) {
                    	SimpleData clientData = parserPacket(object_field_bean);
                        objectMap.put(object_field_key, clientData);
                    }
                }
                simpleData.putProperty(key, objectMap);
            }else if (property_listmap != null) {
                // Entries go into a ListMap through add in document order, and each repeated key
                // is passed to add as it comes.
                ListMap<Object> objectMap = new ListMap<Object>();
                List<?> map = property_listmap.elements("entry");

                for (Object object2 : map) {
                    Element object_field = (Element) object2;
                    String object_field_key = object_field.attributeValue("key");
                    String object_field_value = object_field.attributeValue("value");
                    Element object_field_bean = object_field.element("bean");
                    if (object_field_value != null) {
                        objectMap.add(object_field_key, object_field_value);
                    } else if (object_field_bean != null) {
                    	SimpleData clientData = parserPacket(object_field_bean);
                        objectMap.add(object_field_key, clientData);
                    }
                }
                simpleData.putProperty(key, objectMap);
            }
        }
    }

}
