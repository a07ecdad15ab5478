// Stand-in for the bundled download engine's BaseDownloadHttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDownloadHttpConnection implements HttpResponse {
    private String fExtraInfo;
    private InputStream fInputStream;
    private int fResponseCode;
    public void cancel() {
        
    }
    public String getExtraInfo() {
        return fExtraInfo;
    }
    public String getHeader(String p0) {
        return null;
    }
    public InputStream getInputStream() throws IOException {
        return fInputStream;
    }
    public int getResponseCode() throws IOException {
        return fResponseCode;
    }
    public void release() {
        
    }
}
