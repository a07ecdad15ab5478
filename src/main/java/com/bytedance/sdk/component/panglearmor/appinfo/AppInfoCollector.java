/*
 * Gathers a snapshot of the running app's own installation into one JSONObject: metadata for its
 * package code file, the names of plain files in a few of its data directories, and its declared
 * components and requested permissions. Besides getInstance, collect() is the only public entry.
 * It resolves a readable package path, asks isDue() whether this call falls in a sampling window,
 * and only then runs buildInfo, which fills the result through listFileNames and getPackageJson.
 * isDue writes the seconds elapsed since a base time into the shared elapsed field, which
 * buildInfo later copies into the output, so the two must run in that order inside the
 * synchronized collect.
 */
package com.bytedance.sdk.component.panglearmor.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.channel.FileInfoJson;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoCollector {

    /**
     * Created once by getInstance, so every caller shares the same elapsed value through this
     * object.
     */
    private static AppInfoCollector instance = null;
    /**
     * Seconds between the base time from SoftDecTool and now, set by each isDue call and reported
     * by buildInfo; it stays 0 until isDue has run.
     */
    private long elapsed = 0;

    /**
     * Decides whether to collect using a persisted stage counter (0, 1 or 2), so each stage fires
     * at most once. After 172800 s (two days), any stage below 2 jumps to 2; otherwise, after
     * 21600 s (six hours), stage 0 moves to 1. The stage is stored before randomGate rolls, so a
     * failed roll still uses it up. Example: elapsed 30000 with stage 0 stores 1 and rolls; a
     * later call at 40000 with stage 1 returns false without rolling.
     */
    @DungeonFlag
    private boolean isDue() {
        SharedPreferences sp = SoftDecTool.getSharedPreferences(decrypt_string.decrypt(new int[]{65486, 189, 161, 168, 186, 170, 171, 173}));
        // Without the preference store there is no stage record, so collection is skipped rather
        // than repeated.
        if (sp == null) return false;
        long f = SoftDecTool.getBaseTime();
        long n = System.currentTimeMillis() / 1000L;
        elapsed = n - f;
        LogUtils.d(decrypt_string.decrypt(new int[]{47310, 188, 187, 160, 160, 167, 160, 169, 154, 167, 163, 171, 238, 243, 238}) + elapsed);
        String key = decrypt_string.decrypt(new int[]{21682, 218, 219, 198, 237, 198, 219, 223, 215, 193});
        int st = sp.getInt(key, 0);
        // Checked first so that an app with stage 0 and elapsed past two days goes straight to 2,
        // skipping the six-hour stage.
        if (st < 2 && elapsed >= 172800L) {
            sp.edit().putInt(key, 2).apply();
            return randomGate();
        }
        if (st == 0 && elapsed >= 21600L) {
            sp.edit().putInt(key, 1).apply();
            return randomGate();
        }
        return false;
    }

    /**
     * Returns true for exactly one of ten equally likely values, so about one in ten due calls
     * proceeds.
     */
    private boolean randomGate() {
        int r = new SecureRandom().nextInt(10);
        LogUtils.d(decrypt_string.decrypt(new int[]{59445, 97978, 102159, 101701, 101914, 113683, 113736, 108056, 21, 8, 21}) + (r == 1));
        return r == 1;
    }

    public static AppInfoCollector getInstance() {
        if (instance == null) {
            synchronized (AppInfoCollector.class) {
                if (instance == null) {
                    instance = new AppInfoCollector();
                    instance.elapsed = 0;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the package code path only when it is non-empty and names an existing, readable
     * file; otherwise null, including for a null context.
     */
    private String getApkPath(Context context) {
        if (context == null) {
            return null;
        }
        String s = context.getPackageCodePath();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        File f = new File(s);
        if (!f.exists() || !f.canRead()) {
            return null;
        }
        return s;
    }

    /**
     * Returns null when there is no readable package path or isDue declines. Any Throwable is
     * swallowed, and the method then returns whatever result holds, which is the empty object when
     * buildInfo never assigned it. The same empty object comes back if the package file vanished
     * between the checks. Synchronized so concurrent callers cannot interleave isDue's stage
     * update and the elapsed value it leaves behind.
     */
    public synchronized JSONObject collect(Context context, String extraData) {
        JSONObject result = new JSONObject();
        try {
            String apkPath = getApkPath(context);
            if (TextUtils.isEmpty(apkPath)) return null;
            // Runs after the path check, so the stage counter only advances when a readable
            // package file exists.
            if (!isDue()) return null;
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                result = buildInfo(apkFile, context, extraData);
            }
        } catch (Throwable igm) {
            // ignored
        }
        return result;
    }

    /**
     * Starts from FileInfoJson's description of the package file, then adds three name lists, the
     * component JSON, elapsed and extraData. A non-empty extraData moves each listing one
     * directory level up. The first list then covers the directory holding filesDir instead of
     * filesDir itself. The two suffixed paths are resolved against that directory's parent instead
     * of against it.
     */
    @DungeonFlag
    private JSONObject buildInfo(File apkFile, Context context, String extraData) {
        JSONObject result = FileInfoJson.fromFile(apkFile);
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            String a1 = context.getFilesDir().getPath();
            if (!TextUtils.isEmpty(extraData)) {
                a1 = context.getFilesDir().getParent(); //data/data/pkgname
            }
            // listFileNames returns null for a missing directory, and that null is passed to
            // putList as is.
            List<String> l1 = listFileNames(a1);
            FileInfoJson.putList(result, decrypt_string.decrypt(new int[]{56344, 126, 113, 116, 125, 107}), l1, false);
            File parentFile = filesDir.getParentFile();
            if (parentFile != null) {
                String cachePath = parentFile.getPath();
                if (!TextUtils.isEmpty(extraData)) {
                    cachePath = parentFile.getParent();
                }
                List<String> l2 = listFileNames(cachePath + decrypt_string.decrypt(new int[]{19611, 180, 232, 243, 250, 233, 254, 255, 196, 235, 233, 254, 253, 232}));
                List<String> l3 = listFileNames(cachePath + decrypt_string.decrypt(new int[]{50572, 163, 232, 237, 248, 237, 238, 237, 255, 233, 255}));
                FileInfoJson.putList(result, decrypt_string.decrypt(new int[]{34891, 59, 57, 46, 45, 56}), l2, false);
                FileInfoJson.putList(result, decrypt_string.decrypt(new int[]{52112, 244, 241, 228, 241, 242, 241, 227, 245, 227}), l3, false);
            }
        }
        try {
            JSONObject pa = getPackageJson(context);
            // An empty or null component object is left out rather than stored.
            if (pa != null && pa.length() > 0) {
                result.put(decrypt_string.decrypt(new int[]{25840, 157, 145, 158, 153, 150, 149, 131, 132}), pa);
            }
            // Holds the value computed by the isDue call that collect made just before.
            result.put(decrypt_string.decrypt(new int[]{48946, 64, 70}), elapsed);
            result.put(decrypt_string.decrypt(new int[]{59492, 20, 5, 16, 12}), extraData);
        } catch (JSONException ignore) {
        }
        return result;
    }

    /**
     * Collects the names of regular files directly inside the directory, without descending into
     * subdirectories. Returns null for an empty path, a missing path or a non-directory. Returns
     * an empty list when listFiles yields null or only subdirectories.
     */
    private List<String> listFileNames(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File f = new File(path);
        if (!f.exists() || !f.isDirectory()) return null;
        List<String> fileList = new ArrayList<>();
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.exists()) {
                    fileList.add(file.getName());
                }
            }
        }
        return fileList;
    }

    /**
     * Queries the package manager for the app's own package, then writes the Application class
     * name, the label, and one name array per non-null component kind. Any failure, such as the
     * package not being found, returns null, which buildInfo treats like an empty result.
     */
    private JSONObject getPackageJson(Context context) {
        if (context == null) {
            return null;
        }
        try {
            JSONObject appJson = new JSONObject();
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS
                            | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES
                            | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                // appInfo.name is null when no custom Application class is declared, and
                // org.json's put then drops the key instead of storing a value.
                appJson.put(decrypt_string.decrypt(new int[]{62933, 180, 165, 165, 185, 188, 182, 180, 161, 188, 186, 187, 138, 187, 180, 184, 176}), appInfo.name);
                appJson.put(decrypt_string.decrypt(new int[]{56470, 250, 247, 244, 243, 250}), pm.getApplicationLabel(appInfo));
            }
            if (packageInfo != null) {
                ActivityInfo[] activities = packageInfo.activities;
                String[] permissions = packageInfo.requestedPermissions;
                ActivityInfo[] receivers = packageInfo.receivers;
                ServiceInfo[] services = packageInfo.services;
                ProviderInfo[] providers = packageInfo.providers;
                if (activities != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (ActivityInfo activity : activities) {
                        jsonArray.put(activity.name);
                    }
                    appJson.put(decrypt_string.decrypt(new int[]{48338, 179, 177, 166, 187, 164, 187, 166, 187, 183, 161}), jsonArray);
                }
                if (permissions != null) {
                    JSONArray jsonArray = new JSONArray();
                    // requestedPermissions already holds the permission strings, so they are
                    // stored directly rather than through a name field.
                    for (String activity : permissions) {
                        jsonArray.put(activity);
                    }
                    appJson.put(decrypt_string.decrypt(new int[]{30049, 17, 4, 19, 12, 8, 18, 18, 8, 14, 15, 18}), jsonArray);
                }
                if (receivers != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (ActivityInfo activity : receivers) {
                        jsonArray.put(activity.name);
                    }
                    appJson.put(decrypt_string.decrypt(new int[]{14432, 18, 5, 3, 5, 9, 22, 5, 18, 19}), jsonArray);
                }
                if (services != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (ServiceInfo activity : services) {
                        jsonArray.put(activity.name);
                    }
                    appJson.put(decrypt_string.decrypt(new int[]{45291, 152, 142, 153, 157, 130, 136, 142, 152}), jsonArray);
                }
                if (providers != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (ProviderInfo activity : providers) {
                        jsonArray.put(activity.name);
                    }
                    appJson.put(decrypt_string.decrypt(new int[]{15156, 68, 70, 91, 66, 93, 80, 81, 70, 71}), jsonArray);
                }
            }
            return appJson;
        } catch (Throwable ignore) {
            // ignore
            return null;
        }
    }
}
