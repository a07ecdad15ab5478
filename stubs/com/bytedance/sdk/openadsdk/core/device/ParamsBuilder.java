// Stand-in for the bundled ad SDK's ParamsBuilder (outside code, not in this source).
// A map of call parameters with chained adds.
package com.bytedance.sdk.openadsdk.core.device;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder<K, V> extends HashMap<K, V> {
    public ParamsBuilder<K, V> add(K key, V value) {
        super.put(key, value);
        return this;
    }

    public ParamsBuilder<K, V> addAll(Map<? extends K, ? extends V> values) {
        if (values != null) super.putAll(values);
        return this;
    }

    // Chained put for untyped builders; typed builders keep the map's own put.
    @SuppressWarnings("unchecked")
    public ParamsBuilder<K, V> put(CharSequence key, Object value) {
        super.put((K) key, (V) value);
        return this;
    }
}
