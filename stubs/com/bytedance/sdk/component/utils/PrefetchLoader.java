// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class PrefetchLoader {
    public PrefetchLoader() {}
    public static class Callback {
        public Callback() {}
        public void onComplete() { }
    }
}
