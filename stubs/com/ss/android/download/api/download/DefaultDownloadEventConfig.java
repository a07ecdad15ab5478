// Stand-in for the app-download library's default event config (outside code, not in this source).
package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

public class DefaultDownloadEventConfig extends AdDownloadEventConfig {
}
