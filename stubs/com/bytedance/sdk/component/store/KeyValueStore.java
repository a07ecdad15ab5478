// Stand-in for the ad SDK component library's key-value store, under the name some callers use (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.store;

public interface KeyValueStore extends com.bytedance.sdk.component.storage.KeyValueStore {
    void put(String key, String value);

    String get(String key, String def);
}
