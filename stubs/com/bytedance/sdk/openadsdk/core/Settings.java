// Stand-in for the bundled ad SDK's Settings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Settings {
    public int getMaxCacheCount() { return 0; }
    public int ur() { return 0; }
    public int o(String p0) { return 0; }
    public org.json.JSONObject mh() { return null; }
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
    public static boolean useAlternateOrder() { return false; }
    public static int getMergeMode(int p0) { return 0; }
    public static long getLong(java.lang.Object p0) { return 0L; }
    public static boolean isSplashCacheEnabled() { return false; }
    public static boolean isCachedSlot(java.lang.Object p0) { return false; }
    public static int getTemplateCacheLimit() { return 0; }
    public static org.json.JSONObject getControllerConfig() { return null; }
    public static int getMaxCacheSizeMb() { return 0; }
    public static int getWifiOnlyFlag() { return 0; }
    public static int getCacheMode() { return 0; }
    public static long getMaxUploadSizeMb() { return 0L; }
    public static int getUploadRetryCount() { return 0; }
    public static int getInterceptMode() { return 0; }
    public static java.lang.String getUploadHost() { return null; }
    public static int getSplashType(java.lang.Object p0) { return 0; }
    public static int getLiveState() { return 0; }
}
