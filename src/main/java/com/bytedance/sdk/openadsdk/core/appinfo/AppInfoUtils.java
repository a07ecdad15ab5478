/*
 * Gathers app and device facts for the ad SDK: the SDK and app versions, the app id, the target
 * SDK level, selected manifest meta-data as JSON, the app label and a device id. Meta-data, app
 * label and device id are held in static fields after their first successful lookup, so later
 * calls skip PackageManager. The device id is looked up in order: the in-memory field, a
 * time-limited ConfigStore entry, then a fresh lookup that must pass isValidImei before it is
 * upper-cased and stored. Platform, OS name and channel are fixed decoded strings.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.common.decrypt_string;

import java.util.Locale;

import org.json.JSONObject;

public class AppInfoUtils {
    /**
     * Set only once a meta-data scan completes; null means no scan has finished yet.
     */
    private static volatile String cachedMetaData;
    private static volatile String cachedAppName;
    private static String cachedDeviceId;

    public static String getSdkVersion() {
        return AppInfo.getSdkVersion();
    }

    public static String getAppId() {
        return AdConfigManager.getInstance().getAppId();
    }

    /**
     * Returns 0 when the package manager cannot find this app's own package.
     */
    public static int getTargetSdkVersion(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getMetaDataJson(Context context) {
        String defaultMeta = decrypt_string.decrypt(new int[]{10643});
        try {
            if (cachedMetaData != null) return cachedMetaData;
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // This case returns the default string without caching it, so the next call tries
            // again.
            if (appInfo == null) return defaultMeta;

            JSONObject json = new JSONObject();
            Bundle meta = appInfo.metaData;
            if (meta != null && meta.keySet() != null) {
                for (String key : meta.keySet()) {
                    if (key == null) continue;
                    // Only keys whose lower-cased form contains a fixed decoded substring are
                    // copied; all other meta-data is left out.
                    if (key.toLowerCase().contains(decrypt_string.decrypt(new int[]{27591, 164, 175, 166, 169, 169, 162, 171}))) {
                        Object value = meta.get(key);
                        // Values are stored as their toString text; a null value becomes the same
                        // default string used when no app info exists.
                        json.putOpt(key, value != null ? value.toString() : defaultMeta);
                    }
                }
            }
            // The cache is written only after the loop ends, so an exception part-way through
            // leaves nothing cached.
            cachedMetaData = json.toString();
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{5353, 142, 140, 157, 168, 153, 153, 133, 128, 138, 136, 157, 128, 134, 135, 167, 136, 132, 140, 211}), e);
        }
        // After a failure this returns whatever is cached, which is null if no earlier call
        // succeeded.
        return cachedMetaData;
    }

    public static String getAppVersion() {
        return ConnectionUtils.getAppVersion(AppContext.getContext());
    }

    @HungeonFlag
    public static String getDeviceId() {
        String cacheKey = decrypt_string.decrypt(new int[]{18772, 53, 36, 36, 11, 39, 60, 53, 101});
        String fallback = decrypt_string.decrypt(new int[]{6667});
        try {
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            // The age limit is 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000,
            // which is above Integer.MAX_VALUE, hence the long literal. A stored id older than
            // this is treated as absent.
            cachedDeviceId = ConfigStore.getInstance().getCachedString(cacheKey, 30L * 24 * 60 * 60 * 1000);
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            cachedDeviceId = DeviceIdUtils.getDeviceId(AppContext.getContext());
            // Only ids that pass isValidImei are upper-cased with the default locale and stored
            // with a fresh timestamp, which restarts the 30-day window.
            if (isValidImei(cachedDeviceId)) {
                cachedDeviceId = cachedDeviceId.toUpperCase(Locale.getDefault());
                ConfigStore.getInstance().cacheWithTimestamp(cacheKey, cachedDeviceId);
                return cachedDeviceId;
            }
            // Clearing the field means a rejected id is looked up again on the next call rather
            // than served from memory.
            cachedDeviceId = null;
        } catch (Exception e) {
            // Any exception in the lookups yields the fixed fallback string, the same value
            // returned for an id that fails validation.
            return fallback;
        }
        return fallback;
    }

    public static String getAdSource() {
        return AdUtils.getVersionName();
    }

    public static String getAppName(Context context) {
        // The label is looked up once; failures are swallowed, so null is returned until a lookup
        // succeeds.
        if (cachedAppName != null) return cachedAppName;
        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getApplicationLabel returns a CharSequence; if it is not a String the cast throws,
            // the catch absorbs it and the field stays null.
            cachedAppName = (String) pm.getApplicationLabel(info);
        } catch (Exception ignore) {
        }
        return cachedAppName;
    }

    /**
     * Splits the id on a decoded separator, which split treats as a regular expression. The id is
     * accepted only if this yields at least 20 pieces and at least one piece differs from a
     * decoded constant; an id made entirely of that constant is rejected.
     */
    private static boolean isValidImei(String imei) {
        if (TextUtils.isEmpty(imei)) return false;
        String[] parts = imei.split(decrypt_string.decrypt(new int[]{36188, 102}));
        if (parts == null || parts.length < 20) return false;
        for (String part : parts) {
            if (!decrypt_string.decrypt(new int[]{63672, 136, 136}).equals(part)) {
                return true;
            }
        }
        return false;
    }

    public static String getPlatform() {
        return decrypt_string.decrypt(new int[]{13683, 69, 93, 71, 93, 64, 93, 67});
    }

    public static String getOsName() {
        return decrypt_string.decrypt(new int[]{11511, 152, 135, 146, 153, 168, 153, 146, 128, 132});
    }

    public static String getChannelName() {
        return decrypt_string.decrypt(new int[]{3174, 87, 85, 81, 87});
    }
}
