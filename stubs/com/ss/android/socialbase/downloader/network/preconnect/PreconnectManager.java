// Stand-in for the bundled download engine's PreconnectManager (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.preconnect;

import com.ss.android.socialbase.downloader.downloader.Downloader;

public class PreconnectManager {
    public static Downloader getInstance() {
        return null;
    }
}
