// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.a.yp.e;

public class yp {
    public java.lang.Integer uu() { return null; }
}
