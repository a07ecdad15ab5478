// Stand-in for the app-download library's per-url initializer provider (outside code, not in this source).
package com.ss.android.download.api.config;

import com.ss.android.download.api.DownloadInitializer;

public interface DownloadBuilderProvider {
    boolean canProvide(String url);

    DownloadInitializer provide(String url);
}
