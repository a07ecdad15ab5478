package ad.strategy.cache;

import android.content.Context;

/**
 * Screen size conversions for the floating windows.
 */
public class ScreenUtils {

    /**
     * Converts dp to whole pixels with the screen density, rounding to the nearest pixel.
     */
    public static int dp2px2(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
