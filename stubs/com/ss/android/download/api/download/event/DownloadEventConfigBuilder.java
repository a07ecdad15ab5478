// Stand-in for the app-download library's default event config builder (outside code, not in this source).
package com.ss.android.download.api.download.event;

import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

public class DownloadEventConfigBuilder {
    public DownloadEventConfig build() {
        return new AdDownloadEventConfig.Builder().build();
    }
}
