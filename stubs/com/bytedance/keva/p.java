// Stand-in for a bundled SDK class (com.bytedance.keva) (outside code, not in this source). // gen:comp
package com.bytedance.keva;

public class p {
    public p() {}
    public void clear() { }
    public void erase(java.lang.String a0) { }
    public <R> R getAll() { return null; }
    public <R> R getBoolean(java.lang.String a0, boolean a1) { return null; }
    public <R> R getFloat(java.lang.String a0, float a1) { return null; }
    public <R> R getInt(java.lang.String a0, int a1) { return null; }
    public <R> R getLong(java.lang.String a0, long a1) { return null; }
    public static <R> R getRepo(java.lang.String a0, int a1) { return null; }
    public static <R> R getRepoSync(java.lang.String a0, int a1) { return null; }
    public <R> R getString(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { return null; }
    public void storeBoolean(java.lang.String a0, boolean a1) { }
    public void storeFloat(java.lang.String a0, float a1) { }
    public void storeInt(java.lang.String a0, int a1) { }
    public void storeLong(java.lang.String a0, long a1) { }
    public void storeString(java.lang.String a0, java.lang.String a1) { }
    public void storeStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { }
}
