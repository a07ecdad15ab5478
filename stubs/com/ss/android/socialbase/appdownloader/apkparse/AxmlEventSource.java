// Stand-in for the APK parser's event-source interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.apkparse;

public interface AxmlEventSource {
    int getLineNumber();

    String describe();

    int getDepth();
}
