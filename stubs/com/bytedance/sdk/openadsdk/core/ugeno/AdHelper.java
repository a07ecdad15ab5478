// Stand-in for the bundled ad SDK's AdHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class AdHelper {
}
