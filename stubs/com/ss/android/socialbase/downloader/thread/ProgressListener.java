// Stand-in for the bundled download engine's ProgressListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

public class ProgressListener {
    public ProgressListener(DownloadChunk p0, DownloadTask p1, DownloadTaskWorker p2) {
    }
    public ProgressListener(DownloadChunk p0, DownloadTask p1, IDownloadHttpConnection p2, DownloadTaskWorker p3) {
    }
    public void cancel() {
        
    }
    public void onConnected(String p0, HttpConnection p1, long p2) {
        
    }
    public void onSplit(long p0, long p1) {
        
    }
    public void onTotalBytes(long p0) {
        
    }
    public void pause() {
        
    }
}
