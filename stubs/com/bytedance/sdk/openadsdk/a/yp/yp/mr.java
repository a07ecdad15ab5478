// Stand-in for the bundled ad SDK's mr (outside code, not in this source).
package com.bytedance.sdk.openadsdk.a.yp.yp;

public class mr {
    public mr() {}
}
