// Stand-in for the ad mediation SDK's entry point (outside code, not in this source).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Starts the mediation service. Starting only records the app's ids, so it succeeds; the loaders
 * then answer every request with "no fill".
 */
public final class MiMoNewSdk {
    private static Context appContext;
    private static String appId;
    private static boolean initialized;

    private MiMoNewSdk() {
    }

    public static void init(Context context, String id, String appToken, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        appContext = context;
        appId = id;
        initialized = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }
}
