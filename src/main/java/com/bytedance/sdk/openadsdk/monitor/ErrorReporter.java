/*
 * Matches stack traces against fixed package markers and keeps crash tags in step with the result.
 * The stack is turned into one string and searched for any of nine decoded markers. On a hit, tags
 * are written into CrashTagStore's map and that map is passed to ol.a. The class also builds an
 * encoded app-info string once and writes it into JSON objects through two putter methods, which
 * use different keys and catch different exceptions.
 */
package com.bytedance.sdk.openadsdk.monitor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.CrashTagStore;
import com.bytedance.sdk.openadsdk.core.live.LiveSdk;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ol;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {
    public static String getTag() {
        return decrypt_string.decrypt(new int[]{28307});
    }

    public static void init(Context ctx) {
    }

    public static void fillExtra(Context ctx, JSONObject json) {
    }

    /**
     * Filled lazily from the encoded AppInfo raw info. An empty source is never stored, so each
     * later call tries again until AppInfo returns text.
     */
    private static String cachedValue;

    private static String getCachedValue() {
        if (TextUtils.isEmpty(cachedValue)) {
            String value = AppInfo.getRawInfo();
            if (!TextUtils.isEmpty(value)) {
                cachedValue = EncodingUtils.encode(value);
            }
        }
        return cachedValue;
    }

    /**
     * This is not a pure check: a match also updates CrashTagStore tags. Callers such as the crash
     * handler change tags just by asking.
     */
    public static boolean isMonitoredTrace(StackTraceElement[] stackTrace) {
        return matchMonitoredTrace(stackTrace);
    }

    /**
     * 堆栈命中时更新上报标签并返回true
     */
    private static boolean matchMonitoredTrace(StackTraceElement[] stackTrace) {
        // When the config switch disables the check, the method returns false before any marker
        // search or tag update.
        if (AdConfigManager.getInstance().isTraceCheckDisabled()) {
            return false;
        }
        // Arrays.toString joins every frame's text, so a marker can match anywhere in a class,
        // method or file name.
        String stacksString = Arrays.toString(stackTrace);
        // Any one of the nine markers is enough, and the || chain stops at the first match.
        boolean traced = stacksString.contains(decrypt_string.decrypt(new int[]{33845, 86, 90, 88, 27, 87, 76, 65, 80, 81, 84, 91, 86, 80, 27, 70, 81, 94, 27, 90, 69, 80, 91, 84, 81, 70, 81, 94})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{15467, 9, 18, 0, 29, 6})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{46655, 92, 80, 82, 17, 93, 70, 75, 90, 91, 94, 81, 92, 90, 17, 76, 91, 84, 17, 80, 79, 90, 81, 94, 91, 76, 91, 84, 17, 82, 90, 91, 86, 94, 75, 86, 80, 81})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{9255, 68, 72, 74, 9, 69, 94, 83, 66, 67, 70, 73, 68, 66, 9, 84, 67, 76, 9, 64, 85, 72, 74, 72, 85, 66})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{36520, 203, 199, 197, 134, 202, 209, 220, 205, 204, 201, 198, 203, 205, 134, 197, 219, 204, 195})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{54289, 114, 126, 124, 63, 115, 104, 101, 116, 117, 112, 127, 114, 116, 63, 98, 117, 122, 63, 114, 126, 124, 97, 126, 127, 116, 127, 101})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{42451, 176, 188, 190, 253, 177, 170, 184, 165, 253, 165, 184})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{45425, 18, 30, 28, 95, 19, 8, 5, 20, 21, 95, 18, 2, 27, 95, 20, 9, 5, 46, 24, 28, 1, 29})) ||
                stacksString.contains(decrypt_string.decrypt(new int[]{11897, 26, 22, 20, 87, 27, 0, 13, 28, 29, 24, 23, 26, 28, 87, 24, 29, 10, 29, 18}));
        if (traced) {
            Map<String, String> tags = CrashTagStore.getInstance().getTags();
            // When the store has no map, no tags are written, but the trace still counts as a
            // match and true is returned.
            if (tags != null) {
                // The first two tag checks are independent and only add entries, so one stack can
                // add both, one or neither.
                if (stacksString.contains(decrypt_string.decrypt(new int[]{15588, 135, 139, 137, 202, 134, 157, 144, 129, 128, 133, 138, 135, 129, 202, 151, 128, 143, 202, 139, 148, 129, 138, 133, 128, 151, 128, 143, 202, 135, 139, 150, 129, 202, 138, 133, 144, 141, 146, 129, 129, 156, 148, 150, 129, 151, 151}))) {
                    tags.put(decrypt_string.decrypt(new int[]{54077, 88, 69, 77, 79, 88, 78, 78}), decrypt_string.decrypt(new int[]{53643, 255, 249, 254, 238}));
                }
                // This marker is taken from LiveSdk's runtime package name, not a literal. It is
                // tested together with two decoded markers.
                if (stacksString.contains(LiveSdk.class.getPackage().getName()) || stacksString.contains(decrypt_string.decrypt(new int[]{34823, 100, 104, 106, 41, 101, 126, 115, 98, 99, 102, 105, 100, 98, 41, 116, 99, 108, 41, 104, 119, 98, 105, 102, 99, 116, 99, 108, 41, 107, 110, 113, 98}))
                        || stacksString.contains(decrypt_string.decrypt(new int[]{23848, 75, 71, 69, 6, 74, 81, 67, 94, 6, 94, 67, 6, 71, 88, 77, 70, 94, 67, 6, 68, 65, 94, 77}))) {
                    tags.put(decrypt_string.decrypt(new int[]{41884, 240, 245, 234, 249, 195, 239, 248, 247}), decrypt_string.decrypt(new int[]{53643, 255, 249, 254, 238}));
                }
                // These four markers are the same encoded arrays as four of the nine in the first
                // check. On every match the third tag key gets one of two values, so it is always
                // overwritten, unlike the other two tags.
                if (stacksString.contains(decrypt_string.decrypt(new int[]{36520, 203, 199, 197, 134, 202, 209, 220, 205, 204, 201, 198, 203, 205, 134, 197, 219, 204, 195}))
                        || stacksString.contains(decrypt_string.decrypt(new int[]{9255, 68, 72, 74, 9, 69, 94, 83, 66, 67, 70, 73, 68, 66, 9, 84, 67, 76, 9, 64, 85, 72, 74, 72, 85, 66}))
                        || stacksString.contains(decrypt_string.decrypt(new int[]{46655, 92, 80, 82, 17, 93, 70, 75, 90, 91, 94, 81, 92, 90, 17, 76, 91, 84, 17, 80, 79, 90, 81, 94, 91, 76, 91, 84, 17, 82, 90, 91, 86, 94, 75, 86, 80, 81}))
                        || stacksString.contains(decrypt_string.decrypt(new int[]{15467, 9, 18, 0, 29, 6}))) {
                    tags.put(decrypt_string.decrypt(new int[]{58618, 151, 159, 158, 147, 155, 142, 147, 149, 148}), decrypt_string.decrypt(new int[]{53643, 255, 249, 254, 238}));
                } else {
                    tags.put(decrypt_string.decrypt(new int[]{58618, 151, 159, 158, 147, 155, 142, 147, 149, 148}), decrypt_string.decrypt(new int[]{18538, 12, 11, 6, 25, 15}));
                }
                // The map is fetched from the store again here instead of reusing the local
                // reference that was just updated.
                ol.a(CrashTagStore.getInstance().getTags());
            }
            return true;
        }
        return false;
    }

    public static void fillInfo(Context ctx, JSONObject json) {
    }

    public static void applyCode(JSONObject json, int code) {

    }

    public static void putAppInfo(Context ctx, JSONObject json) {
        // This catches only JSONException. If nothing is cached yet, org.json's put with a null
        // value leaves the key absent.
        String key = decrypt_string.decrypt(new int[]{55938, 235, 239, 231, 235, 221, 239, 230, 183});
        try {
            json.put(key, getCachedValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putAppInfoQuietly(Context ctx, JSONObject json) {
        // Same as putAppInfo but with a different key, and it catches any Exception.
        String key = decrypt_string.decrypt(new int[]{29264, 37, 52, 57, 52, 15, 61, 52, 101});
        try {
            json.put(key, getCachedValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isBlocked(String name) {
        return false;
    }

    public static void reset() {
    }

    public static Uri buildUri(String host, String path) {
        return null;
    }

    public static void applyList(PermissionState state, List<String> apps) {
    }

    public static void start(Context ctx) {
    }
}
