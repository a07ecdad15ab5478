// Stand-in for the bundled download engine's DownloadRecordManagerImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.IChunkCntCalculator;

public class DownloadRecordManagerImpl implements IChunkCntCalculator {
    public int getChunkCount(long p0) {
        return 0;
    }
}
