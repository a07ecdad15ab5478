// Stand-in for the bundled download engine's DownloadCoreProviderImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.IChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.network.NetworkQuality;

public class DownloadCoreProviderImpl implements IChunkAdjustCalculator {
    public int adjustChunkCount(int p0, NetworkQuality p1) {
        return 0;
    }
}
