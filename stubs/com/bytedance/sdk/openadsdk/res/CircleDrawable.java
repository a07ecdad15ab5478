// Stand-in for the bundled ad SDK's CircleDrawable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class CircleDrawable extends android.graphics.drawable.Drawable {
    protected final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    protected float radius;
    @Override public void draw(android.graphics.Canvas canvas) { android.graphics.Rect b = getBounds(); float r = radius > 0 ? radius : Math.min(b.width(), b.height()) / 2f; canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, paint); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(android.graphics.ColorFilter cf) { paint.setColorFilter(cf); invalidateSelf(); }
    @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
    public CircleDrawable() {}
    public void setColor(int p0) { paint.setColor(p0); invalidateSelf(); }
    public void setRadius(float p0) { radius = p0; invalidateSelf(); }
    public CircleDrawable(int p0) { paint.setColor(p0); }
}
