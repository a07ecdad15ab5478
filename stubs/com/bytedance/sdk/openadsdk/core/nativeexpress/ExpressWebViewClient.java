// Stand-in for the bundled ad SDK's ExpressWebViewClient (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressWebViewClient extends com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient {
    public ExpressWebViewClient(android.content.Context context, com.bytedance.sdk.openadsdk.core.AdSession session, String scriptKey) { super(context, session, scriptKey); }
}
