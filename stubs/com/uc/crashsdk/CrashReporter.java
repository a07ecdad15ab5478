// Stand-in for the crash SDK's restart reporter (outside code, not in this source).
package com.uc.crashsdk;

public class CrashReporter {
    public static void onBeforeRestart(boolean restarting) {
        CrashCallbackDispatcher.notifyCrashRestarting(restarting);
    }
}
