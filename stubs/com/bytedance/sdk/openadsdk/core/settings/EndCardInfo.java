// Stand-in for the bundled ad SDK's EndCardInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class EndCardInfo extends AdInfo2 {
    public EndCardInfo() {}
    public <R> R getTitle() { return null; }
    public <R> R getLabel() { return null; }
    public org.json.JSONArray getTags() { return null; }
}
