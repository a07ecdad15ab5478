// Stand-in for the bundled ad SDK's Settings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Settings {
    public int getMaxCacheCount() { return 0; }
    public int getDailyShowLimit() { return 0; }
    public String getBaseUrl() { return null; }
    public int getAdCacheCount() { return 0; }
    public boolean isDeviceLevelEnabled() { return false; }
    public boolean isRemoteConfigEnabled() { return false; }
    public int getFrequencyCap() { return 0; }
    public boolean isTraceIdEnabled() { return false; }
    public int getMaxRetryDelay() { return 0; }
    public boolean isAudioFocusEnabled() { return false; }
    public int getCacheStorageType() { return 0; }
    public boolean isDirectRunEnabled() { return false; }
}
