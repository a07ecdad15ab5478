// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface yp {
    default void p(boolean p0) {}
}
