// Stand-in for the bundled ad SDK's BridgeHost (outside code, not in this source).
package com.bytedance.sdk.openadsdk.device;

public class BridgeHost {
}
