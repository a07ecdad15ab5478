// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage;

import java.util.Map;

public class KvStorage {
    public KvStorage() {}
    public Map<String, ?> getAll() { return null; }
    public void clear() { }
    public void remove(String p0) { }
    public void put(String p0, String p1) { }
    public String getString(String p0, Object p1) { return null; }
    public int getInt(String p0, int p1) { return 0; }
    public void putInt(String p0, int p1) { }
}
