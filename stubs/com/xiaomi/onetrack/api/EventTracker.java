// Stand-in for the analytics SDK's public tracker (outside code, not in this source): each tracked event
// joins the upload queue as a custom event.
package com.xiaomi.onetrack.api;

import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.event.CustomEvent;
import com.xiaomi.onetrack.upload.UploadTaskManager;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventType, String eventName, String properties) {
        CustomEvent event = new CustomEvent(eventType, PackageUtil2.getPackageName(), eventName, properties);
        UploadTaskManager.processEvent(UploadTaskManager.getInstance(), event);
    }
}
