// Stand-in for the app-downloader's notification permission result callback (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

public interface NotificationPermissionCallback {
    void onProceed();

    void onCancel();
}
