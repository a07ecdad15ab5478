// Stand-in for the crash SDK's client callback interface (outside code, not in this source).
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onLogGenerated(File logFile, String otherPathsJson);

    void onClientProcessLogGenerated(String processName, File logFile, String otherPathsJson);

    File onBeforeUploadLog(File logFile);

    void onCrashRestarting(boolean restarting);

    void onAddCrashStats(String name, int key, int count);

    String onGetCallbackInfo(String key, boolean isSync);
}
