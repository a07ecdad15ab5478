// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage;

public class KvStorage implements com.bytedance.sdk.component.storage.KeyValueStore {
    public KvStorage() {}
    public void clear() { }
    public <R> R getAll() { return null; }
    public <R> R getInt(java.lang.String a0, int a1) { return null; }
    public <R> R getString(java.lang.String a0, java.lang.Object a1) { return null; }
    public <R> R getValue(java.lang.String a0, java.lang.String a1) { return null; }
    public void put(java.lang.String a0, java.lang.String a1) { }
    public void putInt(java.lang.String a0, int a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public void putValue(java.lang.String a0, java.lang.String a1) { }
    public void remove(java.lang.String a0) { }
}
