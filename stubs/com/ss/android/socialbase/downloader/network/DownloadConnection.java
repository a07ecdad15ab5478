// Stand-in for the bundled download engine's DownloadConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.InputStream;

public interface DownloadConnection extends HttpResponse {
    default void cancel() {}
    default InputStream getInputStream() { return null; }
}
