// Stand-in for the bundled ad SDK's ConfigurablePreloadTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.preload;

public class ConfigurablePreloadTask extends com.bytedance.sdk.openadsdk.core.preload.PreloadTask {
    public ConfigurablePreloadTask() {}
    public void setSilent(boolean p0) {}
    public void setForceDownload(boolean p0) {}
    public void setPriority(int p0) {}
    // Preloading fetches ads; here there are none to fetch.
    @Override
    public boolean doLoad() { return false; }
}
