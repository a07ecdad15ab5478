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
}
