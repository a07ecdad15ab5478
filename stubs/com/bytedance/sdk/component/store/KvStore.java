// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

public class KvStore {
    public KvStore() {}
    public <R> R getInt(java.lang.String a0, int a1) { return null; }
    public <R> R getStringSet(java.lang.String a0, java.util.HashSet<java.lang.String> a1) { return null; }
    public void putInt(java.lang.String a0, int a1) { }
    public <R> R putStringSet(java.lang.String a0, java.util.HashSet<java.lang.String> a1) { return null; }
}
