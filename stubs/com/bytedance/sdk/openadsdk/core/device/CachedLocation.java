// Stand-in for the bundled ad SDK's CachedLocation (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class CachedLocation {
}
