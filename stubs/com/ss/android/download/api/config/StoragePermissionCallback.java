// Stand-in for the app-download library's storage permission result callback (outside code, not in this source).
package com.ss.android.download.api.config;

public interface StoragePermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
