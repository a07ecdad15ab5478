// Stand-in for the bundled ad SDK's EcMallWebView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends android.view.View {
    public EcMallWebView() { super((android.content.Context) null); }
    public EcMallWebView(java.lang.Object p0, java.lang.Object p1, int p2) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
}
