// Stand-in for the app-download library's open-through-delegate helper (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.content.Context;

import org.json.JSONObject;

public class AdOpenHelper {
    // Opening a market page through the delegate activity is a vendor service not available here.
    public static boolean openViaDelegate(Context context, Object request, String url, JSONObject extra, boolean fromUser, int action) {
        return false;
    }
}
