// Stand-in for the bundled ad SDK's StorageFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.storage.Storage;

import com.bytedance.sdk.component.store.KeyValueStore;

public class StorageFactory {
    public static StorageFactory get(String p0) { return null; }
    public static KeyValueStore create(String p0) { return null; }
    public static Storage create(String p0, boolean p1) { return null; }
    public static KeyValueStore getStorage(String p0) { return null; }
    public static KeyValueStore getStore(String p0) { return null; }
    public static KeyValueStore getStore(Object p0) { return null; }
    public void clear() { }
}
