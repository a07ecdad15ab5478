// Stand-in for the bundled ad SDK's ad template style (outside code, not in this source); one JSON holder that its callers name TemplateStyle, UgenoTemplate, FeedTemplate and AdStyle.
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

public class AdStyle extends com.bytedance.sdk.openadsdk.core.ugeno.template.FeedTemplate {
    public AdStyle() {}
    public org.json.JSONObject getJsonConfig() { return json; }
    public org.json.JSONObject getStyleJson() { return json; }
}
