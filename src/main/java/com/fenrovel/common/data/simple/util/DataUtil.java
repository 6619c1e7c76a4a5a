/*
 * Reflection helpers that move keyed values into and out of fields of data objects. findField
 * locates a field by its DataField key. setField converts the value with valueToObject before
 * writing it, while getField flattens byte arrays and enums on read. Reflection failures in both
 * accessors surface as DataException with the BAD_RESPONSE key. getBytes and getString convert
 * between strings and UTF-8 bytes.
 */
package com.fenrovel.common.data.simple.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public class DataUtil {
    /**
     * Searches only fields declared on the object's own runtime class, not inherited ones, and
     * only annotated fields; the first match wins, and null means no field has that key.
     */
    public static Field findField(Object object, String key) {
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            DataField df = field.getAnnotation(DataField.class);
            if (df != null) {
                String s = df.columnName();
                if (s == null || s.length() == 0) {
                    s = field.getName();
                }
                if (s.equals(key)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object objectToValue(Object object) {
        if (object == null) {
            return null;
        }
        Class<?> clz = object.getClass();
        // byte[] goes through Base64.encodeToString and enums become name(); any other value,
        // boxed numbers included, passes through unchanged.
        return (clz == byte[].class) ? Base64.encodeToString((byte[]) object)
                : (Enum.class.isAssignableFrom(clz)) ? ((Enum<?>) object)
                        .name() : object;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Object valueToObject(Field field, Object value) {
        if (field == null || value == null) {
            return null;
        }
        if (value.getClass() == String.class) {
            Class<?> clz = field.getType();
            String s = (String) value;
            try {
                if (clz == byte[].class) {
                    // Carriage returns and line feeds are removed first, so Base64 text split
                    // across lines can still be decoded.
                    return Base64.decode(s.replaceAll("\r", "").replaceAll("\n",
                            ""));
                } else if (clz == short.class || clz == Short.class) {
                    return new Short(s);
                } else if (clz == int.class || clz == Integer.class) {
                    return new Integer(s);
                } else if (clz == long.class || clz == Long.class) {
                    return new Long(s);
                } else if (clz == boolean.class || clz == Boolean.class) {
                    return new Boolean(s);
                } else if (clz == float.class || clz == Float.class) {
                    return new Float(s);
                } else if (clz == double.class || clz == Double.class) {
                    return new Double(s);
                } else if (clz == byte.class || clz == Byte.class) {
                    return new Byte(s);
                } else if (clz == String.class) {
                    return s;
                } else if (Enum.class.isAssignableFrom(clz)) {
                    // An unknown enum name throws IllegalArgumentException, which setField wraps
                    // in a DataException.
                    return Enum.valueOf((Class<Enum>) clz, s);
                } else {
                    return s;
                }
            } catch (NumberFormatException e) {
            }
        }
        // Non-String values land here unchanged, and so does a string that fails to parse. For
        // example, "4x" for an int field is returned as is, field.set then throws
        // IllegalArgumentException, and setField reports BAD_RESPONSE.
        return value;
    }

    public static Object getField(Object object, Field field) {
        try {
            // setAccessible lets private fields be read. IllegalArgumentException arises when
            // object is not an instance of the field's declaring class.
            field.setAccessible(true);
            return objectToValue(field.get(object));
        } catch (IllegalArgumentException e) {
            throw new DataException(DataException.BAD_RESPONSE, e.getMessage());
        } catch (IllegalAccessException e) {
            throw new DataException(DataException.BAD_RESPONSE, e.getMessage());
        }
    }

    public static boolean setField(Object object, Field field, Object value) {
        try {
            // A null value reaches field.set as null, and on a primitive field that throws
            // IllegalArgumentException, which is wrapped below.
            Object v = valueToObject(field, value);
            field.setAccessible(true);
            field.set(object, v);
            return true;
        } catch (IllegalArgumentException e) {
            throw new DataException(DataException.BAD_RESPONSE, e.getMessage());
        } catch (IllegalAccessException e) {
            throw new DataException(DataException.BAD_RESPONSE, e.getMessage());
        }
    }

    public static byte[] getBytes(String value) {
        try {
            // Null input gives null, and Java requires every runtime to support UTF-8.
            return value == null ? null : value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String getString(byte[] value) {
        try {
            return value == null ? null : new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
