/*
 * Runs ad-monitor uploads on one dedicated background thread. A lazily created singleton starts a
 * HandlerThread and binds a TimerHandler to its looper, and callers queue empty messages keyed by
 * a `what` code. When a message fires, the handler calls AdMonitorUploader.uploadEvents on that
 * thread, whatever the code. Through these methods a code has at most one pending message.
 * sendUploadNow keeps an already queued message, while scheduleUpload replaces it with a fresh
 * delay.
 */
package com.xiaomi.onetrack.admonitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.common.decrypt_string;
import com.xiaomi.onetrack.config.ConfigProvider;
import com.xiaomi.onetrack.util.LogUtil;

public class AdMonitorTimer {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdMonitorTimer instance;
    private TimerHandler handler;
    private static final String timerTag = "AdMonitorUploadTimer";

    private AdMonitorTimer() {
        // The thread is started before getLooper is called, and getLooper waits until the looper
        // exists, so the handler is bound to a running queue.
        HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{1498, 181, 180, 191, 174, 168, 187, 185, 177, 133, 187, 190, 133, 183, 181, 180, 179, 174, 181, 168, 133, 175, 170, 182, 181, 187, 190, 191, 168}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    public static AdMonitorTimer getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance and its own background thread.
        if (instance == null) {
            synchronized (AdMonitorTimer.class) {
                if (instance == null) {
                    instance = new AdMonitorTimer();
                }
            }
        }
        return instance;
    }

    public void sendUploadNow() {
        // Uses code 0 with the delay returned by ConfigProvider.getInterval(0). If a code-0
        // message is already queued, its timing is kept and nothing new is added.
        handler.scheduleIfNotPending(0);
    }

    public void scheduleUpload(boolean immediate) {
        // Only true has an effect. It resets any pending code-0 message to fire one second from
        // now, so repeated calls within a second keep pushing the upload back.
        if (!immediate) {
            return;
        }
        if (handler != null) {
            TimerHandler.postDelayed(handler, 0, 1000L);
        }
    }

    public static final class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }

        public static void postDelayed(TimerHandler handler, int what, long delayMillis) {
            handler.scheduleDelayed(what, delayMillis);
        }

        @Override
        public void handleMessage(Message msg) {
            // This runs on the background looper, and every message triggers a full upload pass
            // regardless of msg.what.
            super.handleMessage(msg);
            String message = decrypt_string.decrypt(new int[]{30690, 163, 134, 175, 141, 140, 139, 150, 141, 144, 183, 146, 142, 141, 131, 134, 182, 139, 143, 135, 144, 204, 138, 131, 140, 134, 142, 135, 175, 135, 145, 145, 131, 133, 135, 206, 194, 143, 145, 133, 204, 149, 138, 131, 150, 223}) + msg.what;
            LogUtil.log(decrypt_string.decrypt(new int[]{46558, 159, 186, 147, 177, 176, 183, 170, 177, 172, 139, 174, 178, 177, 191, 186, 138, 183, 179, 187, 172}), message);
            AdMonitorUploader.uploadEvents();
        }

        public void scheduleIfNotPending(int what) {
            if (!hasMessages(what)) {
                long interval = ConfigProvider.getInterval(what);
                LogUtil.log(decrypt_string.decrypt(new int[]{49352, 137, 172, 133, 167, 166, 161, 188, 167, 186, 157, 184, 164, 167, 169, 172, 156, 161, 165, 173, 186}), decrypt_string.decrypt(new int[]{44757, 162, 188, 185, 185, 245, 182, 189, 176, 182, 190, 245, 165, 167, 188, 186, 232}) + what + decrypt_string.decrypt(new int[]{12430, 162, 174, 234, 235, 226, 239, 247, 179}) + interval);
                scheduleDelayed(what, interval);
            } else {
                LogUtil.log(decrypt_string.decrypt(new int[]{49352, 137, 172, 133, 167, 166, 161, 188, 167, 186, 157, 184, 164, 167, 169, 172, 156, 161, 165, 173, 186}), decrypt_string.decrypt(new int[]{45616, 88, 81, 67, 16, 93, 85, 67, 67, 81, 87, 85, 98864, 64, 66, 89, 95, 13}) + what);
            }
        }

        private void scheduleDelayed(int what, long delayMillis) {
            // Removing first makes this a reset: a queued message with the same code is dropped,
            // so only the new delay counts.
            removeMessages(what);
            String message = decrypt_string.decrypt(new int[]{820, 67, 93, 88, 88, 20, 68, 91, 71, 64, 20, 89, 71, 83, 24, 20, 68, 70, 93, 91, 9}) + what + decrypt_string.decrypt(new int[]{44098, 110, 98, 38, 39, 46, 35, 59, 127}) + delayMillis;
            LogUtil.log(decrypt_string.decrypt(new int[]{49730, 3, 38, 15, 45, 44, 43, 54, 45, 48, 23, 50, 46, 45, 35, 38, 22, 43, 47, 39, 48}), message);
            sendEmptyMessageDelayed(what, delayMillis);
        }
    }
}
