// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.p;

public class yp {
    public yp() {}
    public <R> R p() { return null; }
}
