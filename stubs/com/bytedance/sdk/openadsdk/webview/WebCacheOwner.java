// Stand-in for the bundled ad SDK's WebCacheOwner (outside code, not in this source).
package com.bytedance.sdk.openadsdk.webview;

public class WebCacheOwner {
    public WebCacheOwner() {}
}
