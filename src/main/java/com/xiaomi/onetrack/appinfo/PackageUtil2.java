/*
 * Caches the host app's own package details once and offers static lookups on other installed
 * packages. init must run before the getters, which otherwise return 0 or null; it stores the
 * given context and, under a class lock, reads that package's version code, version name, last
 * update time and name. getSafeContext later derives a second context from the stored one and
 * keeps it for reuse. The package lookups go through getPackageInfo2, which turns any failure into
 * null.
 */
package com.xiaomi.onetrack.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.ContextUtil;

public class PackageUtil2 {
    private static Context appContext;
    private static int versionCode;
    private static String versionName;
    private static String packageName;
    private static long lastUpdateTime;
    private static Context cachedAppContext;
    private static volatile boolean initialized = false;

    /**
     * The volatile flag lets later calls skip the lock, and the check is repeated inside the lock
     * so two racing first callers read package info only once. The flag is set even when the
     * lookup throws, so a failed read is never retried and the fields keep their default values.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        synchronized (PackageUtil2.class) {
            if (!initialized) {
                appContext = context;
                PackageInfo packageInfo;
                try {
                    packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                    versionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                    lastUpdateTime = packageInfo.lastUpdateTime;
                    packageName = appContext.getPackageName();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                initialized = true;
            }
        }
    }

    public static boolean isInstalled(Context context, String pkgName) {
        // A package counts as installed only when a PackageInfo with a non-null applicationInfo
        // comes back; any lookup failure yields null and so false.
        PackageInfo packageInfo = getPackageInfo2(context, pkgName, 0);
        return packageInfo != null && packageInfo.applicationInfo != null;
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package is not found, a fixed fallback from decrypt_string.decrypt is returned
        // instead of a label; other exceptions, such as from a null context, are not caught.
        return decrypt_string.decrypt(new int[]{11797});
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getVersionName() {
        return versionName;
    }

    /**
     * The answer comes from a single bit test on the flags; a null info throws
     * NullPointerException.
     */
    public static boolean isSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isSystemPackage(Context context, String pkgName) {
        try {
            // A missing package makes getPackageInfo2 return null, and the NullPointerException
            // from reading its applicationInfo is caught here, so the answer is false.
            return isSystemApp(getPackageInfo2(context, pkgName, 0).applicationInfo);
        } catch (Exception e) {
        }
        return false;
    }

    public static PackageInfo getPackageInfo2(Context context, String pkgName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Context getSafeContext() {
        Context targetContext;

        // Lazily creates and caches a substitute context when the app context cannot be used directly
        if (ContextUtil.needsSafeContext(appContext)) {

            // The field is read once outside the lock for the common case. The null test inside
            // the lock keeps concurrent first callers from creating the context twice. A null
            // result from createSafeContext leads to another attempt on the next call.
            targetContext = cachedAppContext;
            if (targetContext != null) {
                return targetContext;
            }

            synchronized (PackageUtil2.class) {
                if (cachedAppContext == null) {
                    cachedAppContext = ContextUtil.createSafeContext(appContext);
                }
            }

            return cachedAppContext;
        }

        return appContext;
    }
}
