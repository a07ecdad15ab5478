// Stand-in for the bundled ad SDK's web injector contract (outside code, not in this source).
package com.bytedance.sdk.openadsdk.webview;

public interface WebInjector extends WebCacheOwner {
}
