// Stand-in for the bundled download engine's CachedDownloadConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.preconnect;

import com.ss.android.socialbase.downloader.network.HttpResponse;

public abstract class CachedDownloadConnection implements HttpResponse {
    public String getHeader(String p0) {
        return null;
    }
}
