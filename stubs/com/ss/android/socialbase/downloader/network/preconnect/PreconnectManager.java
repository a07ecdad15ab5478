// Stand-in for the bundled download engine's preconnect cache (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.preconnect;

import com.ss.android.socialbase.downloader.model.KeyValuePair;

import java.util.List;

/** Keeps no preconnected responses, so every lookup misses and the worker connects itself. */
public class PreconnectManager {
    private static final PreconnectManager INSTANCE = new PreconnectManager();

    public static PreconnectManager getInstance() {
        return INSTANCE;
    }

    public CachedHeadConnection getCachedHeadConnection(String url, List<KeyValuePair> headers) {
        return null;
    }

    public CachedDownloadConnection getCachedConnection(String url, List<KeyValuePair> headers) {
        return null;
    }
}
