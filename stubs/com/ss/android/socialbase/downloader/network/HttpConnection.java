// Stand-in for the bundled download engine's HTTP exchange contract (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface HttpConnection {
    int getResponseCode() throws IOException;

    String getResponseHeaderField(String name);

    default void cancel() {
    }

    default void disconnect() {
    }
}
