/*
 * Tracks a download through its state callbacks and reports each change. It keeps the latest state
 * as a code from 1 to 7 (idle 1, start 2, active 3, paused 4, failed 5, finished 6, installed 7).
 * When MultiProcessConfig is enabled, every callback becomes a ReportTask handed to the
 * PoolConstants executor, carrying an event string, byte counts, file name, extra and tag.
 * Otherwise the callback calls a method on the local EventDispatcher on the calling thread.
 * setCallback registers listeners on that dispatcher and release clears them.
 */
package com.bytedance.sdk.openadsdk.core.download.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.core.report.event.EventDispatcher;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadStatusReporter implements DownloadStatusChangeListener {
    /**
     * Passed unchanged into every ReportTask; the single-process path never reads it.
     */
    private final String tag;
    private EventDispatcher callback;
    /**
     * Holds the task built by the latest sendEvent call; each call replaces it.
     */
    private ReportTask reportTask;
    private String extra;
    /**
     * Latest state code from 1 to 7; the AtomicInteger lets getStatus on another thread read the
     * newest value without locking.
     */
    public final AtomicInteger status;

    public DownloadStatusReporter(
            final String tag,
            final String extra) {
        // Starts at 1, the same code onIdle sets, before any callback arrives.
        this.status = new AtomicInteger(1);
        this.tag = tag;
        this.extra = extra;
        this.callback = new EventDispatcher();
    }

    /**
     * Builds one ReportTask from the arguments plus extra and tag, and hands it to the pool
     * executor without waiting. Delivery and any failure stay inside ReportTask.run, so callers
     * get no result.
     */
    private void sendEvent(
            final String type,
            final long totalBytes,
            final long currentBytes,
            final String fileName) {
        // A new task is created for each event
        final ReportTask task = new ReportTask(
                type,
                totalBytes,
                currentBytes,
                fileName,
                extra, tag);
        reportTask = task;
        // Each queued run reads the values from when it was queued.
        PoolConstants.getExecutor().execute(task);
    }

    @Override
    public void onDownloadActive(
            final DownloadShortInfo downloadShortInfo,
            final int percent) {
        // The state is recorded before reporting, so getStatus already shows 3 while the report is
        // still queued, or if it is lost.
        status.set(3);
        if (MultiProcessConfig.isEnabled()) {
            // The decoded string goes to ReportTask as the event name; the percent argument is not
            // forwarded on either path.
            final String event = decrypt_string.decrypt(new int[]{
                    64623, 0, 1, 43, 0, 24, 1, 3, 0, 14, 11, 46, 12, 27, 6, 25, 10
            });
            sendEvent(
                    event,
                    downloadShortInfo.totalBytes,
                    downloadShortInfo.currentBytes,
                    downloadShortInfo.fileName);
        } else {
            if (callback != null) {
                // On the single-process path, an active download maps to reportEvent with both
                // byte counts, the file name and extra.
                callback.reportEvent(
                        downloadShortInfo.totalBytes,
                        downloadShortInfo.currentBytes,
                        downloadShortInfo.fileName,
                        extra);
            }
        }
    }

    @Override
    public void onDownloadFailed(final DownloadShortInfo downloadShortInfo) {
        status.set(5);
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    5660, 115, 114, 88, 115, 107, 114, 112, 115, 125, 120, 90, 125, 117, 112, 121, 120
            });
            sendEvent(
                    event,
                    downloadShortInfo.totalBytes,
                    downloadShortInfo.currentBytes,
                    downloadShortInfo.fileName);
        } else {
            if (callback != null) {
                // A failed download maps to reportStartEnd with the same four values as the active
                // case.
                callback.reportStartEnd(
                        downloadShortInfo.totalBytes,
                        downloadShortInfo.currentBytes,
                        downloadShortInfo.fileName,
                        extra);
            }
        }
    }

    @Override
    public void onDownloadFinished(final DownloadShortInfo downloadShortInfo) {
        status.set(6);
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    40531, 60, 61, 23, 60, 36, 61, 63, 60, 50, 55, 21, 58, 61, 58, 32, 59, 54, 55
            });
            sendEvent(
                    event,
                    downloadShortInfo.totalBytes,
                    downloadShortInfo.currentBytes,
                    downloadShortInfo.fileName);
        } else {
            if (callback != null) {
                // A finished download maps to reportSingle, which gets no current byte count.
                callback.reportSingle(
                        downloadShortInfo.totalBytes,
                        downloadShortInfo.fileName,
                        extra);
            }
        }
    }

    @Override
    public void onDownloadPaused(
            final DownloadShortInfo downloadShortInfo,
            final int percent) {
        status.set(4);
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    63113, 230, 231, 205, 230, 254, 231, 229, 230, 232, 237, 217, 232, 252, 250, 236, 237
            });
            sendEvent(
                    event,
                    downloadShortInfo.totalBytes,
                    downloadShortInfo.currentBytes,
                    downloadShortInfo.fileName);
        } else {
            if (callback != null) {
                // A paused download maps to reportDuration.
                callback.reportDuration(
                        downloadShortInfo.totalBytes,
                        downloadShortInfo.currentBytes,
                        downloadShortInfo.fileName,
                        extra);
            }
        }
    }

    @Override
    public void onDownloadStart(
            final DownloadModel downloadModel,
            final DownloadController downloadController) {
        status.set(2);
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    32529, 126, 127, 88, 117, 125, 116
            });
            // No DownloadShortInfo exists at start, so zero byte counts and a null file name are
            // sent.
            sendEvent(
                    event,
                    0,
                    0,
                    null);
        } else {
            if (callback != null) {
                // Start and idle both only flush the dispatcher, so locally they differ only in
                // the status code they set.
                callback.flush();
            }
        }
    }

    @Override
    public void onIdle() {
        status.set(1);
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    23611, 84, 85, 114, 95, 87, 94
            });
            sendEvent(
                    event,
                    0,
                    0,
                    null);
        } else {
            if (callback != null) {
                callback.flush();
            }
        }

    }

    @Override
    public void onInstalled(final DownloadShortInfo downloadShortInfo) {
        status.set(7);
        String fileName = null;
        // TextUtils.isEmpty is true for null as well as "", so either case falls back to a fixed
        // decoded name used by both paths.
        if (!TextUtils.isEmpty(downloadShortInfo.fileName)) {
            fileName = downloadShortInfo.fileName;
        } else {
            fileName = decrypt_string.decrypt(new int[]{
                    40435
            });
        }
        if (MultiProcessConfig.isEnabled()) {
            final String event = decrypt_string.decrypt(new int[]{
                    47130, 117, 116, 83, 116, 105, 110, 123, 118, 118, 127, 126
            });
            sendEvent(
                    event,
                    downloadShortInfo.totalBytes,
                    downloadShortInfo.currentBytes,
                    fileName);
        } else {
            if (callback != null) {
                // An install maps to reportTagged with just the file name and extra.
                callback.reportTagged(fileName, extra);
            }
        }
    }

    /**
     * Clears the dispatcher's listeners but keeps the dispatcher, so later callbacks still reach
     * it and setCallback can register listeners again.
     */
    public void release() {
        if (callback == null) {
            return;
        }
        callback.clearListeners();
    }

    public int getStatus() {
        return status.get();
    }

    /**
     * Adds a listener holder to the same dispatcher that release clears; the multi-process path
     * bypasses these listeners.
     */
    public void setCallback(EventListenerHolder eventListenerHolder) {
        if (callback == null) {
            return;
        }
        callback.addListener(eventListenerHolder);
    }
}
