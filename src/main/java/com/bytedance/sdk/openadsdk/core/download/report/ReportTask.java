/*
 * Carries the arguments of one download event, set at construction or changed through the setters.
 * In run it passes them to reportDownloadEvent on an AdEventManager obtained from a binder through
 * MultiProcessAdapter. The interface is looked up on first use and kept in the service field for
 * later calls on the same task.
 */
package com.bytedance.sdk.openadsdk.core.download.report;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.core.AdEventManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAdapter;
import com.common.decrypt_string;

/**
 * Runnable that sends one download event to the service bound in the main process.
 * DownloadStatusReporter creates one instance for each event.
 */
public class ReportTask extends CacheTask {
    /**
     * Fixed at construction; unlike the other fields it is private and has no setter.
     */
    private final String tag;

    public AdEventManager service;
    public String eventName;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public String extra;

    public ReportTask(
            final String event,
            final long total,
            final long current,
            final String fileName,
            final String extra,
            final String tag) {
        // Passes a decoded string to the CacheTask constructor.
        super(decrypt_string.decrypt(new int[]{14370, 102, 77, 85, 76, 78, 77, 67, 70, 97, 67, 78, 78, 64, 67, 65, 73,
                112, 87, 76, 76, 67, 64, 78, 71}));
        this.eventName = event;
        this.totalBytes = total;
        this.currentBytes = current;
        this.fileName = fileName;
        this.extra = extra;
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        try {
            // Any Throwable is caught and dropped, including a remote failure or a null interface
            // when no binder is available, so a failed event is lost without retry.
            getService().reportDownloadEvent(
                    tag,
                    eventName,
                    totalBytes,
                    currentBytes,
                    fileName,
                    extra);
        } catch (Throwable ignored) {
        }
    }

    /**
     * run reads these fields when it executes, not when it is queued, so the setters only take
     * effect if called before the executor runs the task.
     */
    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public AdEventManager getService() {
        // A null result is not kept, so the next call tries the lookup again.
        if (service == null) {
            // Binder of service type 3 from the main process
            service = AdEventManager.Stub.asInterface(MultiProcessAdapter.getInstance(AppContext.getContext()).getBinder(3));
        }
        return service;
    }
}
