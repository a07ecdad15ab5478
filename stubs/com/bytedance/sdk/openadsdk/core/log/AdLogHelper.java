// Stand-in for the bundled ad SDK's AdLogHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.log;

public class AdLogHelper {
}
