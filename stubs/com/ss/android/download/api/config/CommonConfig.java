// Stand-in for the app-download library's host permission requester (outside code, not in this source).
package com.ss.android.download.api.config;

import android.app.Activity;

public interface CommonConfig {
    void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback);

    void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
