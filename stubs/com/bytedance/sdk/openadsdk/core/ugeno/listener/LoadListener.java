// Stand-in for the bundled ad SDK's LoadListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.listener;

public class LoadListener {
    public LoadListener() {}
    public void onFailed(int p0) {}
    public void onError(int p0) {}
    public void onLoaded(java.lang.Object p0) {}
}
