// Stand-in for the app-download library's PermissionResultCallback (outside code, not in this source).
package com.ss.android.download.api.config;

public interface PermissionResultCallback {
}
