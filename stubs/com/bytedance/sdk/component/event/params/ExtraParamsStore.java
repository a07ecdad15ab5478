// Stand-in for a bundled SDK class (com.bytedance.sdk.component.event.params) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.event.params;

public class ExtraParamsStore {
    public ExtraParamsStore() {}
    public static ExtraParamsStore getInstance() { return null; }
}
