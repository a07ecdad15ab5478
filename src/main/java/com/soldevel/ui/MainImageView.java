/*
 * An image view that, on each draw, works out where its drawable lands inside the view for the
 * current scale type and stores the result for callers to read. The size and offset come from the
 * drawable's intrinsic size and the view size, or, for MATRIX, from the image matrix. The getters
 * return the values of the most recent draw and stay zero until the first draw with a drawable.
 */
package com.soldevel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MainImageView extends AppCompatImageView {
    /**
     * Written only in onDraw, in view pixels; left and top go negative when the image is larger
     * than the view.
     */
    private int imageWidth;
    private int imageHeight;
    private int imageLeft;
    private int imageTop;

    public MainImageView(Context context) {
        super(context);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageLeft() {
        return imageLeft;
    }

    public int getImageTop() {
        return imageTop;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public MainImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        // Without a drawable the method returns early and the fields keep their values from the
        // previous draw.
        if (drawable == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int imgWidth = drawable.getIntrinsicWidth();
        int imgHeight = drawable.getIntrinsicHeight();
        float scale;
        if (getScaleType() == ScaleType.FIT_CENTER
                || getScaleType() == ScaleType.FIT_XY
                || getScaleType() == ScaleType.FIT_START
                || getScaleType() == ScaleType.FIT_END) {
            // Example: a 540x540 image in a 1080x1920 view gives min(2.0, 3.56) = 2.0, so
            // 1080x1080 at left 0, top 420. FIT_XY also lands here, but its values are replaced
            // below.
            scale = Math.min((float) viewWidth / (float) imgWidth, (float) viewHeight / (float) imgHeight);
        } else if (getScaleType() == ScaleType.CENTER || getScaleType() == ScaleType.MATRIX) {
            // CENTER draws the image unscaled; MATRIX is replaced below by the image matrix.
            scale = 1f;
        } else if (getScaleType() == ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE only scales down, never up.
            scale = Math.min(1f, Math.min((float) viewWidth / (float) imgWidth, (float) viewHeight / (float) imgHeight));
        } else {
            // CENTER_CROP uses the larger ratio so the image covers the view. The same example
            // gives 3.56, so 1920x1920 with left -420.
            scale = Math.max((float) viewWidth / (float) imgWidth, (float) viewHeight / (float) imgHeight);
        }
        imageWidth = Math.round(imgWidth * scale);
        imageHeight = Math.round(imgHeight * scale);
        // Centres by default, half the leftover space on each side; integer division rounds toward
        // zero, so an odd difference loses half a pixel.
        imageLeft = (viewWidth - imageWidth) / 2;
        imageTop = (viewHeight - imageHeight) / 2;
        // FIT_END, FIT_START, FIT_XY and MATRIX replace the values computed above.
        if (getScaleType() == ScaleType.FIT_XY) {
            // FIT_XY stretches the image to fill the whole view
            imageWidth = viewWidth;
            imageHeight = viewHeight;
            imageLeft = 0;
            imageTop = 0;
        } else if (getScaleType() == ScaleType.MATRIX) {
            // Maps the drawable's bounds through the image matrix, so the matrix's translation and
            // scale show up in left, top and size.
            RectF bounds = new RectF(0, 0, imgWidth, imgHeight);
            getImageMatrix().mapRect(bounds);
            imageWidth = Math.round(bounds.width());
            imageHeight = Math.round(bounds.height());
            imageLeft = Math.round(bounds.left);
            imageTop = Math.round(bounds.top);
        } else if (getScaleType() == ScaleType.FIT_END) {
            // Aligns to the bottom-right: in the FIT_CENTER example this gives left 0 and top 840.
            imageLeft = viewWidth - imageWidth;
            imageTop = viewHeight - imageHeight;
        } else if (getScaleType() == ScaleType.FIT_START) {
            // FIT_START aligns the image to the top-left corner
            imageLeft = 0;
            imageTop = 0;
        }
    }
}
