// Stand-in for the app-download library's default permission requester (outside code, not in this source).
package com.ss.android.download.api.defaults;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ss.android.download.api.config.CommonConfig;
import com.ss.android.download.api.config.PermissionResultCallback;

// Grants what the platform already granted and asks the platform for the rest; the platform's
// answer, handed back through handlePermissionsResult, goes to the callback of that request.
public class DefaultCommonConfig implements CommonConfig {
    private PermissionResultCallback pendingCallback;

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (activity == null || permissions == null) {
            callback.onDenied(null);
            return;
        }
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pendingCallback = callback;
                activity.requestPermissions(permissions, 1);
                return;
            }
        }
        callback.onGranted();
    }

    @Override
    public void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        // A cancelled request comes back with no results and counts as denied.
        if (grantResults.length == 0) {
            callback.onDenied(null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
