// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dq;

public interface yp {
    default void p(boolean p0, int p1, String p2) { }
}
