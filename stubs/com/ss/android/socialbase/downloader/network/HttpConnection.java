// Stand-in for the bundled download engine's HttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface HttpConnection {
    default void cancel() {}
    default void disconnect() {}
    default String getHeader(String p0) { return null; }
    default int getResponseCode() throws IOException { return 0; }
    default String getResponseHeaderField(String p0) { return null; }
}
