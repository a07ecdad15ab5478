// Stand-in for the bundled ad SDK's EndCardInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class EndCardInfo {
    public EndCardInfo() {}
    public java.lang.Object getTitle() { return null; }
    public java.lang.Object getLabel() { return null; }
    public org.json.JSONArray getTags() { return null; }
}
