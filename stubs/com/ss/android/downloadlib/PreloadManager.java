// Stand-in for the app-download library's per-url initializer registry (outside code, not in this source).
package com.ss.android.downloadlib;

import com.ss.android.download.api.config.DownloadBuilderProvider;

public class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    private volatile DownloadBuilderProvider builderProvider;

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    // Null until a host registers a provider.
    public DownloadBuilderProvider getBuilderProvider() {
        return builderProvider;
    }
}
