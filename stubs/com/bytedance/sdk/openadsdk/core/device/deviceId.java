// Stand-in for the bundled ad SDK's deviceId (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class deviceId {
}
