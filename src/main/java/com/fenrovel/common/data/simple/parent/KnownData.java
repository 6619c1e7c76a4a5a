/*
 * Gives data classes a map-like view of their own fields. The constructor scans the concrete class
 * for fields marked with DataField and stores each one in a static cache, keyed by class name plus
 * column name. getProperty and putProperty look fields up in that cache and pass them to DataUtil
 * to read or write. The data name comes from getDataName, or from the class name when that returns
 * null.
 */
package com.fenrovel.common.data.simple.parent;

import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.DataUtil;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KnownData 
    implements SimpleData {
	
	/**
	 * Both caches are static and shared by every subclass. They are concurrent maps, though a
	 * class constructed on several threads at first may still be scanned twice.
	 */
	private static final Map<String, Boolean> classMap = new ConcurrentHashMap<String, Boolean>();
	private static final Map<String, Field> fieldMap = new ConcurrentHashMap<String, Field>();
	
	public KnownData(){
		Class<?> clazz = this.getClass();
		// The trailing dot gives keys of the form class.column, the same keys getProperty and
		// putProperty build; for example, GetUpdateProtocol with column time gives
		// com.fenrovel.common.data.simple.protocol.GetUpdateProtocol.time.
		String className = clazz.getName() + ".";
		if(classMap.get(className) == null){
			// Only fields declared directly on the runtime class are scanned, so annotated fields
			// in a superclass are never registered.
			Field[] fields = clazz.getDeclaredFields();
			for(Field field : fields){
				DataField dataField = field.getAnnotation(DataField.class);
				if(dataField != null){
					String columnName = dataField.columnName();
					// An empty columnName falls back to the Java field name.
					if(columnName == null || columnName.length()==0){
						columnName = field.getName();
					}
					fieldMap.put(className + columnName, field);
				}
			}
		}
		classMap.put(className, true);
	}
	
    public int getData_version() {
        return 0;
    }
    
    public abstract DATA_NAME getDataName();
    
    @Override
    public Object getProperty(String key) {
    	// A key with no registered field returns null instead of throwing.
    	Field field = fieldMap.get(this.getClass().getName() +"." + key);
    	return field == null? null : DataUtil.getField(this, field);
    }
    
    @Override
    public boolean putProperty(String key, Object value){
    	// Returns false when no field is registered for the key; otherwise it returns whatever
    	// DataUtil.setField reports.
    	Field field = fieldMap.get(this.getClass().getName() +"." + key);
    	return field == null? false : DataUtil.setField(this, field, value);
    }

    @Override
    public String getData_name() {
        DATA_NAME dn = getDataName();
        return dn != null ? dn.name() : this.getClass().getName();
    }

    @Override
    public void setData(String data) {}

    @Override
    public Set<String> keySet() {
        // Rebuilt by reflection on every call rather than read from fieldMap, using the same
        // column-name fallback as the constructor.
        Set<String> keys = new HashSet<String>();
        Class<?> clazz = this.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for(Field field : fields){
            DataField dataField = field.getAnnotation(DataField.class);
            if(dataField != null){
                String columnName = dataField.columnName();
                if(columnName == null || columnName.length()==0){
                    columnName = field.getName();
                }
                keys.add(columnName);
            }
        }
        
        return keys;
    }
    
}
