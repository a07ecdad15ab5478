// Stand-in for the bundled ad SDK's p_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.yp;

public class p_2 {
    public p_2() {}
}
