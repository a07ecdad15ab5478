// Stand-in for the bundled ad SDK's PermissionState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.privacy.config;

import com.bytedance.sdk.openadsdk.api.settings.location.LocationData;

public class PermissionState {
    public String getDeviceId() { return null; }
    public boolean isWifiInfoAllowed() { return false; }
    public boolean isPhoneStateAllowed() { return false; }
    public boolean isLocationAllowed() { return false; }
    public LocationData getCustomLocation() { return null; }
    public boolean isDownloadPathRestricted() { return false; }
    public boolean isLevelSwitchOn() { return false; }
    public boolean isCollectSwitchOn() { return false; }
    public boolean isUploadSwitchOn() { return false; }
    public boolean isPrivacyAgreed() { return false; }
    public boolean isSensingOn() { return false; }
}
