// Stand-in for the bundled ad SDK's AdResponse (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdResponse {
    public AdResponse() {}
    public static class Builder {}
    public static class Data {}
    public org.json.JSONObject getJson() { return null; }
    public java.lang.Object deepLinkUrl;
    public java.lang.Object downX;
    public java.lang.Object downY;
    public java.lang.Object upX;
    public java.lang.Object upY;
    public java.lang.Object downTime;
    public java.lang.Object upTime;
    public java.lang.Object clickArea;
}
