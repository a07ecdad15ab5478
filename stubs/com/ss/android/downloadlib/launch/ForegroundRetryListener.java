// Stand-in for the app-download library's "app came to the foreground" re-check listener (outside code, not in this source).
package com.ss.android.downloadlib.launch;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

public class ForegroundRetryListener implements ForegroundMonitor.ForegroundListener {
    public final AdDownloadInfo2 info;
    public final long startTime;
    public final DownloadCallback callback;

    public ForegroundRetryListener(AdDownloadInfo2 info, long startTime, DownloadCallback callback) {
        this.info = info;
        this.startTime = startTime;
        this.callback = callback;
    }

    // Back in the foreground, the delayed check runs once on the main thread.
    @Override
    public void onForeground() {
        new Handler(Looper.getMainLooper()).post(new DelayedCheckRunnable(this));
    }

    @Override
    public void onBackground() {
    }
}
