// Stand-in for the app-download library's StoragePermissionCallback (outside code, not in this source).
package com.ss.android.download.api.config;

public interface StoragePermissionCallback {
}
