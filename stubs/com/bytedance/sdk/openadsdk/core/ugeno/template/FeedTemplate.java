// Stand-in for the bundled ad SDK's FeedTemplate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class FeedTemplate {
    public FeedTemplate() {}
    public org.json.JSONObject getConfig() { return null; }
}
