// Stand-in for the analytics SDK's event agent (outside code, not in this source).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Logs; nothing is sent anywhere. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void onProfileSignIn(String provider, String id) {
        Log.d(TAG, "signIn " + provider + " " + id);
    }

    public static void onProfileSignOff() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }
}
