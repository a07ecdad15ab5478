// Stand-in for the bundled ad SDK's MultiProcessConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConfig {
    public static boolean isEnabled() { return false; }
    public static boolean isSupported() { return false; }
    public static java.lang.String contentUriPrefix;
}
