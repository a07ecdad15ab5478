// Stand-in for the app-download library's host event reporter (outside code, not in this source).
package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadModel2;

public interface DownloadCallback {
    void onEvent(DownloadModel2 event);

    void onNewFormatEvent(DownloadModel2 event);
}
