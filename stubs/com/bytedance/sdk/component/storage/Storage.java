// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage;

import java.util.Map;

public class Storage {
    public Storage() {}
    public long getLong(String p0, long p1) { return 0L; }
    public String getString(String p0, String p1) { return null; }
    public void putString(String p0, String p1) { }
    public Map<String, Object> getAll() { return null; }
    public void remove(String p0) { }
}
