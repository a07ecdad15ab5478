// Stand-in for the app-downloader's install interception continuation (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

public interface InstallInterceptCallback {
    void onContinue();
}
