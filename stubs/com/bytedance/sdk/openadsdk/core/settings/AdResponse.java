// Stand-in for the bundled ad SDK's AdResponse (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdResponse {
    public AdResponse() {}
    public static class Builder {    public static com.bytedance.sdk.openadsdk.core.settings.AdResponse downX(java.lang.Object p0) { return null; }
    public void extra(java.lang.Object p0) {}
    public com.bytedance.sdk.openadsdk.core.settings.AdResponse build() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.AdResponse upY(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.UpX upX(java.lang.Object p0) { return null; }
}
    public static class Data {    public com.bytedance.sdk.openadsdk.core.settings.RewardConfig rewardConfig;
}
    public org.json.JSONObject getJson() { return null; }
    public java.lang.String deepLinkUrl;
    public int downX;
    public int downY;
    public java.lang.Object upX;
    public java.lang.Object upY;
    public long downTime;
    public long upTime;
    public java.lang.Object clickArea;
    public java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo> getData() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.DownY downY(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.UpX upX(java.lang.Object p0) { return null; }
}
