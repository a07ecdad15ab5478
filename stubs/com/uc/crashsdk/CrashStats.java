// Stand-in for the crash SDK's stats task handler (outside code, not in this source).
package com.uc.crashsdk;

public class CrashStats {
    public static void handleTask(int taskCode) {
    }
}
