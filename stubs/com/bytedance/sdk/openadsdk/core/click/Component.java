// Stand-in for the bundled ad SDK's Component (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class Component {
    public Component() {}
    public static void setDownloadHandler(java.lang.Object p0) {}
    public static void setAd(java.lang.Object p0) {}
    public static void setExtraParams(java.lang.Object p0) {}
    public static <R> R setClickCallback(java.lang.Object p0) { return null; }
    public static java.util.Map<java.lang.String, java.lang.Object> getExtras() { return null; }
}
