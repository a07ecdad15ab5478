// Stand-in for the bundled ad SDK's UiExecutor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.thread;

public class UiExecutor {
    public UiExecutor() {}
    public static <R> R post(java.lang.Object p0) { return null; }
}
