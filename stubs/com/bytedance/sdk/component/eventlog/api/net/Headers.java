// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api.net;

public class Headers {
    public Headers() {}
    public <R> R get(java.lang.String a0) { return null; }
}
