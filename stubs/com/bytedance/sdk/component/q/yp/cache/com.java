// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q.yp.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.q.yp.cache;

public class com {
    public com() {}
    public static class bytedance {
        public bytedance() {}
    }
}
