// Stand-in for the bundled ad SDK's VersionUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.abi;

public class VersionUtils {
}
