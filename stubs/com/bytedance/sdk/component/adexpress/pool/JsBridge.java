// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.pool;

public class JsBridge {
    public JsBridge() {}
    public JsBridge(com.bytedance.sdk.component.adexpress.pool.JsCoreBridge a0) {}
    public <R> R setCoreBridge(com.bytedance.sdk.component.adexpress.pool.JsCoreBridge a0) { return null; }
    public void setCoreBridge(java.lang.Object a0) { }
}
