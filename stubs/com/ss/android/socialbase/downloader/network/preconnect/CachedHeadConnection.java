// Stand-in for the bundled download engine's CachedHeadConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.preconnect;

import com.ss.android.socialbase.downloader.network.HttpConnection;
import java.io.IOException;

public abstract class CachedHeadConnection implements HttpConnection {
    private int fResponseCode;
    public void cancel() {
        
    }
    public void disconnect() {
        
    }
    public int getResponseCode() throws IOException {
        return fResponseCode;
    }
    public String getResponseHeaderField(String p0) {
        return null;
    }
}
