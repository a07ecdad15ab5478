// Stand-in for the app-download library's privacy policy page launcher (outside code, not in this source).
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.util.Log;

public class AppPrivacyPolicyActivity {
    // The policy page content comes from the ad vendor's service, which is not available here.
    public static void start(Activity activity, long downloadId) {
        Log.d("AppPrivacyPolicy", "privacy page unavailable for " + downloadId);
    }
}
