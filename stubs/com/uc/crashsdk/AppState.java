// Stand-in for the crash SDK's app state holder (outside code, not in this source).
package com.uc.crashsdk;

public class AppState {
    public static String mainProcessName;

    public static void refresh(boolean force) {
        if (force || mainProcessName == null) {
            mainProcessName = CrashEnvironment.getMainProcessName();
        }
    }
}
