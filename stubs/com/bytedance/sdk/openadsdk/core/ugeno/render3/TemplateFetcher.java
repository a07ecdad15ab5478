// Stand-in for the bundled ad SDK's TemplateFetcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class TemplateFetcher {
    public TemplateFetcher() {}
    public static class Callback {    public void onResult(org.json.JSONObject p0) {}
}
    public static <R> R fetch(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static <R> R fetch(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
}
