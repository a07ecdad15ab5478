// Stand-in for the bundled ad SDK's back-arrow icon drawable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class p extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int size;

    public p() {
        this(0);
    }

    public p(int size) {
        this.size = size;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the colour. */
    public void p(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /** Sets the stroke width. */
    public void p(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY(), h = Math.min(b.width(), b.height()) / 4f;
        canvas.drawLine(cx + h / 2, cy - h, cx - h / 2, cy, paint);
        canvas.drawLine(cx - h / 2, cy, cx + h / 2, cy + h, paint);
    }

    @Override
    public int getIntrinsicWidth() { return size > 0 ? size : -1; }

    @Override
    public int getIntrinsicHeight() { return size > 0 ? size : -1; }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }

    @Override
    public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); invalidateSelf(); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
