// Stand-in for the bundled ad SDK's web-cache owner contract (outside code, not in this source).
package com.bytedance.sdk.openadsdk.webview;

public interface WebCacheOwner {
}
