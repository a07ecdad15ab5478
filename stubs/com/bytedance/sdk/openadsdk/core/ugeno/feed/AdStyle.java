// Stand-in for the bundled ad SDK's AdStyle (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

public class AdStyle {
    public AdStyle() {}
    public static boolean getJsonConfig() { return false; }
    public org.json.JSONObject getStyleJson() { return null; }
}
