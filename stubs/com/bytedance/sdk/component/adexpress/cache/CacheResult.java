// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.cache;

public class CacheResult {
    public CacheResult() {}
    public <R> R getType() { return null; }
    public void setResponse(android.webkit.WebResourceResponse a0) { }
    public void setType(int a0) { }
}
