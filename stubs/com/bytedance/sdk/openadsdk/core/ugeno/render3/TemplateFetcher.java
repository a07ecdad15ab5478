// Stand-in for the bundled ad SDK's TemplateFetcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class TemplateFetcher {
    public TemplateFetcher() {}
    public static class Callback {    public void onResult(org.json.JSONObject p0) {}
}
}
