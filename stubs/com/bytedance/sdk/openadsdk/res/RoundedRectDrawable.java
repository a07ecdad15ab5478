// Stand-in for the bundled ad SDK's RoundedRectDrawable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class RoundedRectDrawable extends android.graphics.drawable.Drawable {
    public RoundedRectDrawable() {}
    public void setColor(int p0) {}
    public void setRadius(float p0) {}
    public RoundedRectDrawable(int p0) {}
}
