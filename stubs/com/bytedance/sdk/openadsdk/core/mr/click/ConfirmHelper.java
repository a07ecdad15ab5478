// Stand-in for the bundled ad SDK's ConfirmHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;

public class ConfirmHelper {
    public ConfirmHelper() {}
    public static <R> R setCallback(java.lang.Object p0) { return null; }
}
