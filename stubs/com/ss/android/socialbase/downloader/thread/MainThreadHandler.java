// Stand-in for the bundled download engine's callback handler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message message);
    }

    private final MessageCallback callback;

    public MainThreadHandler(Looper looper, MessageCallback callback) {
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
