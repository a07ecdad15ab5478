// Stand-in for the bundled ad SDK's PermissionState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.privacy.config;

public class PermissionState {
}
