/*
 * Keeps values by string key while remembering the order in which keys were first added, so
 * callers can read them by key, by position or as ordered lists. A HashMap holds the values and a
 * parallel key list holds the order; add, remove and clear update both so they stay in step, and
 * size comes from the key list.
 */
package com.fenrovel.common.data.simple.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMap<T>
{
    private final Map<String, T> dataMap = new HashMap<String, T>();

    private final List<String> keyList = new ArrayList<String>();

    public List<String> getKeyList() {
        return new ArrayList<String>(keyList);
    }

    public List<T> getValueList() {
        int size = keyList.size();
        List<T> valueList = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            // Values are read through the key list, so the result follows insertion order rather
            // than hash order.
            valueList.add(dataMap.get(keyList.get(i)));
        }
        return valueList;
    }

    public T getValue(String key) {
        return dataMap.get(key);
    }

    public T getValue(int index) {
        T value = null;
        // An index outside 0..size-1 yields null instead of throwing, the same result as a missing
        // key.
        if (index >= 0 && index < keyList.size()) {
            String key = keyList.get(index);
            value = getValue(key);
        }
        return value;
    }

    public void add(String key, T data) {
        // Re-adding an existing key replaces its value but keeps its original position.
        if (!dataMap.containsKey(key)) {
            keyList.add(key);
        }
        dataMap.put(key, data);
    }

    public void remove(String key) {
        keyList.remove(key);
        dataMap.remove(key);
    }

    public void clear() {
        keyList.clear();
        dataMap.clear();
    }

    /**
     * Unlike getValueList, this returns the HashMap's own view, in hash order rather than
     * insertion order.
     */
    public Collection<T> values() {
        return dataMap.values();
    }

    public int size() {
        return keyList.size();
    }
}
