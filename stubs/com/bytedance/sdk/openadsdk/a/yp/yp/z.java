// Stand-in for the bundled ad SDK's z (outside code, not in this source).
package com.bytedance.sdk.openadsdk.a.yp.yp;

public class z {
    public z() {}
}
