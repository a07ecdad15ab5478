/*
 * Implements the downloader's SpaceCleanHandler for the single download id given to setDownloadId,
 * which should be set before cleanSpace is called; otherwise settings for id 0 are used.
 * cleanSpace runs only when that download's settings enable it and enough time has passed since
 * the last clean recorded in DownloadStateCache. It then records the time, measures free bytes
 * before and after the host ActionHandler's clean and the two CacheCleaner passes, and can sleep
 * for a configured time if space is still short. It logs and reports the numbers, and reports
 * success only when free bytes reach the requirement.
 */
package com.ss.android.downloadlib.addownload.clean;

import com.common.decrypt_string;
import com.ss.android.download.api.config.ActionHandler;
import com.ss.android.downloadlib.DownloadEventManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.socialbase.downloader.depend.SpaceCleanCallback;
import com.ss.android.socialbase.downloader.depend.SpaceCleanHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadWaiter implements SpaceCleanHandler {
    private int downloadId;

    /**
     * Reads a sleep duration in milliseconds; zero or negative means no sleep, and values are
     * capped at 5000, so 8000 becomes 5000. The returned value is the capped duration that was
     * requested.
     */
    private long sleepByConfigMillis(DownloadSettings downloadConfig) {
        long sleepMillis = downloadConfig.getLong(decrypt_string.decrypt(new int[]{61783, 52, 59, 50, 54, 37, 8, 36, 39, 54, 52, 50, 8, 36, 59, 50, 50, 39, 8, 35, 62, 58, 50}), 0L);
        if (sleepMillis <= 0) {
            return 0L;
        }
        if (sleepMillis > 5000) {
            sleepMillis = 5000;
        }
        String message = decrypt_string.decrypt(new int[]{12529, 134, 144, 152, 133, 152, 159, 150, 209, 151, 158, 131, 209, 130, 129, 144, 146, 148, 209, 146, 157, 148, 144, 131, 221, 209, 130, 157, 148, 148, 129, 165, 152, 156, 148, 209, 204, 209}) + sleepMillis;
        String tag = decrypt_string.decrypt(new int[]{46517, 244, 197, 197, 241, 218, 194, 219, 217, 218, 212, 209, 241, 220, 198, 222, 230, 197, 212, 214, 208, 253, 212, 219, 209, 217, 208, 199});
        AppContext.log(tag, message, null);
        try {
            Thread.sleep(sleepMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppContext.log(tag, decrypt_string.decrypt(new int[]{29776, 39, 49, 57, 36, 57, 62, 55, 112, 53, 62, 52, 113}), null);
        return sleepMillis;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public boolean cleanSpace(long currentBytes, long requiredBytes, SpaceCleanCallback callback) {
        DownloadSettings settings = DownloadSettings.forId(this.downloadId);
        if (!isDownloadReady(settings)) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        // The timestamp is set before cleaning, so calls within the interval are throttled even if
        // this run fails to free enough space.
        DownloadStateCache.getInstance().updateTimestamp();
        long spaceBefore = AdEventUtils.getAvailableBytes(0L);
        runCleanupTasks();
        long spaceAfter = AdEventUtils.getAvailableBytes(0L);
        long cleanDuration = System.currentTimeMillis() - startTime;
        long sleepMillis = 0;
        // The sleep gives pending deletions time to free space, and free space is measured again
        // only if a sleep actually happened.
        if (spaceAfter < requiredBytes) {
            sleepMillis = sleepByConfigMillis(settings);
            if (sleepMillis > 0) {
                spaceAfter = AdEventUtils.getAvailableBytes(0L);
            }
        }
        String message = decrypt_string.decrypt(new int[]{15882, 105, 102, 111, 107, 100, 95, 122, 78, 99, 121, 97, 38, 42, 104, 115, 126, 111, 88, 111, 123, 127, 99, 120, 111, 110, 42, 55, 42}) + requiredBytes + decrypt_string.decrypt(new int[]{59058, 158, 146, 208, 203, 198, 215, 243, 196, 211, 219, 222, 211, 208, 222, 215, 243, 212, 198, 215, 192, 146, 143, 146}) + spaceAfter + decrypt_string.decrypt(new int[]{13577, 37, 41, 106, 101, 108, 104, 103, 108, 109, 41, 52, 41}) + (spaceAfter - spaceBefore);
        String tag = decrypt_string.decrypt(new int[]{33905, 48, 1, 1, 53, 30, 6, 31, 29, 30, 16, 21, 53, 24, 2, 26, 34, 1, 16, 18, 20, 57, 16, 31, 21, 29, 20, 3});
        AppContext.log(tag, message, null);
        // Stats are reported on both outcomes, before the success decision is made.
        reportDownloadStats(spaceBefore, spaceAfter, requiredBytes, cleanDuration, sleepMillis);
        if (spaceAfter < requiredBytes) {
            return false;
        }
        if (callback != null) {
            callback.onSpaceCleaned();
        }
        return true;
    }

    private boolean isDownloadReady(DownloadSettings downloadConfig) {
        // Cleaning is enabled only when the setting is exactly 1.
        if (downloadConfig.getInt(decrypt_string.decrypt(new int[]{55327, 124, 115, 122, 126, 109, 64, 108, 111, 126, 124, 122, 64, 106, 108, 122, 64, 123, 118, 108, 116, 64, 119, 126, 113, 123, 115, 122, 109}), 0) != 1) {
            return false;
        }
        // The minimum interval defaults to 600000 ms (10 minutes); with lastTime still 0, any
        // current time passes.
        long minInterval = downloadConfig.getLong(decrypt_string.decrypt(new int[]{12121, 58, 53, 60, 56, 43, 6, 42, 41, 56, 58, 60, 6, 52, 48, 55, 6, 45, 48, 52, 60, 6, 48, 55, 45, 60, 43, 47, 56, 53}), 600000L);
        long now = System.currentTimeMillis();
        return now - DownloadStateCache.getInstance().getLastTime() >= minInterval;
    }

    private void runCleanupTasks() {
        // The host-provided handler runs first, then expired unfinished downloads are cleared,
        // then stale completed files.
        ActionHandler actionHandler = DownloadGlobals.getActionHandler();
        if (actionHandler != null) {
            actionHandler.handleClean();
        }
        CacheCleaner.clearExpiredDownloads();
        CacheCleaner.clearStaleSuccessFiles();
    }

    private void reportDownloadStats(long spaceBefore, long spaceAfter, long requiredBytes, long cleanDuration, long sleepDuration) {
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(this.downloadId);
        if (downloadInfo == null) {
            return;
        }
        // This uses strictly greater, so free space exactly equal to the requirement is reported
        // as not enough, even though cleanSpace returns true in that case.
        boolean enoughSpace = spaceAfter > requiredBytes;
        try {
            DownloadEventManager.getInstance().reportDownloadProgress(downloadInfo, spaceBefore, spaceAfter, requiredBytes, cleanDuration, sleepDuration, enoughSpace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
