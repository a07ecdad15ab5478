// Stand-in for the bundled ad SDK's EcMallWebView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends android.view.View {
    public EcMallWebView() { super((android.content.Context) null); }
}
