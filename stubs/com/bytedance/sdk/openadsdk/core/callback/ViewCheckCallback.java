// Stand-in for the bundled ad SDK's ViewCheckCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.callback;

public class ViewCheckCallback {
    public ViewCheckCallback() {}
    public void onCheck() {}
}
