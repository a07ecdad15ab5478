/*
 * Sends a tracking URL taken from an ad's extra info through AppContext's tracker, after filling
 * placeholders in it. The public entry points post the work to the pool when called on the main
 * looper and otherwise run it inline. The two private workers require a type field equal to 2,
 * read the URL, replace a value placeholder (and, in the params variant, two text placeholders),
 * then call fillUrlMacro. fillUrlMacro substitutes a URL-encoded field parsed from the ad's
 * response data, first appending a query fragment when the parser reports a type code other than
 * 3.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class TrackingHelper {

    /**
     * Nothing is sent when the info or its extra map is null, the type is missing or not 2, or the
     * URL is empty. A non-numeric type throws NumberFormatException, which the catch swallows.
     */
    private static void doTrack(AdInfo adInfo, Double value) {
        if (adInfo == null || adInfo.getExtraInfo() == null) {
            return;
        }

        try {
            Map<String, Object> common = adInfo.getExtraInfo();

            Object type = common.get(decrypt_string.decrypt(new int[]{29787, 40, 63, 48, 4, 57, 50, 63, 63, 50, 53, 60, 4, 47, 34, 43, 62}));
            // only the value 2 is handled here
            if (type == null || Integer.parseInt(type.toString()) != 2) {
                return;
            }

            Map<String, Object> tracking = adInfo.getExtraInfo();

            // A non-String value under this key throws ClassCastException, which the catch also
            // swallows.
            String trackUrl = (String) tracking.get(decrypt_string.decrypt(new int[]{1482, 164, 191, 184, 166}));

            if (TextUtils.isEmpty(trackUrl)) {
                return;
            }

            // A value of 1.5 becomes "1.5" through String.valueOf, replacing every occurrence of
            // the placeholder. A null value leaves the placeholder in the URL.
            if (value != null) {
                trackUrl = trackUrl.replace(decrypt_string.decrypt(new int[]{22875, 127, 32, 26, 14, 24, 15, 18, 20, 21, 4, 25, 18, 31, 4, 15, 20, 4, 12, 18, 21, 38}), String.valueOf(value));
            }

            String responseMacro = decrypt_string.decrypt(new int[]{26830, 234, 181, 143, 155, 141, 154, 135, 129, 128, 145, 139, 150, 154, 179});
            trackUrl = fillUrlMacro(adInfo, trackUrl, responseMacro);

            AppContext.getTracker().track(trackUrl);

        } catch (Throwable t) {

        }

    }

    /**
     * On the main looper the work is handed to the pool through trackSync, keeping tracking off
     * the main thread. On any other thread it runs inline.
     */
    public static void track(AdInfo adInfo, Double value) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{15676, 75, 85, 82})) {
                @Override
                public void run() {
                    trackSync(adInfo, value);
                }
            });
        } else {
            doTrack(adInfo, value);
        }
    }

    /**
     * Runs doTrack on the caller's thread with no looper check.
     */
    public static void trackSync(AdInfo adInfo, Double value) {
        doTrack(adInfo, value);
    }

    public static void trackSyncWithParams(AdInfo adInfo, Double value, String text, String extraText) {
        doTrackWithParams(adInfo, value, text, extraText);
    }

    /**
     * Same main-looper dispatch as track, for the variant that also fills the two text
     * placeholders.
     */
    public static void trackWithParams(AdInfo adInfo, Double value, String text, String extraText) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{31538, 94, 93, 65, 65})) {
                @Override
                public void run() {
                    trackSyncWithParams(adInfo, value, text, extraText);
                }
            });
        } else {
            doTrackWithParams(adInfo, value, text, extraText);
        }
    }


    /**
     * The URL is returned unchanged when it lacks the macro, so the response data is parsed only
     * when substitution is needed.
     */
    private static String fillUrlMacro(AdInfo adInfo, String url, String macro) throws Exception {
        if (adInfo == null || url == null || !url.contains(macro)) {
            return url;
        }
        String responseData = adInfo.getResponseData();
        int typeCode = 3;
        String rawGD = decrypt_string.decrypt(new int[]{13834});
        // The pair's second element is read as a JSONObject and its first as an Integer. When the
        // pair is null, the defaults of code 3 and the constant string stand.
        Pair pair = AdResponseParser.getInstance().parseSafe(responseData, false);
        if (pair != null) {
            if (pair.second != null) {
                rawGD = ((JSONObject) pair.second).optString(decrypt_string.decrypt(new int[]{41065, 4, 12, 26, 26, 8, 14, 12}));
            }
            if (pair.first != null) {
                // A first element that is not an Integer throws out of this method, and the
                // caller's catch then drops the whole tracking call.
                typeCode = (Integer) pair.first;
            }
        }
        // For any code other than 3, one fragment is appended when the URL has no query and a
        // different one when it already has one. A malformed URL only prints the trace and skips
        // the append.
        if (typeCode != 3) {
            try {
                String query = new URL(url).getQuery();
                boolean isEmpty = TextUtils.isEmpty(query);
                if (isEmpty) {
                    url += decrypt_string.decrypt(new int[]{479, 224, 190, 189, 176, 173, 171, 128, 190, 186, 172, 226, 238});
                } else {
                    url += decrypt_string.decrypt(new int[]{64016, 54, 113, 114, 127, 98, 100, 79, 113, 117, 99, 45, 33});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The field is URL-encoded with the charset name from decrypt_string, and String.replace
        // substitutes every occurrence of the macro.
        String encodeData = URLEncoder.encode(rawGD, decrypt_string.decrypt(new int[]{40670, 139, 138, 152, 243, 230}));
        return url.replace(macro, encodeData);
    }

    //监测宏替换
    private static void doTrackWithParams(AdInfo adInfo, Double value, String text, String extraText) {
        // Uses the same checks as doTrack. Replacement runs in the order value, text, extraText,
        // then the response macro, so a substituted text that contains a later placeholder gets
        // replaced as well.
        if (adInfo == null || adInfo.getExtraInfo() == null) {
            return;
        }

        try {
            Map<String, Object> common = adInfo.getExtraInfo();

            Object type = common.get(decrypt_string.decrypt(new int[]{6515, 0, 23, 24, 44, 17, 26, 23, 23, 26, 29, 20, 44, 7, 10, 3, 22}));
            // only the value 2 is handled here
            if (type == null || Integer.parseInt(type.toString()) != 2) {
                return;
            }

            Map<String, Object> tracking = adInfo.getExtraInfo();

            String trackUrl = (String) tracking.get(decrypt_string.decrypt(new int[]{19615, 243, 234, 237, 243}));

            if (TextUtils.isEmpty(trackUrl)) {
                return;
            }
            if (value != null) {
                trackUrl = trackUrl.replace(decrypt_string.decrypt(new int[]{1983, 155, 196, 254, 234, 252, 235, 246, 240, 241, 224, 239, 237, 246, 252, 250, 194}), String.valueOf(value));
            }
            // Each null text argument leaves its placeholder untouched in the URL.
            if (text != null) {
                trackUrl = trackUrl.replace(decrypt_string.decrypt(new int[]{13229, 137, 214, 236, 248, 238, 249, 228, 226, 227, 242, 225, 226, 254, 254, 208}), text);
            }
            if (extraText != null) {
                trackUrl = trackUrl.replace(decrypt_string.decrypt(new int[]{50533, 65, 30, 36, 48, 38, 49, 44, 42, 43, 58, 50, 44, 43, 43, 32, 55, 24}), extraText);
            }

            String responseMacro = decrypt_string.decrypt(new int[]{65297, 53, 106, 80, 68, 82, 69, 88, 94, 95, 78, 84, 73, 69, 108});
            trackUrl = fillUrlMacro(adInfo, trackUrl, responseMacro);

            AppContext.getTracker().track(trackUrl);

        } catch (Throwable ignored) {
        }
    }
}
