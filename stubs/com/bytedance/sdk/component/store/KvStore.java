// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

import java.util.HashSet;
import java.util.Set;

public class KvStore {
    public KvStore() {}
    public int getInt(String p0, int p1) { return 0; }
    public Set<String> getStringSet(String p0, HashSet<String> p1) { return null; }
    public void putInt(String p0, int p1) { }
    public void putStringSet(String p0, HashSet<String> p1) { }
}
