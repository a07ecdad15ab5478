/*
 * Carries one report event to a single listener. The Builder collects the listener, an event name,
 * a label, a tag and two times. send copies them into a new task named with a fixed encrypted
 * string and hands it to post2. post2 runs the task at once on the main thread, or posts it to the
 * main handler from any other thread. run then calls the listener method chosen by comparing
 * eventName with fixed encrypted names.
 */
package com.bytedance.sdk.openadsdk.core.report.event;

import android.os.Looper;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.common.decrypt_string;

public class ReportTask extends CacheTask {

    private EventListenerHolder listener;

    private String eventName;
    private String label;
    private String tag;
    /**
     * Set only through Builder.send; a time that was never set stays 0.
     */
    private             long   endTime;
    private             long   startTime;

    /**
     * Mutable and unsynchronized. Each send builds a separate task from the current values, so one
     * Builder can send several tasks.
     */
    public static class Builder {

        private EventListenerHolder listener;

        private String eventName;
        private String label;
        private String tag;
        private             long   endTime;
        private             long   startTime;

        public Builder() {

        }

        public Builder setListener(
                EventListenerHolder listener
        ) {
            this.listener = listener;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Every field is copied at send time, so later setter calls on the Builder do not change a
         * task that was already posted.
         */
        public void send() {

            ReportTask task = new ReportTask(decrypt_string.decrypt(new int[]{65018, 142, 142, 165, 153, 137, 144, 165, 158, 149, 141, 148, 150, 149, 155, 158, 165, 142, 146, 136, 159, 155, 158}));

            task.label = this.label;
            task.tag = this.tag;
            task.endTime = this.endTime;
            task.startTime = this.startTime;
            task.eventName = this.eventName;
            task.listener = this.listener;

            ReportTask.post2(task);
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

    }

    public ReportTask(String name) {
        super(name);
    }

    @Override
    public void run() {

        // A task without a listener does nothing. eventName must be set, because it is compared
        // with equals, and a name that matches no branch makes run a no-op. Every branch that
        // takes times passes endTime first and startTime second.
        if (this.listener == null) {
            return;
        }

        // 根据事件名回调对应的监听方法
        if (eventName.equals(decrypt_string.decrypt(new int[]{58646, 121, 120, 82, 121, 97, 120, 122, 121, 119, 114, 80, 127, 120, 127, 101, 126, 115, 114}))) {
            listener.reportSingle(endTime, label, tag);
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{26407, 72, 73, 110, 67, 75, 66}))) {
            listener.flush();
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{58712, 55, 54, 28, 55, 47, 54, 52, 55, 57, 60, 25, 59, 44, 49, 46, 61}))) {
            listener.reportEvent(endTime, startTime, label, tag);
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{65369, 54, 55, 29, 54, 46, 55, 53, 54, 56, 61, 31, 56, 48, 53, 60, 61}))) {
            listener.reportStartEnd(endTime, startTime, label, tag);
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{18619, 212, 213, 242, 213, 200, 207, 218, 215, 215, 222, 223}))) {
            // The only branch that ignores both times.
            listener.reportTagged(label, tag);
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{10518, 121, 120, 82, 121, 97, 120, 122, 121, 119, 114, 70, 119, 99, 101, 115, 114}))) {
            listener.reportDuration(endTime, startTime, label, tag);
        }
    }

    /**
     * Looper.myLooper() is null on threads without a looper, which also differs from the main
     * looper, so such threads post as well. On the main thread, the runnable runs synchronously
     * inside the caller, for example inside the dispatcher's listener loop.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandlerProvider.getHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Public entry that Builder.send uses; it only delegates to runOnMainThread.
     */
    public static void post2(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
