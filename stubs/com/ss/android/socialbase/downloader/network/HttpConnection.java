// Stand-in for the bundled download engine's HttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public interface HttpConnection {
    void cancel();
    void disconnect();
    String getHeader(String p0);
    int getResponseCode();
    String getResponseHeaderField(String p0);
}
