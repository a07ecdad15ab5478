// Stand-in for the bundled download engine's DefaultHttpResponse (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public abstract class DefaultHttpResponse implements HttpResponse {
    public String getHeader(String p0) {
        return null;
    }
}
