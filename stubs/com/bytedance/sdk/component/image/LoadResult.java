// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class LoadResult {
    public LoadResult() {}
    public <R> R getData() { return null; }
    public <R> R getHeaders() { return null; }
}
