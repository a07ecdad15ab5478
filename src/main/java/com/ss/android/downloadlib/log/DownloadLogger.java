/*
 * Reports messages, errors and exceptions as events through the global link-click listener, at
 * levels 2, 3 and 1 respectively. Each event carries a message and a stack trace. A config flag
 * can turn every report off. When justShow is true in a debuggable app, the call throws a
 * DebugException before anything is reported. The shorter overloads pass justShow as true, and one
 * shared instance comes from InstanceHolder.
 */
package com.ss.android.downloadlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.download.api.log.ExceptionLogger;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.socialbase.appdownloader.environment.EnvironmentDetector;

import org.json.JSONObject;

public class DownloadLogger implements ExceptionLogger {

    public static DownloadLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public void log(String str) {
        log(true, str);
    }

    public void log(boolean justShow, String str) {
        if (!isDisabled()) {
            if (justShow) {
                throwIfDebuggable(new RuntimeException(str));
            }
            JSONObject jSONObject = new JSONObject();
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{8360, 197, 219, 207}), str);
            // The trace comes from a Throwable created here, so it records the path of this
            // logging call, not any earlier failure.
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{4143, 92, 91, 78, 76, 68}), getStackTrace(new Throwable()));
            DownloadGlobals.getLinkClickListener().onLinkClick(decrypt_string.decrypt(new int[]{17750, 37, 51, 36, 32, 63, 53, 51, 9, 34, 34, 50, 57, 33, 56, 58, 57, 55, 50, 51, 36}), 2, jSONObject);
        }
    }

    public void logError(String str) {
        logError(true, str);
    }

    @Override
    public void logException(Throwable th, String str) {
        logException(true, th, str);
    }

    public void logError(boolean justShow, String str) {
        if (!isDisabled()) {
            if (justShow) {
                throwIfDebuggable(new RuntimeException(str));
            }
            JSONObject jSONObject = new JSONObject();
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{4582, 139, 149, 129}), str);
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{63789, 94, 89, 76, 78, 70}), getStackTrace(new Throwable()));
            DownloadGlobals.getLinkClickListener().onLinkClick(decrypt_string.decrypt(new int[]{59135, 140, 154, 141, 137, 150, 156, 154, 160, 139, 139, 155, 144, 136, 145, 147, 144, 158, 155, 154, 141}), 3, jSONObject);
        }
    }

    public void logException(boolean justShow, Throwable th, String str) {
        if (!isDisabled()) {
            // A null Throwable becomes a fresh one so that throwing and tracing always have an
            // object. Its message is null, so an empty str stays null afterwards.
            if (th == null) {
                th = new Throwable();
            }
            if (justShow) {
                throwIfDebuggable(th);
            }
            JSONObject jSONObject = new JSONObject();
            // str falls back to the Throwable's message only when it is null or empty.
            if (TextUtils.isEmpty(str)) {
                str = th.getMessage();
            }
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{21770, 103, 121, 109}), str);
            AdEventUtils.safePut(jSONObject, decrypt_string.decrypt(new int[]{35014, 181, 178, 167, 165, 173}), Log.getStackTraceString(th));
            DownloadGlobals.getLinkClickListener().onLinkClick(decrypt_string.decrypt(new int[]{45620, 71, 81, 70, 66, 93, 87, 81, 107, 64, 64, 80, 91, 67, 90, 88, 91, 85, 80, 81, 70}), 1, jSONObject);
        }
    }

    // Fails fast in debuggable builds so problems surface during development
    private void throwIfDebuggable(Throwable th) {
        // A non-debuggable app skips the throw and goes on to report normally.
        if (EnvironmentDetector.isDebuggable(DownloadGlobals.getContext())) {
            throw new DebugException(th);
        }
    }

    // Reporting is active only while the config flag equals 1
    private boolean isDisabled() {
        // optInt gives 1 for a missing key, so reporting is on by default.
        return DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{15740, 25, 18, 29, 30, 16, 25, 35, 17, 19, 18, 21, 8, 19, 14}), 1) != 1;
    }

    /**
     * Returns null if Log.getStackTraceString throws, so callers may store a null trace.
     */
    public static String getStackTrace(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception e) {
            return null;
        }
    }

    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized, which happens on the first
         * getInstance call.
         */
        private static DownloadLogger instance = new DownloadLogger();

        public static DownloadLogger getInstance() {
            return instance;
        }
    }
}
