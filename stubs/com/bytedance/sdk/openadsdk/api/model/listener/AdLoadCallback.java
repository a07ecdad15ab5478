// Stand-in for the bundled ad SDK's AdLoadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.model.listener;

public class AdLoadCallback {
    public AdLoadCallback() {}
}
