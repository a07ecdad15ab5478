// Stand-in for the bundled ad SDK's NetworkInfo2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class NetworkInfo2 {
}
