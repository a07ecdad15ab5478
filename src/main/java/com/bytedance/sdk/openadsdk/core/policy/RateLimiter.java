/*
 * A sliding-window request limiter whose limits come from subclasses through getMaxCount and
 * getWindowMillis. checkAndRecord calls tryAcquire, which keeps a FIFO queue of time and key
 * records. The request is refused when the queue is already full and its oldest record is still
 * inside the window. A refusal sets the limited flag and posts a main-thread runnable that clears
 * the flag once the rest of the window has passed. isLimited reads that flag, and
 * getMostFrequentKey counts keys among the records still in the queue.
 */
package com.bytedance.sdk.openadsdk.core.policy;

import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public abstract class RateLimiter {

    /**
     * These fields are per instance, so each RateLimiter has its own limited flag and cooldown.
     */
    private volatile boolean limited;
    /**
     * The remaining window time from the latest refusal; checkAndRecord reads it right after
     * tryAcquire sets it.
     */
    private volatile long cooldownMillis;
    /**
     * The oldest record is at the head. A full queue only gains a new record by dropping the head,
     * and refused requests are never added.
     */
    private final Queue<Record> timestamps = new LinkedList<>();
    private Handler handler;

    public static void setLimited(RateLimiter limiter, boolean limited) {
        limiter.setLimitedFlag(limited);
    }

    /**
     * Returns true when the request is refused. Example: maxCount 3, window 1000, records at 0,
     * 200 and 400. At time 900 the oldest record is 900 old, which is within 1000, so the request
     * is refused with a cooldown of 100. At time 1100 the oldest is 1100 old, so it is removed and
     * 1100 is appended. Math.abs counts a backward clock jump as a positive age.
     */
    private synchronized boolean tryAcquire(String key) {
        long now = System.currentTimeMillis();
        int maxCount = getMaxCount();
        long windowMillis = getWindowMillis();
        if (timestamps.size() > 0 && timestamps.size() >= maxCount) {
            long first = Math.abs(now - Record.getTimestamp(timestamps.peek()));
            if (first <= windowMillis) {
                setCooldownMillis(windowMillis - first);
                return true;
            }
            timestamps.poll();
            timestamps.offer(new Record(now, key));
        } else {
            timestamps.offer(new Record(now, key));
        }
        return false;
    }

    /**
     * 找出已记录请求中出现次数最多的 Key
     */
    public String getMostFrequentKey() {
        synchronized (this) {
            Map<String, Integer> map = new HashMap<>();
            for (Record timestamp : timestamps) {
                if (map.containsKey(Record.getKey(timestamp))) {
                    map.put(Record.getKey(timestamp), map.get(Record.getKey(timestamp)) + 1);
                } else {
                    map.put(Record.getKey(timestamp), 1);
                }
            }

            // A fixed default, returned when the queue holds no records.
            String maxKey = decrypt_string.decrypt(new int[]{15029});
            int maxValue = Integer.MIN_VALUE;
            for (String entry : map.keySet()) {
                int value = map.get(entry);
                // The strict comparison keeps the first key reached among equal counts, and
                // HashMap iteration order is unspecified, so which key wins a tie is not defined.
                if (maxValue < value) {
                    maxValue = value;
                    maxKey = entry;
                }
            }
            return maxKey;
        }
    }

    /**
     * 是否达到请求上限
     */
    public boolean isLimited() {
        return limited;
    }

    /**
     * 记录请求，并检查是否达到请求上限
     */
    public synchronized boolean checkAndRecord(String key) {
        boolean acquire = tryAcquire(key);
        if (acquire) {
            setLimitedFlag(true);
            // Each refusal posts its own unlock runnable and none is cancelled, so an earlier
            // runnable can clear the flag before a later cooldown ends.
            scheduleUnlock(cooldownMillis);
        } else {
            setLimitedFlag(false);
        }
        return isLimited();
    }

    /**
     * 时间窗口内允许的最大请求次数
     */
    public abstract int getMaxCount();

    /**
     * 时间窗口期，单位毫秒
     */
    public abstract long getWindowMillis();

    private void scheduleUnlock(long delayMs) {
        if (handler == null) {
            // Created on the first refusal and bound to the main looper, so every unlock runs on
            // the main thread.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                setLimited(RateLimiter.this, false);
            }
        }, delayMs);
    }

    private synchronized void setLimitedFlag(boolean limited) {
        this.limited = limited;
    }

    private synchronized void setCooldownMillis(long millis) {
        this.cooldownMillis = millis;
    }

    public static class Record {
        private final long timestamp;
        private final String key;

        private Record(long timestamp, String key) {
            this.timestamp = timestamp;
            this.key = key;
        }

        public static long getTimestamp(Record record) {
            return record.timestamp;
        }

        public static String getKey(Record record) {
            return record.key;
        }
    }
}
