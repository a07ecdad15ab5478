// Stand-in for the bundled ad SDK's ExpressWebViewClient (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressWebViewClient {
    public ExpressWebViewClient() {}
}
