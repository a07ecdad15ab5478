// Stand-in for the bundled ad SDK's PermissionsManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.permission;

import android.content.Context;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    public static PermissionsManager getInstance() { return INSTANCE; }
    public boolean hasPermission(Context p0, String p1) { return false; }
}
