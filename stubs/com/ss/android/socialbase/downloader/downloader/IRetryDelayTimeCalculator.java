// Stand-in for the bundled download engine's IRetryDelayTimeCalculator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface IRetryDelayTimeCalculator {
    long calculateRetryDelayTime(long p0, int p1);
    long getValueAt(int p0, int p1);
}
