// Stand-in for the bundled ad SDK's AdSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();
    public static AdSettings getInstance() { return INSTANCE; }
    public Object getSettingValue() { return null; }
    public String getConfigData() { return null; }
    public String getId() { return null; }
    public String getSettingsVersion() { return null; }
    public String getSdkVersion() { return null; }
    public String getAppId() { return null; }
    public String getBuildVersion() { return null; }
    public String getDeviceId() { return null; }
    public static void sendEvent(java.lang.Object p0, java.lang.Object p1) {}
}
