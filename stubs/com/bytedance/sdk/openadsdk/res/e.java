// Stand-in for the bundled ad SDK's close-cross icon drawable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

import android.graphics.Canvas;
import android.graphics.Rect;

public class e extends p {
    public e() {
        super();
    }

    public e(int size) {
        super(size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY(), h = Math.min(b.width(), b.height()) / 4f;
        canvas.drawLine(cx - h, cy - h, cx + h, cy + h, paint);
        canvas.drawLine(cx - h, cy + h, cx + h, cy - h, paint);
    }
}
