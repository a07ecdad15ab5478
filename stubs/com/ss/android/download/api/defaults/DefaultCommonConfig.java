// Stand-in for the app-download library's default permission requester (outside code, not in this source).
package com.ss.android.download.api.defaults;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ss.android.download.api.config.CommonConfig;
import com.ss.android.download.api.config.PermissionResultCallback;

// Grants what the platform already granted and asks the platform for the rest; the answer to a
// platform request is not tracked here, so such a request counts as denied.
public class DefaultCommonConfig implements CommonConfig {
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
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.requestPermissions(permissions, 1);
                }
                callback.onDenied(permission);
                return;
            }
        }
        callback.onGranted();
    }

    @Override
    public void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
