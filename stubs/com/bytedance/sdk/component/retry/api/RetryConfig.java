// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api;

public class RetryConfig {
    public RetryConfig() {}
    public int canSend(android.content.Context a0) { return 0; }
    public com.bytedance.sdk.component.retry.api.Executor getExecutor() { return null; }
    public <R> R getHeaderValue() { return null; }
    public int getReplaceMode() { return 0; }
    public <R> R getRequester() { return null; }
    public boolean isEnabled() { return false; }
    public void onRequestFinished(java.lang.Object a0) { }
    public void prepare() { }
    public void reportResult(boolean a0, int a1, java.lang.Object a2, java.lang.String a3, long a4) { }
}
