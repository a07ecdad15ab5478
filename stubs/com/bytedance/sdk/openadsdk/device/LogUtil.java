// Stand-in for the bundled ad SDK's LogUtil (outside code, not in this source).
package com.bytedance.sdk.openadsdk.device;

public class LogUtil {
}
