// Stand-in for the bundled ad SDK's ScreenUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class ScreenUtils {
}
