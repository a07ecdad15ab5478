// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class Data {
    public Data() {}
    public <R> R optString(java.lang.String a0) { return null; }
}
