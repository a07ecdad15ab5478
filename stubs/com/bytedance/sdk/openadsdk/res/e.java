// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class e extends android.graphics.drawable.Drawable {
    public e() {}
    public void p(int p0) {}
    public e(int p0) {}
}
