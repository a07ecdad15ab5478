/*
 * Runnable that records one BaseEvent. UploadTaskManager processes it, it is saved to the event
 * database, its name and data are logged, and an upload is scheduled at the event's own priority.
 * Because the steps run in this order, the event is saved before the upload is requested.
 */
package com.xiaomi.onetrack.upload;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.BaseEvent;
import com.xiaomi.onetrack.storage.EventDbManager;
import com.xiaomi.onetrack.util.LogUtil;

public class ReportTask implements Runnable {
    public final UploadTaskManager taskManager;
    public final BaseEvent event;

    public ReportTask(UploadTaskManager taskManager, BaseEvent event) {
        this.taskManager = taskManager;
        this.event = event;
    }

    @Override
    public void run() {
        String tag = decrypt_string.decrypt(new int[]{19321, 60, 15, 28, 23, 13, 52, 24, 23, 24, 30, 28, 11});

        try {
            // If processing or saving throws, every later step is skipped and no upload is
            // scheduled for this event.
            UploadTaskManager.processEvent(this.taskManager, this.event);
            EventDbManager.getInstance().saveEvent(this.event);
            StringBuilder builder = new StringBuilder();
            String namePrefix = decrypt_string.decrypt(new int[]{38614, 183, 178, 178, 147, 160, 179, 184, 162, 236, 246});
            StringBuilder withPrefix = builder.append(namePrefix);
            String eventName = this.event.getEventName();
            StringBuilder withName = withPrefix.append(eventName);
            String dataPrefix = decrypt_string.decrypt(new int[]{59739, 63, 58, 47, 58, 97});
            withName = withName.append(dataPrefix);
            // A throw from building the log text also skips scheduling, even though the save
            // already happened.
            String data = this.event.getData().toString();
            String message = withName.append(data).toString();
            LogUtil.d(tag, message);
            // The priority comes from the event itself, unlike IntentTask, which picks 0 or 2 from
            // the action.
            int priority = this.event.getPriority();
            UploaderEngine engine = UploaderEngine.getInstance();
            engine.scheduleUpload(priority, false);
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{25, 92, 111, 124, 119, 109, 84, 120, 119, 120, 126, 124, 107, 55, 120, 125, 125, 92, 111, 124, 119, 109, 57, 124, 97, 122, 124, 105, 109, 112, 118, 119, 35, 57});
            // Any exception from the steps above is logged with its stack trace and not rethrown,
            // so the thread running this task carries on.
            LogUtil.e(tag, message, e);
        }

    }
}
