// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api;

public class RetryCore {
    public RetryCore() {}
    public <R> R getConfig() { return null; }
    public <R> R getContext() { return null; }
}
