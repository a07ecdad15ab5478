// Stand-in for the app-downloader's vendor install-rule checker (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.environment;

import android.content.Context;

import org.json.JSONObject;

public class DownloadRuleChecker {
    // Vendor-specific install rules need device services that are unavailable here: no rule applies.
    public static boolean isRuleAllowed(JSONObject rule) {
        return false;
    }

    // Writing into a vendor installer's fields is unavailable here.
    public static boolean injectContextField(JSONObject globalJson, Context context, String value) {
        return false;
    }
}
