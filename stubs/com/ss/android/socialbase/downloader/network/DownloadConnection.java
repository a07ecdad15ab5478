// Stand-in for the bundled download engine's DownloadConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.InputStream;

public class DownloadConnection {
    private InputStream fInputStream;
    public void cancel() {
        
    }
    public InputStream getInputStream() {
        return fInputStream;
    }
}
