/*
 * Builds request URLs by putting the base URL from the app settings in front of a path, or a fixed
 * decoded default when that setting is null or empty.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

public class UrlPrefixHelper {
    public static String withBaseUrl(String path) {
        String base = AppContext.getSettings().getBaseUrl();
        if (TextUtils.isEmpty(base)) {
            return decrypt_string.decrypt(new int[]{33507, 139, 151, 151, 147, 144, 217, 204, 204, 144, 133, 208, 206, 133, 134, 206, 151, 140, 144, 205, 147, 132, 143, 144, 151, 130, 151, 147, 206, 151, 140, 150, 151, 138, 130, 140, 205, 128, 140, 142, 204, 140, 129, 137, 204, 128, 144, 137, 206, 144, 135, 136, 206, 144, 151, 130, 151, 138, 128, 204, 128, 144, 137, 188, 130, 144, 144, 134, 151, 144, 204}) + path;
        } else {
            // The path is joined as given, so any separator between base and path must already be
            // in one of them.
            return base + path;
        }
    }
}
