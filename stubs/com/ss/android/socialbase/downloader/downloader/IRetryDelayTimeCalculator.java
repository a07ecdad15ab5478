// Stand-in for the bundled download engine's IRetryDelayTimeCalculator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface IRetryDelayTimeCalculator {
    default long getValueAt(int p0, int p1) { return 0; }
}
