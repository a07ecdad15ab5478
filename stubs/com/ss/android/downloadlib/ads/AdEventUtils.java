// Stand-in for the app-download library's ad/event utility methods (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.model.AppInstallStatus;
import com.ss.android.socialbase.appdownloader.PackageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class AdEventUtils {
    private static final String TAG = "AdEventUtils";

    // --- JSON helpers: every put swallows errors, a null target is ignored ---

    public static void putSafely(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putSafe(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void safePut(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putJson(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static void putJsonValue(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    private static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.putOpt(key, value);
        } catch (Throwable e) {
            Log.w(TAG, "put failed: " + key, e);
        }
    }

    public static long getLongValue(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key);
    }

    public static long optLong(JSONObject json, String key) {
        return getLongValue(json, key);
    }

    public static JSONObject ensureNotNull(JSONObject json) {
        return json == null ? new JSONObject() : json;
    }

    // Copies every key of from into to (created when null) and returns to.
    public static JSONObject mergeInto(JSONObject from, JSONObject to) {
        JSONObject target = to == null ? new JSONObject() : to;
        if (from != null) {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(target, key, from.opt(key));
            }
        }
        return target;
    }

    public static JSONObject mergeAll(JSONObject[] parts) {
        JSONObject out = new JSONObject();
        if (parts != null) {
            for (JSONObject part : parts) {
                mergeInto(part, out);
            }
        }
        return out;
    }

    // --- string and value helpers ---

    public static <T> T firstAvailable(T first, T fallback) {
        if (first instanceof String) {
            return TextUtils.isEmpty((String) first) ? fallback : first;
        }
        return first != null ? first : fallback;
    }

    public static String firstNonEmpty(String[] values) {
        if (values != null) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    public static String joinParts(String[] parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    public static String truncate(String text, int length) {
        if (text == null || length < 0 || text.length() <= length) {
            return text;
        }
        return text.substring(0, length);
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double value = bytes;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    public static int dipToPx(Context context, float dip) {
        if (context == null) {
            return (int) dip;
        }
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2Px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    // --- model checks ---

    public static boolean isValidAdModel(DownloadModel model) {
        return model != null && model.isAd() && model.getId() > 0;
    }

    public static boolean isAdDownload(AdDownloadInfo2 info) {
        return info != null && info.isAd();
    }

    public static boolean isAdEnabled(AdDownloadInfo2 info) {
        return info != null && info.isAd();
    }

    public static boolean isEventValid(AdDownloadInfo2 info) {
        return info != null && info.getAdId() > 0;
    }

    public static boolean isReady(AdDownloadInfo2 info) {
        return info != null && !TextUtils.isEmpty(info.getDownloadUrl());
    }

    public static boolean isInvalid(AdDownloadInfo2 info) {
        return info == null || info.getAdId() <= 0;
    }

    public static boolean isFinished(AdDownloadInfo2 info) {
        return info != null && info.isInstalled();
    }

    public static boolean shouldSkip(boolean canceled) {
        return canceled;
    }

    public static AppInstallStatus createStatus(String packageName, int versionCode, String versionName) {
        int installed = TextUtils.isEmpty(packageName) ? -1 : PackageUtils.getVersionCode(packageName);
        if (installed < 0) {
            return new AppInstallStatus(0, false);
        }
        return installed >= versionCode ? new AppInstallStatus(2, true) : new AppInstallStatus(1, false);
    }

    // --- environment ---

    // Event reporting has no backend here.
    public static boolean isEventEnabled() {
        return false;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean useExtendedCheck() {
        return false;
    }

    // Bringing a background process to the foreground is a device service not available here.
    public static void ensureForeground() {
    }

    // Whether an app is in front of the user is not known here.
    public static boolean isVisibleToUser(String packageName) {
        return false;
    }

    // --- files and storage ---

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileValid(String path) {
        return isFileExists(path) && new File(path).length() > 0;
    }

    public static boolean canDeleteFile(Context context, String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static long getAvailableBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (Throwable e) {
            return -1L;
        }
    }

    // The argument is the value returned when the size cannot be read.
    public static long getAvailableBytes(long fallback) {
        long bytes = getAvailableBytes(android.os.Environment.getDataDirectory());
        return bytes < 0 ? fallback : bytes;
    }

    public static long getAvailableSpace(long fallback) {
        return getAvailableBytes(fallback);
    }

    public static long getAvailableSpace(File dir, int fallback) {
        long bytes = getAvailableBytes(dir);
        return bytes < 0 ? fallback : bytes;
    }

    public static long getStorageBytes(File dir, long fallback) {
        long bytes = getAvailableBytes(dir);
        return bytes < 0 ? fallback : bytes;
    }

    public static long getTotalSpace(File dir) {
        try {
            return new StatFs(dir.getPath()).getTotalBytes();
        } catch (Throwable e) {
            return 0L;
        }
    }

    // --- packages ---

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }

    // A model's app counts as installed when its package is present on the device.
    public static boolean isAppInstalled(DownloadModel model) {
        return model != null && !TextUtils.isEmpty(model.getPackageName())
                && isInstalled(com.ss.android.downloadlib.addownload.DownloadGlobals.getContext(), model.getPackageName());
    }

    public static int getApkVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean matchesPackage(Context context, String apkPath, String packageName) {
        if (context == null || TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && packageName.equals(info.packageName);
    }

    public static Signature[] getInstalledSignatures(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }

    public static Signature[] getApkSignatures(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        return info == null ? null : info.signatures;
    }

    public static boolean signaturesMatch(Signature[] a, Signature[] b) {
        return a != null && b != null && Arrays.equals(a, b);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Throwable e) {
            return null;
        }
    }

    // Icons come from an apk file on disk.
    public static Drawable loadIcon(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info == null || info.applicationInfo == null) {
                return null;
            }
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
            return info.applicationInfo.loadIcon(pm);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static boolean tryStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
