// Stand-in for the bundled download engine's HTTP response with a body (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends HttpConnection {
    InputStream getInputStream() throws IOException;

    String getHeader(String name);

    @Override
    default String getResponseHeaderField(String name) {
        return getHeader(name);
    }

    /** Closes the body and gives the connection back. */
    default void release() {
    }
}
