// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.model;

public class Context {
    public Context() {}
}
