// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.pool;

public class JsBridge {
    public JsBridge() {}
    public JsBridge(com.bytedance.sdk.component.adexpress.pool.JsCoreBridge a0) {}
}
