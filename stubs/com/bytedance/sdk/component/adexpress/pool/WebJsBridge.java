// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.pool;

public class WebJsBridge {
    public WebJsBridge() {}
    public WebJsBridge(com.bytedance.sdk.component.bridge.WebBridge a0) {}
    public <R> R setBridge(com.bytedance.sdk.component.bridge.WebBridge a0) { return null; }
    public <R> R setBridge(java.lang.Object a0) { return null; }
}
