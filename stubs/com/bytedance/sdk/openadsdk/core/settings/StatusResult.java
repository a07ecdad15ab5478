// Stand-in for the bundled ad SDK's StatusResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class StatusResult {
    public StatusResult() {}
    public java.lang.String getMessage() { return null; }
    public java.lang.String getDetail() { return null; }
    public <R> R getCount() { return null; }
    public boolean isSuccess() { return false; }
}
