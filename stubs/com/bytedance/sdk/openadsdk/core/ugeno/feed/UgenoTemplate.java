// Stand-in for the bundled ad SDK's UgenoTemplate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

public class UgenoTemplate extends TemplateStyle {
    public UgenoTemplate() {}
    public org.json.JSONObject getJson() { return json; }
}
