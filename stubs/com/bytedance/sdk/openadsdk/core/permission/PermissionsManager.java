// Stand-in for the bundled ad SDK's PermissionsManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionsManager {
}
