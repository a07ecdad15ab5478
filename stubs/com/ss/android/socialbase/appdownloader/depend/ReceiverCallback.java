// Stand-in for the app-downloader's receiver registration callback (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

public interface ReceiverCallback {
    void onRegistered();

    void onUnregistered();
}
