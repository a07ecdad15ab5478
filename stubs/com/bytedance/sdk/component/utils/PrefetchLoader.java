// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class PrefetchLoader {
    public PrefetchLoader() {}
    public <R> R release() { return null; }
    public <R> R start() { return null; }
    public static class Callback {    public void onComplete() {}
}
    public java.lang.Object setCallback(java.lang.Object p0) { return null; }
    public PrefetchLoader(java.lang.Object p0, int p1, boolean p2) {}
}
