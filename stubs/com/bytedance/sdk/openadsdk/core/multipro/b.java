// Stand-in for the bundled ad SDK's b (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class b {
    public b() {}
    public static java.lang.String yp;
}
