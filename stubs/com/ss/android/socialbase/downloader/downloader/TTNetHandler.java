// Stand-in for the bundled download engine's TTNetHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.IConnectionFactory;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

public interface TTNetHandler {
    IConnectionFactory getConnectionFactory();
    IDownloadHttpService getHttpService();
    boolean isEnabled();
}
