// Stand-in for the bundled download engine's NetworkQualityManager (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.downloader.Downloader;

public class NetworkQualityManager {
    public static Downloader getInstance() {
        return null;
    }
}
