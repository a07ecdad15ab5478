// Stand-in for the bundled download engine's HttpResponse (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public interface HttpResponse extends HttpConnection {
    default String getHeader(String p0) { return null; }
}
