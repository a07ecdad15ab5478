// Stand-in for the bundled download engine's TTNetHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.IConnectionFactory;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

public interface TTNetHandler {

    /** Default handler: no extra network stack is plugged in. */
    class Impl implements TTNetHandler {
    }

    default IConnectionFactory getConnectionFactory() { return null; }
    default IDownloadHttpService getHttpService() { return null; }
    default boolean isEnabled() { return false; }
}
