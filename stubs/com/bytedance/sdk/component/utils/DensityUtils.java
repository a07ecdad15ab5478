// Stand-in for the ad SDK component library's density helpers (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class DensityUtils {
    private static float density(Context context) {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) { return (int) (dp * density(context) + 0.5f); }

    public static int dp2px(Context context, int dp) { return dp2px(context, (float) dp); }
}
