// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.memory) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.memory;

public class ParamStore {
    public ParamStore() {}
    public static com.bytedance.sdk.component.cache.memory.ParamStore getInstance() { return null; }
    public <R> R getParams(java.lang.String a0) { return null; }
}
