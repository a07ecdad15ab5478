// Stand-in for the bundled download engine's IChunkAdjustCalculator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.NetworkQuality;

public interface IChunkAdjustCalculator {
    default int adjustChunkCount(int p0, NetworkQuality p1) { return 0; }
}
