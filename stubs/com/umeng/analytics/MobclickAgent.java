// Stand-in for the analytics SDK's event agent (outside code, not in this source).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Holds the signed-in profile and page mode, and logs; nothing is sent anywhere. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static String profileId;
    private static String profileProvider;
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void onProfileSignIn(String provider, String id) {
        profileProvider = provider;
        profileId = id;
        Log.d(TAG, "signIn " + provider + " " + id);
    }

    public static void onProfileSignOff() {
        profileProvider = null;
        profileId = null;
    }

    public static String getProfileId() {
        return profileId;
    }

    public static String getProfileProvider() {
        return profileProvider;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }
}
