// Stand-in for the bundled ad SDK's UrlParamUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;

public class UrlParamUtils {
    public UrlParamUtils() {}
    public static java.lang.String getParam(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static android.net.Uri appendParams(java.lang.Object p0, java.lang.Object p1) { return null; }
}
