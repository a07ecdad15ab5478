// Stand-in for the analytics SDK's environment checks (outside code, not in this source): a domestic,
// unblocked build that may use the network, described from android.os.Build and the default locale.
package com.xiaomi.onetrack.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class CheckUtils {
    private CheckUtils() {}

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether the caller named by tag must skip its network work; nothing is skipped here. */
    public static boolean shouldSkip(String tag) {
        return false;
    }

    public static boolean isBlocked(String tag) {
        return false;
    }

    public static boolean shouldUseDeviceId() {
        return false;
    }

    public static boolean isInternationalBuild() {
        return false;
    }

    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
