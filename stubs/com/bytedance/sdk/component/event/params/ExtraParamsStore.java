// Stand-in for a bundled SDK class (com.bytedance.sdk.component.event.params) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.event.params;

public class ExtraParamsStore {
    public ExtraParamsStore() {}
    public static com.bytedance.sdk.component.event.params.ExtraParamsStore getInstance() { return null; }
    public <R> R getParams(java.lang.String a0) { return null; }
}
