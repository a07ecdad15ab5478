// Stand-in for the bundled ad SDK's TemplateStyle (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

public class TemplateStyle {
    public TemplateStyle() {}
    public org.json.JSONObject toJson() { return null; }
}
