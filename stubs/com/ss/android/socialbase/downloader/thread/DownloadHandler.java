// Stand-in for the bundled download engine's DownloadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;


public class DownloadHandler {
    public DownloadHandler(String p0) {
    }
    public void post(Runnable p0) {
        
    }
    public void postDelayed(Runnable p0, long p1) {
        
    }
    public Object quit() {
        return null;
    }
    public void start() {
        
    }
}
