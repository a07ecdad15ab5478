// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache;

public class KeyGenerator2 {
    public KeyGenerator2() {}
    public java.lang.String createKey(com.bytedance.sdk.component.cache.CacheRequest a0) { return null; }
    public java.lang.String createKeyFromUrl(com.bytedance.sdk.component.cache.CacheRequest a0) { return null; }
}
