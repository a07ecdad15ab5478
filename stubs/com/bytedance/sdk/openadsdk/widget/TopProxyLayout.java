// Stand-in for the bundled ad SDK's TopProxyLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.widget;

public class TopProxyLayout extends android.view.View {
    public TopProxyLayout() { super((android.content.Context) null); }
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
}
