// Stand-in for the bundled download engine's AdDownloadCheckerImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;

public class AdDownloadCheckerImpl implements IRetryDelayTimeCalculator {
    public long getValueAt(int p0, int p1) {
        return 0;
    }
}
