// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.ut.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.ut.model;

public class CacheFallback {
    public CacheFallback() {}
    public <R> R load(java.lang.String a0) { return null; }
}
