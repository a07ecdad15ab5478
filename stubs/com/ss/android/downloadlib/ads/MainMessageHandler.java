// Stand-in for the app-download library's main-thread handler that forwards messages to a callback (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainMessageHandler extends Handler {
    public interface DownloadHandlerCallback {
        void handleMessage(Message message);
    }

    private final DownloadHandlerCallback callback;

    public MainMessageHandler(Looper looper, DownloadHandlerCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
