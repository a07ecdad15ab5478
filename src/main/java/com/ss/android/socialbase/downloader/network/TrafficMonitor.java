/*
 * Measures download speed by reading Android's received-byte counters once a second and passing
 * each delta and the elapsed uptime to NetworkSpeedTracker. Callers bracket their activity with
 * acquire and release; a reference count starts the one-second ticks on the first acquire and
 * stops them on the last release. Each sample picks the counter again: on Wi-Fi it uses total
 * minus mobile bytes, otherwise mobile bytes alone. A static baseline of -1 means there is no
 * previous reading, so the first sample after start or reset only sets the baseline.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.DelayedTaskScheduler;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficMonitor {
    private static final String TAG = "yp";
    private static volatile TrafficMonitor instance;
    /**
     * Counter value at the last sample, or -1 when no baseline exists yet.
     */
    private static long lastRxBytes = -1;
    public static volatile boolean useTotalRx;
    private final NetworkSpeedTracker sampler = NetworkSpeedTracker.getInstance();
    private long lastUptime;
    /**
     * Number of acquire calls not yet matched by a release.
     */
    private final AtomicInteger refCount = new AtomicInteger();
    private final TickHandler tickHandler = new TickHandler(DelayedTaskScheduler.getLooper());

    // Samples the received bytes once a second while started.
    public class TickHandler extends Handler {
        public TickHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            // Each tick samples and then posts itself again 1000 ms later, so ticks go on until
            // stop removes the pending message.
            if (msg.what == 1) {
                sample();
                sendEmptyMessageDelayed(1, 1000L);
            }
        }

        public void start() {
            sendEmptyMessage(1);
        }

        public void stop() {
            removeMessages(1);
        }
    }

    private TrafficMonitor() {
    }

    public static void loadConfig() {
        useTotalRx = DownloadUtils.isWifi(DownloadManager.getAppContext());
    }

    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }
        return instance;
    }

    public static long getNonMobileRxBytes() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }

    /**
     * Takes a final sample, then clears the baseline so the next session does not count bytes
     * received while idle.
     */
    public void reset() {
        sample();
        lastRxBytes = -1L;
    }

    public void release() {
        try {
            DownloadLogger.e(TAG, decrypt_string.decrypt(new int[]{53694, 205, 202, 209, 206, 237, 223, 211, 206, 210, 215,
                    208, 217, 132, 158, 211, 237, 223, 211, 206, 210, 215, 208, 217, 253, 209, 203, 208, 202, 219, 204, 158,
                    131, 158}) + this.refCount);
            // Only the release that brings the count to zero stops ticking.
            if (this.refCount.decrementAndGet() != 0) {
                return;
            }
            this.tickHandler.stop();
            reset();
        } catch (Throwable ignored) {
        }
    }

    public void sample() {
        long mobileRxBytes;
        try {
            loadConfig();
            // Rechecked every sample; if the network type changes, the counter switches and the
            // delta can go negative, which the tracker drops as below 3 kbps.
            if (useTotalRx) {
                mobileRxBytes = getNonMobileRxBytes();
            } else {
                mobileRxBytes = TrafficStats.getMobileRxBytes();
            }
            long previousRxBytes = lastRxBytes;
            long rxDelta = mobileRxBytes - previousRxBytes;
            // Example: baseline 1000000 and now 1250000 after 1000 ms gives record(250000, 1000),
            // which is 2000 kbps.
            if (previousRxBytes >= 0) {
                synchronized (this) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    this.sampler.record(rxDelta, uptimeMillis - this.lastUptime);
                    // The lock keeps lastUptime's read and update together against other sample
                    // callers.
                    this.lastUptime = uptimeMillis;
                }
            }
            lastRxBytes = mobileRxBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void acquire() {
        try {
            DownloadLogger.e(TAG, decrypt_string.decrypt(new int[]{27119, 156, 155, 142, 157, 155, 188, 142, 130, 159, 131,
                    134, 129, 136, 213, 207, 130, 188, 142, 130, 159, 131, 134, 129, 136, 172, 128, 154, 129, 155, 138, 157,
                    207, 210, 207}) + this.refCount);
            // Only the first acquire, seeing a prior count of 0, starts the ticks and records the
            // starting uptime.
            if (this.refCount.getAndIncrement() != 0) {
                return;
            }
            this.tickHandler.start();
            this.lastUptime = SystemClock.uptimeMillis();
        } catch (Throwable ignored) {
        }
    }
}
