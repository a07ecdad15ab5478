// Stand-in for the bundled ad SDK's ut (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public interface ut {
    static Object p() { return null; }
}
