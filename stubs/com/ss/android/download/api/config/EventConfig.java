// Stand-in for the app-download library's host event/clean-up configuration (outside code, not in this source).
package com.ss.android.download.api.config;

public interface EventConfig {
    void onStart(long adId);

    void notifyError(long adId);

    boolean shouldSkipToast();

    long getDelay();

    int getDownloadScene();

    boolean interceptDownload(int adId, String url, boolean force, long waitDuration);

    boolean isShowing();

    void dismiss();

    void clearCache();

    void prepareClean();

    boolean requestClean(int downloadId, String url, boolean force, long requiredBytes);
}
