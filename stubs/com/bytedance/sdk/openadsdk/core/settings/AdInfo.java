// Stand-in for the bundled ad SDK's AdInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

import java.util.Map;

public class AdInfo {
    public static class AdDetail {}
    public Map<String, String> getProperties() { return null; }
    public String getName() { return null; }
    public String getNote() { return null; }
    public String getVersion() { return null; }
    public String getOwner() { return null; }
    public String getLink() { return null; }
    public String getDetailLink() { return null; }
    public String getSummary() { return null; }
}
