/*
 * Turns one JSONObject into a single-level map from compound string keys to leaf values, so
 * callers can look values up by a path-like key instead of walking nested JSON. The constructor
 * only stores the source object and reads nothing, so get and containsKey see an empty map until
 * flatten has run. flatten walks the top-level keys and picks one of three expansion rules by key
 * name, handing one nested case to flattenObject. Every rule writes into the same flatMap, and a
 * later put for an equal key overwrites the earlier value.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于存放json数据的扁平化对象
 */
public class JsonFlattener {
    /**
     * Source object; only flatten reads it, and inside the string-parsing branch a local variable
     * of the same name shadows it.
     */
    private JSONObject json;
    /**
     * Output of flatten; keys join path segments with separator strings from decrypt_string, and
     * values are whatever opt returned, including arrays or objects that were not expanded.
     */
    private HashMap<String, Object> flatMap;

    public JsonFlattener(JSONObject json) {
        flatMap = new HashMap<>();
        this.json = json;
    }

    /**
     * Returns null for any key that flatten has not written, which includes every key before
     * flatten is first called.
     */
    public Object get(String key) {
        if (flatMap.containsKey(key)) {
            return flatMap.get(key);
        }
        return null;
    }

    /**
     * 扁平化json对象
     */
    public void flatten() {
        // Each top-level key is handled once per call; running flatten again rewrites the same
        // entries from the current contents of json.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Branch one: for this key, each object element of an array is expanded one level into
            // key, separator, element index, separator, child key; with the key shown as K and the
            // separator as S, element 0 holding {x: 1} yields K+S+"0"+S+"x" mapped to 1.
            if (TextUtils.equals(key, decrypt_string.decrypt(new int[]{46104, 113, 117, 121, 127, 125}))) {
                // A value under this key that is not an array adds nothing to the map.
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        // optJSONObject yields null for elements that are not objects, so those
                        // indexes are skipped and leave gaps in the numbering.
                        JSONObject jsonObject = ((JSONArray) value).optJSONObject(i);
                        if (jsonObject != null) {
                            Iterator<String> keys1 = jsonObject.keys();
                            while (keys1.hasNext()) {
                                String key1 = keys1.next();
                                Object value1 = jsonObject.opt(key1);
                                flatMap.put(key + decrypt_string.decrypt(new int[]{60305, 191}) + i + decrypt_string.decrypt(new int[]{60305, 191}) + key1, value1);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(key, decrypt_string.decrypt(new int[]{62675, 183, 170, 189, 178, 190, 186, 176, 140, 176, 161, 182, 178, 167, 186, 165, 182}))) {
                // 字符串值按json解析后再扁平化
                if (value instanceof String) {
                    // The string is parsed before any put, so a malformed string adds no entries
                    // for this key; a value under this key that is not a string is ignored.
                    try {
                        JSONObject json = new JSONObject((String) value);
                        Iterator<String> keys1 = json.keys();
                        while (keys1.hasNext()) {
                            String key1 = keys1.next();
                            Object value1 = json.opt(key1);
                            // 数组字段按下标展开，两个特定字段整体保存
                            if (value1 instanceof JSONArray
                                    && !TextUtils.equals(key1, decrypt_string.decrypt(new int[]{62610, 225, 250, 253, 224, 230, 205, 226, 250, 224, 243, 225, 247}))
                                    && !TextUtils.equals(key1, decrypt_string.decrypt(new int[]{13713, 253, 254, 255, 246, 206, 225, 249, 227, 240, 226, 244}))) {
                                // Here the index follows the field name, the reverse of branch
                                // one: field f holding [a, b] under key K gives K+S+f+S+"0" mapped
                                // to a and K+S+f+S+"1" mapped to b, with elements stored as they
                                // are even when they are objects.
                                for (int i = 0; i < ((JSONArray) value1).length(); i++) {
                                    flatMap.put(key + decrypt_string.decrypt(new int[]{60305, 191}) + key1 + decrypt_string.decrypt(new int[]{60305, 191}) + i, ((JSONArray) value1).opt(i));
                                }
                                // Skipping the rest of the loop body keeps the expanded array from
                                // also being stored whole below.
                                continue;
                            }
                            // One named object field is expanded one level to
                            // K+S+field+S+childKey; values deeper than that stay as objects.
                            if (value1 instanceof JSONObject && TextUtils.equals(key1, decrypt_string.decrypt(new int[]{42707, 176, 188, 166, 163, 188, 189}))) {
                                Iterator<String> keys2 = ((JSONObject) value1).keys();
                                while (keys2.hasNext()) {
                                    String key2 = keys2.next();
                                    Object value2 = ((JSONObject) value1).opt(key2);
                                    flatMap.put(key + decrypt_string.decrypt(new int[]{60305, 191}) + key1 + decrypt_string.decrypt(new int[]{60305, 191}) + key2, value2);
                                }
                                continue;
                            }
                            // Another named object field goes to flattenObject for a two-level
                            // expansion; the instanceof check here is what makes the cast there
                            // hold.
                            if (value1 instanceof JSONObject && TextUtils.equals(key1, decrypt_string.decrypt(new int[]{35722, 230, 227, 252, 239, 213, 248, 229, 229, 231, 213, 238, 235, 254, 235}))) {
                                flattenObject(key, key1, value1);
                            } else {
                                // Reached by plain values, by objects under other field names and
                                // by the two excluded arrays, all stored whole under K+S+field.
                                flatMap.put(key + decrypt_string.decrypt(new int[]{60305, 191}) + key1, value1);
                            }
                        }
                    } catch (JSONException e) {
                        // The exception is only logged, so flatten goes on with the next top-level
                        // key.
                        e.printStackTrace();
                    }
                }
            } else {
                // Branch three, for all other keys: an object value is expanded one level to
                // key+S+childKey, while any other value, arrays included, is stored under the bare
                // key.
                if (value instanceof JSONObject) {
                    if (value != null) {
                        JSONObject jsonValue = (JSONObject) value;
                        Iterator<String> keys1 = jsonValue.keys();
                        while (keys1.hasNext()) {
                            String key1 = keys1.next();
                            Object value1 = jsonValue.opt(key1);
                            flatMap.put(key + decrypt_string.decrypt(new int[]{60305, 191}) + key1, value1);
                        }
                    }
                } else {
                    flatMap.put(key, value);
                    if (value instanceof String) {
                        flatMap.put(key, value);
                    }
                }
            }
        }
    }

    /**
     * Expands the object in value under the prefix parentKey+S2+key, where S2 is the separator
     * string built in this method; value must be a JSONObject, which the only caller checks first.
     */
    private void flattenObject(String parentKey, String key, Object value) {
        JSONObject jsonValue = (JSONObject) value;
        Iterator<String> keys = jsonValue.keys();
        while (keys.hasNext()) {
            String key1 = keys.next();
            Object value1 = jsonValue.opt(key1);
            // Only an array under this one field name is expanded per element, joining parentKey,
            // key, field, index and child key with S2; for example element 1 holding {y: 2} gives
            // parentKey+S2+key+S2+field+S2+"1"+S2+"y" mapped to 2, and elements that are not
            // objects are skipped.
            if (value1 instanceof JSONArray && TextUtils.equals(key1, decrypt_string.decrypt(new int[]{41980, 140, 142, 147, 152, 137, 159, 136, 163, 149, 146, 154, 147, 143}))) {
                for (int index = 0; index < ((JSONArray) value1).length(); index++) {
                    JSONObject jsonObject = ((JSONArray) value1).optJSONObject(index);
                    if (jsonObject == null) {
                        continue;
                    }
                    Iterator<String> keys1 = jsonObject.keys();
                    while (keys1.hasNext()) {
                        String key2 = keys1.next();
                        Object value2 = jsonObject.opt(key2);
                        flatMap.put(parentKey + decrypt_string.decrypt(new int[]{14146, 108}) + key + decrypt_string.decrypt(new int[]{14146, 108}) + key1 + decrypt_string.decrypt(new int[]{14146, 108}) + index + decrypt_string.decrypt(new int[]{14146, 108}) + key2, value2);
                    }
                }
            } else {
                // Every other field, including arrays under other names and nested objects, is
                // stored whole one level below the prefix.
                flatMap.put(parentKey + decrypt_string.decrypt(new int[]{14146, 108}) + key + decrypt_string.decrypt(new int[]{14146, 108}) + key1, value1);
            }
        }
    }

    /**
     * Reflects only the entries flatten has written so far.
     */
    public boolean containsKey(String key) {
        return flatMap.containsKey(key);
    }
}
