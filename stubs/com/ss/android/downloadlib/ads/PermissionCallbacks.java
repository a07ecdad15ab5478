// Stand-in for the app-download library's pending permission request registry (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import com.ss.android.download.api.config.PermissionResultCallback;

import java.util.concurrent.ConcurrentHashMap;

public class PermissionCallbacks {
    private static final ConcurrentHashMap<String, PermissionResultCallback> CALLBACKS = new ConcurrentHashMap<>();

    public static void register(String permissionId, PermissionResultCallback callback) {
        if (permissionId != null && callback != null) {
            CALLBACKS.put(permissionId, callback);
        }
    }

    // Each registered callback is answered once.
    public static void onGranted(String permissionId) {
        PermissionResultCallback callback = permissionId == null ? null : CALLBACKS.remove(permissionId);
        if (callback != null) {
            callback.onGranted();
        }
    }

    public static void onDenied(String permissionId, String permission) {
        PermissionResultCallback callback = permissionId == null ? null : CALLBACKS.remove(permissionId);
        if (callback != null) {
            callback.onDenied(permission);
        }
    }
}
