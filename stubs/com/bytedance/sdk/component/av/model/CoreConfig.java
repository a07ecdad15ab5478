// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.model;

public class CoreConfig {
    public CoreConfig() {}
    public com.bytedance.sdk.component.av.model.BatchPolicy getBatchPolicy() { return null; }
    public <R> R getPlayerState() { return null; }
    public <R> R getReportValue() { return null; }
    public boolean isEnabled(java.lang.Object a0) { return false; }
}
