// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.config.manager) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.config.manager;

public class ContextHolder {
    public ContextHolder() {}
    public com.bytedance.sdk.component.adexpress.config.manager.ContextHolder getMainHandler() { return null; }
    public void post(java.lang.Runnable a0) { }
}
