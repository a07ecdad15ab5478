// Stand-in for the bundled ad SDK's FeedTemplate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class FeedTemplate extends com.bytedance.sdk.openadsdk.core.ugeno.feed.UgenoTemplate {
    public FeedTemplate() {}
    public org.json.JSONObject getConfig() { return json; }
}
