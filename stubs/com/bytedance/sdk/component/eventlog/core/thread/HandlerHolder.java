// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.thread) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.thread;

public class HandlerHolder {
    public HandlerHolder() {}
}
