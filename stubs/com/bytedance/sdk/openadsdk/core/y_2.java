// Stand-in for the bundled ad SDK's y_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class y_2 {
    public static int yp;
}
