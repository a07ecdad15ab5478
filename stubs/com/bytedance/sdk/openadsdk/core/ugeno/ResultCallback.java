// Stand-in for the bundled ad SDK's ResultCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class ResultCallback {
    public ResultCallback() {}
    public void onFailure(int p0, java.lang.Object p1) {}
    public void onSuccess() {}
}
