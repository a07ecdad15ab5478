// Stand-in for the bundled ad SDK's AdResponse (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdResponse {
    public AdResponse() {}
    public static class Builder {    public static java.lang.Object downX(java.lang.Object p0) { return null; }
    public void extra(java.lang.Object p0) {}
    public com.bytedance.sdk.openadsdk.core.settings.AdResponse build() { return null; }
    public static java.lang.Object upY(java.lang.Object p0) { return null; }
}
    public static class Data {    public com.bytedance.sdk.openadsdk.core.settings.RewardConfig rewardConfig;
}
    public org.json.JSONObject getJson() { return null; }
    public java.lang.Object deepLinkUrl;
    public java.lang.Object downX;
    public java.lang.Object downY;
    public java.lang.Object upX;
    public java.lang.Object upY;
    public java.lang.Object downTime;
    public java.lang.Object upTime;
    public java.lang.Object clickArea;
    public boolean getData() { return false; }
}
