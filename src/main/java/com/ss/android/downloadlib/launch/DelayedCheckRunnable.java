/*
 * A delayed task that decides, for its owning ForegroundRetryListener, whether a launch attempt
 * has expired or should be treated as handled. It reads the listener's info, startTime and
 * callback, and compares elapsed time with the timeout and interval settings from
 * DownloadAdHelper. It logs an event for either outcome. On the handled path it answers the
 * callback with true and restarts visibility polling.
 */
package com.ss.android.downloadlib.launch;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.event.DownloadEventLogger;

public class DelayedCheckRunnable implements Runnable {

    /**
     * Shared with the listener; only its info, startTime and callback fields are read here.
     */
    public final ForegroundRetryListener owner;

    public DelayedCheckRunnable(ForegroundRetryListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        boolean visibleToUser = AdEventUtils.isVisibleToUser(owner.info.getPackageName());

        long timeoutMillis = DownloadAdHelper.getTimeoutMillis(owner.info);
        // Stops silently only when the package is visible and more than the timeout has passed
        // since startTime. With the default 3000 ms, a visible package 5 s after start returns
        // here.
        boolean outdate = visibleToUser && (timeoutMillis < (System.currentTimeMillis() - owner.startTime));
        if (outdate) {
            return;
        }
        long intervalMillis = DownloadAdHelper.getIntervalMillis(owner.info);

        // The interval defaults to 300,000 ms, so 6 minutes after startTime this logs the expiry
        // event and stops without answering the callback.
        if ((System.currentTimeMillis() - owner.startTime) > intervalMillis) {
            String expiredEvent = decrypt_string.decrypt(new int[]{22082, 38, 39, 39, 50, 46, 43, 44, 41, 29, 38, 39, 46,
                    35, 59, 29, 54, 43, 47, 39, 45, 55, 54});
            DownloadEventLogger.getInstance().sendSimpleEvent(expiredEvent, owner.info);
            return;
        }

        // Marking the info paused makes postRetryCheck report type 1 instead of 2.
        owner.info.setPaused(true);
        String handledEvent = decrypt_string.decrypt(new int[]{46343, 99, 98, 98, 119, 107, 110, 105, 108, 88, 99, 98,
                107, 102, 126, 88, 110, 105, 113, 104, 108, 98});
        DownloadEventLogger.getInstance().sendSimpleEvent(handledEvent, owner.info);
        owner.callback.onResult(true);

        AdDownloadInfo2 info = owner.info;
        int retryCount = DownloadAdHelper.getRetryCount(info);
        // Restarts polling with the full configured count, not a remaining count.
        DownloadAdHelper.dispatchRetry(info, retryCount);
    }
}
