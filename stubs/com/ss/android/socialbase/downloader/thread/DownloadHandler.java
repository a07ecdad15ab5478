// Stand-in for the bundled download engine's DownloadHandler (outside code, not in this source): a named worker thread that runs what is posted to it.
package com.ss.android.socialbase.downloader.thread;

import android.os.Handler;
import android.os.HandlerThread;

public class DownloadHandler {
    private final HandlerThread thread;
    private Handler handler;

    public DownloadHandler(String p0) {
        thread = new HandlerThread(p0);
    }
    public void post(Runnable p0) {
        handler.post(p0);
    }
    public void postDelayed(Runnable p0, long p1) {
        handler.postDelayed(p0, p1);
    }
    public Object quit() {
        return thread.quit();
    }
    public void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
