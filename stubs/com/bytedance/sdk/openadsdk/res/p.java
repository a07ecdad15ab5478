// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class p extends android.graphics.drawable.Drawable {
    public p() {}
    public void p(int p0) {}
}
