// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.event.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.event.store;

public class TimerHandler {
    public TimerHandler() {}
    public TimerHandler(android.content.Context a0, com.bytedance.sdk.component.av.yp.ut.config.CachePolicy a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) {}
}
