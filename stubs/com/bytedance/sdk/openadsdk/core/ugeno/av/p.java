// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.av;

public class p {
    public Object e() { return null; }
    public Object p() { return null; }
    public Object yp() { return null; }
}
