// Stand-in for the app-download library's file/package helpers (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.content.pm.ApplicationInfo;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DownloadCompatUtils {
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    // 0 when the file at path has the expected md5, 1 when it differs, 2 when either is unknown.
    public static int checkFileStatus(String expectedMd5, String path) {
        if (expectedMd5 == null || expectedMd5.isEmpty() || path == null) {
            return 2;
        }
        String actual = getFileMd5(path);
        if (actual == null) {
            return 2;
        }
        return expectedMd5.equalsIgnoreCase(actual) ? 0 : 1;
    }

    // The installed apk of a package, or null when it is not installed.
    public static String getApkSourcePath(String packageName) {
        try {
            ApplicationInfo info = DownloadManager.getAppContext().getPackageManager().getApplicationInfo(packageName, 0);
            return info.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }
}
