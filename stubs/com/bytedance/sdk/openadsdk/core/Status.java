// Stand-in for the bundled ad SDK's Status (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Status {
    public Status() {}
    public static boolean isReady() { return false; }
}
