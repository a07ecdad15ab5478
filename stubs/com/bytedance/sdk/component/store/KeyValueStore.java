// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

public class KeyValueStore {
    public KeyValueStore() {}
    public <R> R get(java.lang.String a0, java.lang.String a1) { return null; }
    public int getInt(java.lang.String a0, int a1) { return 0; }
    public <R> R getString(java.lang.String a0, java.lang.Object a1) { return null; }
    public <R> R getString(java.lang.String a0, java.lang.String a1) { return null; }
    public void put(java.lang.String a0, java.lang.Object a1) { }
    public void putInt(java.lang.String a0, int a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public <R> R remove(java.lang.String a0) { return null; }
}
