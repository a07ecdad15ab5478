// Stand-in for the bundled download engine's DownloadResponse (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.InputStream;

public class DownloadResponse {
    private InputStream fInputStream;
    public InputStream getInputStream() {
        return fInputStream;
    }
}
