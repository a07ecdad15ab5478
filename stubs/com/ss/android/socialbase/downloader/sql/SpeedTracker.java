// Stand-in for the bundled download engine's SpeedTracker (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;


public class SpeedTracker {
    public long bytesBetween(long p0, long p1) {
        return 0;
    }
    public void record(long p0, long p1) {
        
    }
}
