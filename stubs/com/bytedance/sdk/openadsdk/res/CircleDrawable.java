// Stand-in for the bundled ad SDK's CircleDrawable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class CircleDrawable extends android.graphics.drawable.Drawable {
    public CircleDrawable() {}
    public void setColor(int p0) {}
    public void setRadius(float p0) {}
    public CircleDrawable(int p0) {}
}
