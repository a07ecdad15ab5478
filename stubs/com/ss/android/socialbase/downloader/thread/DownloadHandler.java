// Stand-in for the bundled download engine's DownloadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;


public interface DownloadHandler {
    void post(Runnable p0);
    void postDelayed(Runnable p0, long p1);
    Object quit();
    void start();
}
