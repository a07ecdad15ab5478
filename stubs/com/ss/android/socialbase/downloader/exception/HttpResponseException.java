// Stand-in for the bundled download engine's HttpResponseException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class HttpResponseException extends BaseException {
    public HttpResponseException(int p0, int p1, String p2) {
    }
}
