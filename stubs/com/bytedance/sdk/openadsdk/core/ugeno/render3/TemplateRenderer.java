// Stand-in for the bundled ad SDK's TemplateRenderer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class TemplateRenderer {
    public TemplateRenderer() {}
    public static class Callback {    public void onResult(org.json.JSONObject p0) {}
}
    public static <R> R render(java.lang.Object p0, java.lang.Object p1) { return null; }
}
