// Stand-in for the bundled ad SDK's ExecutorSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.executor;

public class ExecutorSettings {
    public static boolean config;
}
