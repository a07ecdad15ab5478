/*
 * Watches for inactivity by polling on a single-thread scheduled executor, and stops itself once
 * the time since the last recorded activity exceeds the timeout. Callers feed activity times
 * through setLastActiveTime and begin polling with start. Each tick compares the current time with
 * lastActiveTime. On timeout, the executor is shut down, the host gets a state change with code 0,
 * and the listener, if set, is notified.
 */
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.pool.GlobalDownloaderHolder;
import com.bytedance.sdk.component.pool.NamedThreadFactory;
import com.common.decrypt_string;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 空闲计时器
 * 距上次活动超过超时时长后停止计时并通知
 *
 */
public class IdleTimeoutTimer {

    private ScheduledExecutorService executor = null;
    /**
     * Starts at 0, so a tick that runs before any setLastActiveTime call sees the whole current
     * epoch time as elapsed and times out at once.
     */
    private long lastActiveTime = 0;
    private int timeoutMs = 700;
    private BridgeHost host;
    private TimeoutListener listener;

    public IdleTimeoutTimer(BridgeHost host, int idleTimeoutMs) {
        this.host = host;
        this.timeoutMs = idleTimeoutMs;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean isStopped() {
        // True both before start and after a timeout or stop, since each of these leaves no
        // running executor.
        return executor == null || executor.isShutdown();
    }

    /**
     * Each call creates a new executor and replaces the field. The first tick runs immediately,
     * and later ticks run every delayMs.
     */
    public void start(int delayMs) {
        executor = GlobalDownloaderHolder.createScheduledExecutor(1, new NamedThreadFactory(decrypt_string.decrypt(new int[]{35532,227,143,190,173,191,164,129,163,162,165,184,163,190})));
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                String msgPrefix = decrypt_string.decrypt(new int[]{58758,171,171,166,229,238,227,229,237,166,246,231,225,227,166,245,242,243,229,237,166,166});
                LogUtil.log(decrypt_string.decrypt(new int[]{35387,107,87,90,66,90,89,87,94,100,120,73,90,72,83,118,84,85,82,79,84,73}), msgPrefix + (System.currentTimeMillis() - lastActiveTime));
                // A strict comparison: with a 700 timeout and last activity at 1000, a tick at
                // 1701 stops polling, while a tick at 1700 keeps it going.
                if (System.currentTimeMillis() - lastActiveTime > timeoutMs) {
                    executor.shutdown();
                    if (host != null) {
                        host.onStateChanged(0, decrypt_string.decrypt(new int[]{64174,97092,108550,103022,104421,109007,102869}));
                    }
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            }
        }, 0, delayMs, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (executor != null) {
            // shutdown cancels the periodic ticks by default, but a tick already running still
            // finishes.
            executor.shutdown();
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
