// Stand-in for the ad SDK component library's ValueSet (outside code, not in this source).
// A bag of values keyed by int, as passed across the SDK bridge.
package com.bykv.vk.openvk.api.proto;

import java.util.HashMap;
import java.util.Map;

public class ValueSet {
    private final Map<Integer, Object> values = new HashMap<>();

    public ValueSet put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean containsKey(int key) { return values.containsKey(key); }

    public ValueSet putAll(ValueSet other) {
        if (other != null) values.putAll(other.values);
        return this;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type != null && type.isInstance(value) ? type.cast(value) : null;
    }

    public String stringValue(int key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public boolean booleanValue(int key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public int intValue(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public <R> R arrayValue(int key, Object type) {
        return (R) values.get(key);
    }
}
