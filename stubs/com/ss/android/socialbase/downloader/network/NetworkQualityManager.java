// Stand-in for the bundled download engine's NetworkQualityManager (outside code, not in this source): hands out the engine facade, which gives the current network quality.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;

public class NetworkQualityManager {
    public static Downloader getInstance() {
        return Downloader.getInstance(DownloadManager.getAppContext());
    }
}
