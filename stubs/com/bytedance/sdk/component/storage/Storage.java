// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage;

public class Storage implements com.bytedance.sdk.component.storage.KeyValueStore {
    public Storage() {}
    public <R> R getAll() { return null; }
    public <R> R getLong(java.lang.String a0, long a1) { return null; }
    public <R> R getString(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R getValue(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R putBoolean(java.lang.String a0, boolean a1) { return null; }
    public void putString(java.lang.String a0, java.lang.String a1) { }
    public void putValue(java.lang.String a0, java.lang.String a1) { }
    public void remove(java.lang.String a0) { }
}
