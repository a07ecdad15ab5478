// Stand-in for the app-download library's host permission check (outside code, not in this source).
package com.ss.android.download.api.config;

public interface PermissionProvider {
    boolean hasPermission(boolean download);
}
