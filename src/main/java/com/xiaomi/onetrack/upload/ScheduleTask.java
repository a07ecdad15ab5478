/*
 * Starts an upload pass on the timer and, when forced, queues delayed upload messages. Every run
 * calls runAsync first. The forced branch then queues one message for each of the event types 0, 1
 * and 2, using that type's configured interval.
 */
package com.xiaomi.onetrack.upload;

import com.common.decrypt_string;
import com.xiaomi.onetrack.config.ConfigProvider;
import com.xiaomi.onetrack.util.LogUtil;

public class ScheduleTask implements Runnable {
    public final UploadTimer receiver;
    public final boolean force;

    public ScheduleTask(UploadTimer receiver, boolean force) {
        this.receiver = receiver;
        this.force = force;
    }

    @Override
    public void run() {
        receiver.runAsync();
        try {
            if (force) {
                for (int eventType : new int[] { 0, 1, 2 }) {

                    int interval = ConfigProvider.getInterval(eventType);
                    // The hasMessages check keeps at most one pending message per type, so a
                    // repeated forced run neither duplicates nor postpones a queued upload.
                    if (!receiver.hasMessages(eventType)) {
                        receiver.sendEmptyMessageDelayed(eventType, interval);
                    }
                }
            }
        } catch (Exception e) {
            String msg = decrypt_string.decrypt(new int[] { 34334, 112, 123, 106, 76, 123, 125, 123, 119, 104, 123, 108, 62, 123, 108, 108, 113, 108, 36, 62 }) + e;
            LogUtil.debug(decrypt_string.decrypt(new int[] { 4858, 175, 138, 150, 149, 155, 158, 174, 147, 151, 159, 136 }), msg);
        }
    }
}
