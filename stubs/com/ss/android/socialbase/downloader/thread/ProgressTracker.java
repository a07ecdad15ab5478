// Stand-in for the bundled download engine's ProgressTracker (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;


public class ProgressTracker {
    public boolean onBytesWritten(int p0) {
        return false;
    }
}
