// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache;

public class CacheRequest {
    public CacheRequest() {}
    public <R> R getFormat() { return null; }
    public <R> R getMode() { return null; }
    public <R> R getOption() { return null; }
    public <R> R getUrl() { return null; }
    public <R> R getVariant() { return null; }
}
