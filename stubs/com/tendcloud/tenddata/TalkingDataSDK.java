// Stand-in for the TalkingData analytics SDK entry (outside code, not in this source).
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the events it is given; nothing is sent anywhere. No device identifiers are available here
 * (empty answers).
 */
public class TalkingDataSDK {
    private static final String TAG = "TalkingDataSDK";
    private static final Map<String, Object> globalKV = new HashMap<>();
    private static boolean inited;
    private static boolean started;
    private static boolean verbose = true;

    public static void setConfig(TalkingDataSDKConfig c) {
    }

    public static void initSDK(Context context, String appId, String channel, String custom) {
        inited = true;
        Log.d(TAG, "initSDK " + appId + " " + channel);
    }

    public static void startA(Activity activity) {
        started = inited;
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void setVerboseLogDisable() {
        verbose = false;
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getOAID(Context context) {
        return "";
    }

    public static void onRegister(String id, TalkingDataProfile profile, String invitationCode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        if (verbose) Log.d(TAG, "onEvent " + eventId + " " + params);
    }

    public static void setGlobalKV(String key, Object value) {
        synchronized (globalKV) {
            globalKV.put(key, value);
        }
    }

    public static void removeGlobalKV(String key) {
        synchronized (globalKV) {
            globalKV.remove(key);
        }
    }

    public static boolean isStarted() {
        return started;
    }
}
