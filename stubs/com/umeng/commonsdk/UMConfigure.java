// Stand-in for the analytics SDK's configuration entry (outside code, not in this source).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/** Keeps the settings it is given and logs; no analytics service is contacted. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.d(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) Log.d(TAG, "init type " + deviceType);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    /** No device-id service here: the listener is told there is no OAID (null). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid(null);
        }
    }
}
