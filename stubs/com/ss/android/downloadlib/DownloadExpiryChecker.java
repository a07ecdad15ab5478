// Stand-in for the app-download library's expiry check of dismissed ad downloads (outside code, not in this source).
package com.ss.android.downloadlib;

import android.util.Log;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;

public class DownloadExpiryChecker {
    private static final DownloadExpiryChecker INSTANCE = new DownloadExpiryChecker();
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static DownloadExpiryChecker getInstance() {
        return INSTANCE;
    }

    // True when the record was started longer ago than the keep time.
    public boolean checkDownloadExpiry(AdDownloadInfo2 info) {
        boolean expired = info != null && info.getStartTime() > 0
                && System.currentTimeMillis() - info.getStartTime() >= KEEP_MILLIS;
        Log.d("DownloadExpiryChecker", (info == null ? 0 : info.getAdId()) + " expired=" + expired);
        return expired;
    }
}
