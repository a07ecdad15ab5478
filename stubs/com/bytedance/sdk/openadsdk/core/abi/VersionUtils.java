// Stand-in for the bundled ad SDK's VersionUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.abi;

public class VersionUtils {
    public static boolean isMultiAbiSupported() { return false; }
    public static boolean supportsIs64Bit() { return false; }
}
