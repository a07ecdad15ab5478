// Stand-in for the bundled ad SDK's PlayCloseInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class PlayCloseInfo {
    public PlayCloseInfo() {}
    public static org.json.JSONObject toJson() { return null; }
}
