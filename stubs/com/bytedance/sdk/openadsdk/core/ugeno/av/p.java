// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.av;

public class p {
    public String e() { return null; }
    public String p() { return null; }
    public String yp() { return null; }
}
