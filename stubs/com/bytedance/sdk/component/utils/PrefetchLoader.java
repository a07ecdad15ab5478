// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class PrefetchLoader {
    public PrefetchLoader() {}
    public PrefetchLoader(android.content.Context a0, int a1, boolean a2) {}
    public <R> R release() { return null; }
    public void setCallback(com.bytedance.sdk.component.utils.PrefetchLoader.Callback a0) { }
    public <R> R start() { return null; }
    public static class Callback {
        public Callback() {}
        public void onComplete() { }
    }
}
