// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class EventRecord extends com.bytedance.sdk.component.eventlog.api.Event implements com.bytedance.sdk.component.eventlog.api.Event {
    public EventRecord() {}
}
