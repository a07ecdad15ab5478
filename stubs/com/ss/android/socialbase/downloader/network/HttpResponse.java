// Stand-in for the bundled download engine's HttpResponse (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public class HttpResponse {
    public String getHeader(String p0) {
        return null;
    }
}
