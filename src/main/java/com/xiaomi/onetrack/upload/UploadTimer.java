/*
 * Handler that drives uploads. Each message's what value is an event type to upload, except 1000,
 * which marks a retry. schedule and sendDelayed queue per-type messages. handleMessage checks
 * config, network and the running flag before calling UploaderEngine, and a failure queues a retry
 * whose delay doubles in uploadWithBackoff. start and runAsync hand work to executors, and
 * ScheduleTask calls back into runAsync and the message queue.
 */
package com.xiaomi.onetrack.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.common.decrypt_string;
import com.xiaomi.onetrack.config.ConfigProvider;
import com.xiaomi.onetrack.network.NetworkUtil;
import com.xiaomi.onetrack.util.BackgroundExecutor;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadTimer extends Handler {
    private static final String TAG = "UploadTimer";

    private static final int DELAY_SHORT = 5000;
    private static final int DELAY_MEDIUM = 15000;
    private static final int DELAY_MAX = 1200000;

    /**
     * Starts false and is only exposed through getRunning. Nothing in this class reads or changes
     * it.
     */
    private AtomicBoolean running;
    private final int messageUpload = 1000;
    private final int intervalNormal = 10000;
    private final int intervalMax = 1200000;
    /**
     * Retry delay in milliseconds, shared by both failure paths and reset to 10000 after a
     * successful retry.
     */
    private int currentInterval = intervalNormal;

    public UploadTimer(Looper looper) {
        super(looper);
        this.running = new AtomicBoolean(false);
    }
    /**
     * Retry handler that always uploads batch type 2, whatever type failed first. On failure the
     * delay doubles and is capped: 10000, 20000, 40000 and so on up to 640000, then 1280000 is
     * clipped to 1200000.
     */
    private void uploadWithBackoff() {
        boolean success = UploaderEngine.getInstance().uploadBatch(2);
        String tag = decrypt_string.decrypt(new int[]{5726, 11, 46, 50, 49, 63, 58, 10, 55, 51, 59, 44});
        if (!success) {
            // Removing any queued retry first keeps a single retry message in the queue.
            removeMessages(messageUpload);
            // Double the retry delay on failure, capped at intervalMax
            currentInterval *= 2;
            if (currentInterval > intervalMax) {
                currentInterval = intervalMax;
            }
            LogUtil.debug(tag,
                    decrypt_string.decrypt(new int[]{
                            45534, 169, 183, 178, 178, 254, 172, 187, 173, 170, 191, 172, 170, 254, 172, 187, 170, 172, 167, 254, 179, 173, 185, 254, 191, 184, 170, 187, 172, 254
                    }) + currentInterval);
            sendEmptyMessageDelayed(messageUpload, currentInterval);
        } else {
            currentInterval = intervalNormal;
            LogUtil.debug(tag,
                    decrypt_string.decrypt(new int[]{
                            65264, 130, 149, 132, 130, 137, 208, 131, 133, 147, 147, 149, 131, 131
                    }));
        }
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String tag = decrypt_string.decrypt(new int[]{7494, 19, 54, 42, 41, 39, 34, 18, 47, 43, 35, 52});

        // If any check fails, the message is only logged and dropped. It is not re-queued here, so
        // a dropped retry also stops the doubling chain.
        if (!ConfigProvider.isConfigValid() || !NetworkUtil.isNetworkConnected() || ConfigProvider.getRunning()) {
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{5267, 88734, 90555, 85399, 90261, 96539, 95484, 191, 179, 242, 229, 242, 250, 255, 242, 241, 255, 246, 174}) + ConfigProvider.isConfigValid() + decrypt_string.decrypt(new int[]{61971, 63, 51, 103484, 108085, 103706, 101698, 46}) + NetworkUtil.isNetworkConnected() + decrypt_string.decrypt(new int[]{18096, 156, 144, 74688, 75230, 71715, 73887, 70294, 67722, 81098, 141}) + ConfigProvider.getRunning());
            return;
        }

        int eventType = msg.what;
        if (eventType == messageUpload) {
            uploadWithBackoff();
            return;
        }

        boolean success = UploaderEngine.getInstance().uploadBatch(eventType);
        LogUtil.debug(tag, decrypt_string.decrypt(new int[]{
                35213, 229, 236, 227, 233, 225, 232, 206, 229, 232, 238, 230, 216, 253, 225, 226, 236, 233, 173, 255, 232, 249, 176
        }) + success + decrypt_string.decrypt(new int[]{
                59991, 123, 119, 39, 37, 62, 56, 106
        }) + eventType);

        if (!success) {
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{
                    42808, 80, 89, 86, 92, 84, 93, 123, 80, 93, 91, 83, 109, 72, 84, 87, 89, 92, 24, 94, 89, 81, 84, 93, 92, 20, 24, 79, 81, 84, 84, 24, 91, 80, 93, 91, 83, 24, 81, 94, 24, 86, 93, 93, 92, 24, 76, 87, 24, 75, 93, 86, 92, 24, 74, 93, 76, 74, 65, 24, 85, 75, 95
            }));
            // A failed type upload queues a retry only when none is pending, using the current
            // delay unchanged. Doubling happens only when the retry itself fails.
            if (!hasMessages(messageUpload)) {
                sendEmptyMessageDelayed(messageUpload, currentInterval);
                LogUtil.debug(tag, decrypt_string.decrypt(new int[]{
                        34611, 85, 90, 65, 86, 19, 65, 86, 71, 65, 74, 19, 71, 90, 94, 86, 65, 19, 82, 85, 71, 86, 65, 19
                }) + currentInterval);
            }
        }
    }
    /**
     * Queues an upload for one type and ignores the call while a retry is pending. With immediate,
     * any pending message for the type is dropped and a new one is sent with delay 0. Otherwise a
     * pending message is kept, and a new one uses the configured interval.
     */
    public void schedule(int eventType, boolean immediate) {
        String tag = decrypt_string.decrypt(new int[]{569, 108, 73, 85, 86, 88, 93, 109, 80, 84, 92, 75});
        if (hasMessages(messageUpload)) {
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{
                    58574, 167, 160, 238, 188, 171, 186, 188, 183, 238, 163, 161, 170, 171, 226, 238, 188, 171, 186, 187, 188, 160, 226, 238, 190, 188, 167, 161, 243
            }) + eventType);
            return;
        }

        if (immediate) {
            removeMessages(eventType);
        }

        if (!hasMessages(eventType)) {
            long delay = immediate ? 0 : ConfigProvider.getInterval(eventType);
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{2064, 103, 121, 124, 124, 48, 115, 120, 117, 115, 123, 48, 96, 98, 121, 127, 45}) + eventType + decrypt_string.decrypt(new int[]{59646, 210, 222, 154, 155, 146, 159, 135, 195}) + delay);
            sendDelayed(eventType, delay);
        }
    }


    /**
     * Removing the type's messages first means the new delay replaces a queued one instead of
     * adding a second.
     */
    private void sendDelayed(int eventType, long delayMs) {
        removeMessages(eventType);
        String msg = decrypt_string.decrypt(new int[]{21207, 160, 190, 187, 187, 247, 167, 184, 164, 163, 247, 186, 164, 176, 251, 247, 167, 165, 190, 184, 234}) + eventType + decrypt_string.decrypt(new int[]{14795, 231, 235, 175, 174, 167, 170, 178, 246}) + delayMs;
        LogUtil.debug(decrypt_string.decrypt(new int[]{62617, 204, 233, 245, 246, 248, 253, 205, 240, 244, 252, 235}), msg);
        sendEmptyMessageDelayed(eventType, delayMs);
    }

    /**
     * Posts a ScheduleTask through BroadcastExecutor. force decides whether it queues messages for
     * types 0 to 2.
     */
    public void start(boolean force) {
        BroadcastExecutor.post(new ScheduleTask(this, force));
    }
    public void runAsync() {
        BackgroundExecutor.execute(new UploadTimerRunnable(this));
    }

    /**
     * Returns the timer's own flag object, so callers can both read and set it.
     */
    public static AtomicBoolean getRunning(UploadTimer receiver) {
        return receiver.running;
    }
}
