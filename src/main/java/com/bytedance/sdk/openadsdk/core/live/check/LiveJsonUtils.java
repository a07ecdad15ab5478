/*
 * Reports whether an ad's tracker info has a full URL starting with one of two fixed prefixes; a
 * null ad, null info or empty URL gives false.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.common.decrypt_string;

public class LiveJsonUtils {
    public static boolean isDeepLinkAd(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        return isDeepLinkUrl(adInfo.getDownloadTracker());
    }

    public static boolean isDeepLinkUrl(DeepLinkInfo deepLinkInfo) {
        if (deepLinkInfo == null) {
            return false;
        }
        String fullUrl = deepLinkInfo.getFullUrl();
        if (TextUtils.isEmpty(fullUrl)) {
            return false;
        }
        // startsWith is case-sensitive, so only an exact prefix match counts.
        return fullUrl.startsWith(decrypt_string.decrypt(new int[]{1502, 173, 176, 173, 173, 186, 181, 236, 237, 236, 231})) || fullUrl.startsWith(decrypt_string.decrypt(new int[]{27508, 7, 26, 7, 7, 16, 31, 69, 69, 70, 76}));
    }
}
