// Stand-in for the ad SDK component library's key-value store, under the name some callers use (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.storage;

public interface Storage extends KeyValueStore {
    void put(String key, String value);
}
