// Stand-in for the analytics SDK's preferences (outside code, not in this source): kept in the app's
// SharedPreferences.
package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.onetrack.appinfo.PackageUtil2;

public final class PrefsUtil {
    private static final String COMMON_CONFIG = "common_config";
    private static final String COMMON_CONFIG_META = "common_config_meta";
    private static final String NEXT_CONFIG_TIME = "next_config_time";
    private static final String SECRET_KEY = "secret_key";
    private static final String SECRET_KEY_TIME = "secret_key_time";

    private PrefsUtil() {}

    private static SharedPreferences prefs() {
        return PackageUtil2.getAppContext().getSharedPreferences("onetrack_prefs", Context.MODE_PRIVATE);
    }

    public static String getCommonConfig() {
        return prefs().getString(COMMON_CONFIG, "");
    }

    public static void setCommonConfig(String config) {
        prefs().edit().putString(COMMON_CONFIG, config).apply();
    }

    public static void setCommonConfigMeta(String meta) {
        prefs().edit().putString(COMMON_CONFIG_META, meta).apply();
    }

    public static long getNextConfigTime() {
        return prefs().getLong(NEXT_CONFIG_TIME, 0L);
    }

    public static void setNextConfigTime(long time) {
        prefs().edit().putLong(NEXT_CONFIG_TIME, time).apply();
    }

    public static String getSecretKey() {
        return prefs().getString(SECRET_KEY, "");
    }

    public static void setSecretKey(String key) {
        prefs().edit().putString(SECRET_KEY, key).apply();
    }

    public static void setSecretKeyTime(long time) {
        prefs().edit().putLong(SECRET_KEY_TIME, time).apply();
    }
}
