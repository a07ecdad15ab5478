// Stand-in for the bundled ad SDK's UrlResolver (outside code, not in this source).
package com.bytedance.sdk.openadsdk.url;

import com.bytedance.sdk.openadsdk.core.device.JsBridge;

public class UrlResolver {
    public static String resolveUrl(JsBridge p0, String p1) { return null; }
}
