// Stand-in for the crash SDK's process environment (outside code, not in this source).
package com.uc.crashsdk;

import android.app.Application;
import android.content.Context;

import com.uc.crashsdk.crypto.FileUtil2;

public class CrashEnvironment {

    public static String getProcessName() {
        String name = Application.getProcessName();
        if (name == null || name.length() == 0) {
            Context context = FileUtil2.getContext();
            return context == null ? "" : context.getPackageName();
        }
        return name;
    }

    public static String getMainProcessName() {
        Context context = FileUtil2.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static void ensureInitialized() {
        if (AppState.mainProcessName == null) {
            AppState.mainProcessName = getMainProcessName();
        }
    }

    public static boolean shouldIgnoreLifecycle() {
        return false;
    }

    public static boolean isForcedEnabled() {
        return false;
    }

    public static String getEnvironmentInfo() {
        return getProcessName();
    }

    public static void setRemoteValue(String value) {
    }

    public static void setRemoteOption(String value) {
    }

    public static boolean executeTask(int taskCode, Object[] args) {
        return false;
    }

    public static void handleTask(int taskCode, Object[] args) {
    }
}
