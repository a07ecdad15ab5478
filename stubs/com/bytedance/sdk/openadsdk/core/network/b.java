// Stand-in for the bundled ad SDK's b (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;

public interface b {
    static Object p() { return null; }
    Object a = null;
}
