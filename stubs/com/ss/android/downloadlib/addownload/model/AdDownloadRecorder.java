// Stand-in for the app-download library's installed-status recorder (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

import com.ss.android.downloadad.api.info.AdDownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdDownloadRecorder {
    private static final AdDownloadRecorder INSTANCE = new AdDownloadRecorder();
    private final ConcurrentHashMap<Long, Integer> statusByAd = new ConcurrentHashMap<>();

    public static AdDownloadRecorder getInstance() {
        return INSTANCE;
    }

    // Keeps the last install status seen for each ad.
    public void recordStatus(int versionCode, int status, AdDownloadInfo info) {
        if (info != null) {
            statusByAd.put(info.getAdId(), status);
        }
    }

    public Integer getStatus(long adId) {
        return statusByAd.get(adId);
    }
}
