// Stand-in for the bundled ad SDK's DeviceParams (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.params;

public class DeviceParams {
}
