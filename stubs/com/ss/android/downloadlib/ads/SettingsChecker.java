// Stand-in for the app-download library's permission check (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.content.pm.PackageManager;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;

public class SettingsChecker {
    // True when the app holds the named permission.
    public static boolean check(String permission) {
        try {
            return DownloadManager.getAppContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }

    // Answers at once when every permission is held; otherwise asks through the delegate
    // activity, which answers the callback registered under a fresh id.
    public static void request(String[] permissions, com.ss.android.download.api.config.PermissionResultCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= check(permission);
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        String id = String.valueOf(System.nanoTime());
        PermissionCallbacks.register(id, callback);
        com.ss.android.downloadlib.activity.TTDelegateActivity.startPermissionRequest(id, permissions);
    }
}
