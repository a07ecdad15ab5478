// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.pool;

public class WebJsBridge {
    public WebJsBridge() {}
    public WebJsBridge(com.bytedance.sdk.component.bridge.WebBridge a0) {}
}
