// Stand-in for the bundled ad SDK's SdkConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.config;

import java.util.List;

public class SdkConfig {
    public boolean isEnabled() { return false; }
    public boolean isDisabled() { return false; }
    public List<String> getPackageNames() { return null; }
    public int getMaxCount() { return 0; }
    public String getDomainRules() { return null; }
    public boolean isScanEnabled() { return false; }
    public int getMode() { return 0; }
    public int getPolicy(int p0) { return 0; }
    public String getTrackingUrl() { return null; }
    public boolean isSchemeAllowed(String p0) { return false; }
    public Object getSdkHost() { return null; }
    public String getAppHost() { return null; }
    public boolean isAllowed() { return false; }
    public int getStatus() { return 0; }
}
