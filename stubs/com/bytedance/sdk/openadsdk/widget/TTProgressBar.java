// Stand-in for the bundled ad SDK's TTProgressBar (outside code, not in this source).
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar extends android.widget.ProgressBar {
    public TTProgressBar() { super((android.content.Context) null); }
    public TTProgressBar(java.lang.Object p0) { super((android.content.Context) p0); }
}
