// Stand-in for the bundled ad SDK's Callback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class Callback {
    public Callback() {}
    public void onFailure() {}
    public void onSuccess() {}
}
