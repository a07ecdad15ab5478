// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage;

public class ContextHolder {
    public ContextHolder() {}
    public static <R> R getContext() { return null; }
}
