// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class yp {
    public yp() {}
    public void v() {}
    public void tg() {}
    public void p(java.lang.Object p0) {}
}
