package app.display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size of a context's display, in pixels. A null context uses the system metrics.
 */
public class ScreenMetrics {
    private final DisplayMetrics metrics;

    private ScreenMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public static ScreenMetrics of(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return new ScreenMetrics(res.getDisplayMetrics());
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    public float getDensity() {
        return metrics.density;
    }

    public int getDensityDpi() {
        return metrics.densityDpi;
    }
}
