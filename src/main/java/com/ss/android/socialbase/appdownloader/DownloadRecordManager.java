/*
 * Spaces app install prompts apart through one process-wide instance. install either starts an
 * install at once or appends the id to a bounded FIFO queue. installNext takes the head of the
 * queue, starts it and re-posts itself after 20000 ms on a main-looper handler; foreground and
 * download events also move the queue forward. Shared state is the queue (locked on itself), the
 * installStarted flag, and the last-install and last-foreground timestamps.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class DownloadRecordManager {
    private SoftReference<JumpUnknownSourceActivity> jumpActivityRef;

    // Download ids waiting for their install prompt
    private final Queue<Integer> pendingIds = new ArrayDeque<>();
    /**
     * Set when startInstall gets 1 back and cleared only when installNext finds the queue empty.
     * While it is set, install below Android 10 queues the id instead of starting it directly.
     */
    private boolean installStarted = false;
    private long lastInstallTime;
    private long lastForegroundTime;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reusing this single instance lets removeCallbacks cancel an earlier post before a new one is
     * made.
     */
    private Runnable nextInstallRunnable = new Runnable() {
        @Override
        public void run() {
            DownloadRecordManager.this.installNext();
        }
    };

    public static DownloadRecordManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private DownloadRecordManager() {
        ForegroundMonitor.getInstance().registerListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                if (!DownloadRecordManager.this.pendingIds.isEmpty()) {
                    // The minimum gap between foreground-triggered installs comes from settings,
                    // default 120000 ms. With lastForegroundTime at 0, the first foreground event
                    // passes. A foreground event 30000 ms after the last one instead posts
                    // installNext 90000 ms later, unless one is already pending.
                    long minInterval = DownloadSettings.getDefaultInstance().getLong(decrypt_string.decrypt(new int[]{13264, 185, 190, 163, 164, 177, 188, 188, 143, 191, 190, 143, 162, 181, 163, 165, 189, 181, 143, 185, 190, 163, 164, 177, 188, 188, 143, 185, 190, 164, 181, 162, 166, 177, 188}), 120000L);
                    long elapsed = System.currentTimeMillis() - DownloadRecordManager.this.lastForegroundTime;
                    if (elapsed < minInterval) {
                        if (!DownloadRecordManager.this.handler.hasCallbacks(DownloadRecordManager.this.nextInstallRunnable)) {
                            DownloadRecordManager.this.handler.postDelayed(DownloadRecordManager.this.nextInstallRunnable, minInterval - elapsed);
                        }
                        return;
                    }
                    DownloadRecordManager.this.lastForegroundTime = System.currentTimeMillis();
                    DownloadRecordManager.this.installNext();
                }
            }

            @Override
            public void onBackground() {
            }
        });
    }

    /**
     * Passing immediately skips the cooldown, process and queue checks. Otherwise the method
     * returns 1 whenever the id is retried later, queued, or skipped because InstallHelper reports
     * a running task; only direct starts return startInstall's own result.
     */
    public int install(Context context, int id, boolean immediately) {
        if (immediately) {
            return startInstall(context, id, immediately);
        }
        // Within 1 s of the last start, the same call is re-posted 1000 ms later rather than
        // queued, so it repeats until the cooldown has passed.
        if (isInCooldown()) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadRecordManager.this.install(context, id, immediately);
                }
            }, 1000);
            return 1;
        } else if (ForegroundMonitor.getInstance().isMainProcess()) {
            DownloadLogger.e(decrypt_string.decrypt(new int[]{1299, 127, 118, 114, 101, 118, 96}), decrypt_string.decrypt(new int[]{59194, 85, 84, 26, 124, 85, 72, 95, 93, 72, 85, 79, 84, 94}));
            return startInstall(context, id, immediately);
        } else if (InstallHelper.isTaskRunning()) {
            return 1;
        } else {
            // API 29 is Android 10. Below it, if nothing is queued and no install is in progress,
            // the id is installed straight away.
            boolean belowQ = Build.VERSION.SDK_INT < 29;
            if (this.pendingIds.isEmpty() && !this.installStarted && belowQ) {
                return startInstall(context, id, immediately);
            }
            // The queue cap comes from settings, default 3, and the oldest ids are dropped first.
            // The trim runs before the offer below, so with a cap of 3 the queue can reach 4 ids.
            int maxQueueSize = DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{17199, 70, 65, 92, 91, 78, 67, 67, 112, 94, 90, 74, 90, 74, 112, 92, 70, 85, 74}), 3);
            synchronized (this.pendingIds) {
                while (this.pendingIds.size() > maxQueueSize) {
                    this.pendingIds.poll();
                }
            }
            // Below Android 10, each new request restarts the timer with a per-id delay, default
            // 20000 ms. From Android 10 on, no timer is posted here, so the queue advances only
            // through foreground or download events.
            if (belowQ) {
                this.handler.removeCallbacks(this.nextInstallRunnable);
                this.handler.postDelayed(this.nextInstallRunnable, DownloadSettings.forId(id).getLong(decrypt_string.decrypt(new int[]{44093, 84, 83, 78, 73, 92, 81, 81, 98, 76, 72, 88, 72, 88, 98, 73, 84, 80, 88, 82, 72, 73}), 20000L));
            }
            synchronized (this.pendingIds) {
                if (!this.pendingIds.contains(id)) {
                    this.pendingIds.offer(id);
                }
            }
            return 1;
        }
    }

    // Installs are spaced at least one second apart
    private boolean isInCooldown() {
        return System.currentTimeMillis() - this.lastInstallTime < 1000;
    }

    /**
     * lastInstallTime is stamped whatever the result, so even a start that does not return 1 opens
     * the 1 s cooldown.
     */
    private int startInstall(Context context, int id, boolean immediately) {
        int installIfExists = AppInstallHelper.installIfExists(context, id, immediately);
        if (installIfExists == 1) {
            this.installStarted = true;
        }
        this.lastInstallTime = System.currentTimeMillis();
        return installIfExists;
    }

    /**
     * From Android 10 on, this does nothing outside the main process. The pending timer is
     * cancelled first so that only the 20000 ms re-post below remains. The start itself always
     * runs on the main thread.
     */
    private void installNext() {
        if (Build.VERSION.SDK_INT < 29 || ForegroundMonitor.getInstance().isMainProcess()) {
            Integer id;
            synchronized (this.pendingIds) {
                id = this.pendingIds.poll();
            }
            this.handler.removeCallbacks(this.nextInstallRunnable);
            if (id != null) {
                final Context appContext = DownloadManager.getAppContext();
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DownloadRecordManager.this.startInstall(appContext, id, false);
                        }
                    });
                } else {
                    startInstall(appContext, id, false);
                }
                this.handler.postDelayed(this.nextInstallRunnable, 20000);
                return;
            }
            this.installStarted = false;
        }
    }

    /**
     * Any non-null download with a non-empty event string advances the queue; the event text
     * itself is not examined.
     */
    public void onDownloadEvent(DownloadInfo downloadInfo, String str) {
        if (downloadInfo != null && !TextUtils.isEmpty(str)) {
            installNext();
        }
    }

    public void setJumpUnknownSourceActivity(JumpUnknownSourceActivity jumpUnknownSourceActivity) {
        this.jumpActivityRef = new SoftReference<>(jumpUnknownSourceActivity);
    }

    /**
     * One-shot handoff: every call clears the slot, so a second take returns null, as does a take
     * after the activity has been collected.
     */
    public JumpUnknownSourceActivity takeJumpUnknownSourceActivity() {
        SoftReference<JumpUnknownSourceActivity> softReference = this.jumpActivityRef;
        JumpUnknownSourceActivity jumpUnknownSourceActivity = softReference == null ? null : softReference.get();
        this.jumpActivityRef = null;
        return jumpUnknownSourceActivity;
    }

    /**
     * Class initialisation creates the singleton on the first getInstance call, which the JVM
     * serialises. The constructor registers the foreground listener at that point.
     */
    public static class InstanceHolder {
        private static final DownloadRecordManager INSTANCE = new DownloadRecordManager();

        public static DownloadRecordManager getInstance() {
            return INSTANCE;
        }
    }
}
