// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dq;

public class e {
    public void p(boolean p0, Object p1, boolean p2) { }
}
