// Stand-in for the app-download library's host url opener (outside code, not in this source).
package com.ss.android.download.api.config;

import android.content.Context;

public interface AdDownloadConfig {
    boolean openUrl(Context context, String url);
}
