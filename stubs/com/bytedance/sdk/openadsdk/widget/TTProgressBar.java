// Stand-in for the bundled ad SDK's TTProgressBar (outside code, not in this source).
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar {
    public TTProgressBar() {}
    public void setLayoutParams(java.lang.Object p0) {}
    public void setBackground(java.lang.Object p0) {}
    public void setPadding(int p0, int p1, int p2, int p3) {}
    public void setIndeterminateDrawable(java.lang.Object p0) {}
    public TTProgressBar(java.lang.Object p0) {}
}
