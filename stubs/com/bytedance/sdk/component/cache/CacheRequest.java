// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache;

public class CacheRequest {
    public CacheRequest() {}
}
