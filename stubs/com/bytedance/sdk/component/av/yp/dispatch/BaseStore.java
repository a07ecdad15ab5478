// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.dispatch;

public class BaseStore {
    public BaseStore() {}
    public java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> fetchEntries(int a0, com.bytedance.sdk.component.eventlog.model.CacheEntry a1, java.util.List<java.lang.String> a2, java.lang.String a3) { return null; }
    public boolean hasData(java.lang.String a0) { return false; }
    public boolean reachedLimit(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.model.CacheEntry a2) { return false; }
    public boolean accepts(T a0) { return false; }
    public <R> R delete(java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a0) { return null; }
    public <R> R queryEntries(int a0, java.lang.String a1, int a2) { return null; }
    public <R> R queryEntries(java.lang.String a0, int a1) { return null; }
}
