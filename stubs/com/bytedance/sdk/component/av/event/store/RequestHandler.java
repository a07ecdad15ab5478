// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.event.store) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.av.event.store;

/** A further event table of the dispatcher, kept like the other record caches. */
public class RequestHandler extends RecordCache {
    public RequestHandler(android.content.Context a0, com.bytedance.sdk.component.av.yp.ut.config.CachePolicy a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) {
        super(a0, a2, a1);
    }

    @Override
    public String getTableName() {
        return "request_events";
    }
}
