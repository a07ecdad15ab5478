// Stand-in for the bundled ad SDK's ut (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public interface ut {
    static ut p() { return null; }
    default String zd() { return null; }
    default void qx(String p0) { }
}
