/*
 * Reads metadata of installed packages through the package manager of the download module's app
 * context and packs it into AppInfo values. getVersionCode and getAppInfo each fetch a PackageInfo
 * with no extra flags and report a missing package as a sentinel (-1 or null) instead of throwing.
 * getAppInfo passes the PackageInfo to buildAppInfo, which fills an AppInfo from it and its
 * ApplicationInfo.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

public final class PackageUtils {

    /**
     * Null, the empty string and all-whitespace strings count as blank: "" skips the loop and "
     * \t" passes every check, so both give true, while " a" stops at 'a' and gives false.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 for a blank name, for a package the package manager does not know, and for a null
     * PackageInfo, so callers test for -1 instead of catching; otherwise returns versionCode.
     */
    public static int getVersionCode(String packageName) {
        if (isBlank(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = DownloadManager.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null ? packageInfo.versionCode : -1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Unlike getVersionCode, this does not screen blank names before the lookup; an unknown
     * package is logged and mapped to null, as is a null package manager.
     */
    public static AppInfo getAppInfo(String packageName) {
        try {
            PackageManager packageManager = DownloadManager.getAppContext().getPackageManager();
            if (packageManager == null) {
                return null;
            }
            return buildAppInfo(packageManager, packageManager.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static AppInfo buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String packageName = packageInfo.packageName;
        // loadLabel may run twice, once for the null test and once for the text; with no
        // ApplicationInfo or a null label, a decoded constant becomes the name.
        String appName = (applicationInfo == null || applicationInfo.loadLabel(packageManager) == null) ? decrypt_string
                .decrypt(new int[]{41445})
                : applicationInfo
                        .loadLabel(packageManager).toString();
        Drawable drawable = null;
        // Icon failures are swallowed, so a broken icon leaves icon null instead of failing the
        // whole AppInfo.
        try {
            drawable = applicationInfo.loadIcon(packageManager);
        } catch (Exception ignored) {
        }
        // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so flags 0x81 gives a system app and 0x80
        // does not.
        return new AppInfo(packageName, appName, drawable, applicationInfo.sourceDir, packageInfo.versionName,
                packageInfo.versionCode, (applicationInfo.flags & 1) != 0);
    }

    /**
     * Holder for one installed package; the constructor sets every field through its setter, and
     * the setters stay public, so instances can be changed after creation.
     */
    public static class AppInfo {
        private String appName;
        private String packageName;
        private String versionName;
        private String sourceDir;
        private Drawable icon;
        private int versionCode;
        private boolean systemApp;

        public String getVersionName() {
            return this.versionName;
        }

        public String getSourceDir() {
            return this.sourceDir;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public Drawable getIcon() {
            return this.icon;
        }

        public int getVersionCode() {
            return this.versionCode;
        }

        /**
         * Argument order differs from field order: package name first, then app name, icon, source
         * dir, version name, version code and system flag.
         */
        public AppInfo(String packageName, String appName, Drawable icon, String sourceDir, String versionName, int versionCode, boolean systemApp) {
            setAppName(appName);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(systemApp);
        }

        /**
         * Joins decoded separator fragments with each getter's output, so a null field prints as
         * "null" and the icon prints through its own toString.
         */
        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{28260, 31, 110, 68, 68, 20, 15, 3, 68, 10, 5, 9, 1, 94, 68}) + getPackageName()
                    + decrypt_string.decrypt(new int[]{30794, 64, 106, 106, 43, 58, 58, 106, 35, 41, 37, 36, 112, 106}) + getIcon() + decrypt_string
                    .decrypt(new int[]{38188, 38, 12, 12, 77, 92, 92, 12, 66, 77, 65, 73, 22, 12}) + getAppName() + decrypt_string.decrypt(new int[]{
                    34194, 152, 178, 178, 243, 226, 226, 178, 226, 243, 230, 250, 168, 178
            }) + getSourceDir() + decrypt_string.decrypt(new int[]{26166, 60, 22, 22, 87, 70, 70, 22, 64, 22, 88, 87, 91, 83, 12, 22}) + getVersionName()
                    + decrypt_string.decrypt(new int[]{56602, 16, 58, 58, 123, 106, 106, 58, 108, 58, 121, 117, 126, 127, 32, 58}) + getVersionCode()
                    + decrypt_string
                            .decrypt(new int[]{64463, 197, 239, 239, 166, 188, 239, 188, 182, 188, 187, 170, 162, 245, 239}) + isSystemApp()
                    + decrypt_string.decrypt(new int[]{10740, 137});
        }

        public String getAppName() {
            return this.appName;
        }

        public boolean isSystemApp() {
            return this.systemApp;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public void setIcon(Drawable drawable) {
            this.icon = drawable;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setSystemApp(boolean systemApp) {
            this.systemApp = systemApp;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
