// Stand-in for the bundled download engine's SegmentReader (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.concurrent.Future;

public class SegmentReader implements Runnable {
    private long fCurrentOffset;
    private long fCurrentPosition;
    private boolean fFinished;
    private long fReadOffset;
    private long fSpeed;
    public SegmentReader(DownloadInfo p0, SegmentManager p1, BufferPool p2, DownloadKey p3, int p4) {
    }
    public long bytesRead;
    public int index;
    public DownloadKey key;
    public long lastActiveTime;
    public Segment segment;
    public long startTime;
    public Object activate() {
        return null;
    }
    public boolean assignKey(DownloadKey p0) {
        return false;
    }
    public void cancel() {
        
    }
    public Object detach() {
        return null;
    }
    public long getCurrentOffset() {
        return fCurrentOffset;
    }
    public long getCurrentPosition() {
        return fCurrentPosition;
    }
    public long getReadOffset() {
        return fReadOffset;
    }
    public long getSpeed() {
        return fSpeed;
    }
    public boolean isFinished() {
        return fFinished;
    }
    public void run() {
        
    }
    public void setFinished(boolean p0) {
        this.fFinished = p0;
    }
    public void setFuture(Future p0) {
    }
    public void setStale(boolean p0) {
    }
    public void setWaiting(boolean p0) {
    }
    public long speedBetween(long p0, long p1) {
        return 0;
    }
    public Object tick(long p0) {
        return null;
    }
    public boolean tryExtend(long p0) {
        return false;
    }
}
