// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class LoadResult<T0> {
    public LoadResult() {}
    public <R> R getData() { return null; }
}
