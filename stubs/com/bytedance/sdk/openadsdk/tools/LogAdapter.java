// Stand-in for the bundled ad SDK's LogAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
}
