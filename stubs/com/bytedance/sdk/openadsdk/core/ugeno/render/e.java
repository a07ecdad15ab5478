// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class e {
    public e() {}
    public void p(java.lang.Object p0) {}
}
