// Stand-in for the ad mediation SDK's entry point (outside code, not in this source).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * The mediation service is not here: init records the app's ids and answers "unavailable" through
 * the listener's onFailed; the loaders answer every request with "no fill". Only a test's own call
 * to setInitSucceeds may change the init answer.
 */
public final class MiMoNewSdk {
    private static boolean initialized;
    private static boolean initSucceeds;
    /** The code that init reports: no mediation service to start. */
    public static final int INIT_UNAVAILABLE = -1;

    private MiMoNewSdk() {
    }

    /** For tests: whether the next init calls answer onSuccess instead of onFailed. */
    public static void setInitSucceeds(boolean value) {
        initSucceeds = value;
    }

    public static void init(Context context, String id, String appToken, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        initialized = initSucceeds;
        if (listener == null) {
            return;
        }
        if (initSucceeds) {
            listener.onSuccess();
        } else {
            listener.onFailed(INIT_UNAVAILABLE);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
