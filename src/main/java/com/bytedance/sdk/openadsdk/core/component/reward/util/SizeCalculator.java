/*
 * Computes the usable screen width and height in dp for an orientation, then turns them into
 * padding that centers content of a given ratio. computeInsets calls computeBarSizes and returns
 * top and left insets, repeated as bottom and right.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.common.decrypt_string;

public final class SizeCalculator {

    /**
     * 计算可用的宽高大小
     */
    public static float[] computeBarSizes(Context context, float sizeBtnContent, int orientation) {
        float output[] = new float[2];

        float currentMin = ScreenUtils.pxToDp(context, ScreenUtils.getDisplayHeight(context));
        float currentMax = ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context));

        float maxWidth;
        float maxHeight;
        // The two screen measures are sorted by orientation: landscape takes the larger as width,
        // portrait takes the larger as height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            maxWidth = Math.max(currentMin, currentMax);
            maxHeight = Math.min(currentMin, currentMax);
        } else {
            maxWidth = Math.min(currentMin, currentMax);
            maxHeight = Math.max(currentMin, currentMax);
        }

        final int statusHeight = ScreenUtils.pxToDp(context, ScreenUtils.getStatusBarHeight(context));
        // The status bar height is removed from the long side when the screen is notched or
        // unknown, or when the ratio is not exactly 100. One specific device model loses it twice
        // in landscape.
        if (ScreenUtils.isNotchOrUnknown() || sizeBtnContent != 100.0F) {
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                maxHeight -= statusHeight;
            } else {
                maxWidth -= statusHeight;
                if (decrypt_string.decrypt(new int[]{60677,86,72,40,68,55,53,50,67}).equals(AppInfo.getDeviceModel())) {
                    maxWidth -= statusHeight;
                }
            }
        }

        output[0] = maxWidth;
        output[1] = maxHeight;

        return output;
    }

    /**
     * 计算padding offset
     */
    public static int[] computeInsets(Context context, float sizeBtnContent, float sizeBtnBar, int orientation) {
        float[] sizes = computeBarSizes(context, sizeBtnContent, orientation);

        float maxWidth = sizes[0];
        float maxHeight = sizes[1];

        // The base inset is the smaller side times sizeBtnBar, for example 360 × 0.05 = 18.
        final int inset = (int) (Math.min(maxWidth, maxHeight) * sizeBtnBar);

        int top;
        int left;

        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            top = inset;
            // Example for portrait: 360 by 760 dp, inset 18 and ratio 0.5625 give (360 − 36) /
            // 0.5625 = 576, then (760 − 576) / 2 = 92. Negative results clamp to 0.
            left = (int) Math.max((maxHeight - (maxWidth - inset - inset) / sizeBtnContent) / 2f, 0f);
        } else {
            top = (int) Math.max((maxWidth - (maxHeight - inset - inset) * sizeBtnContent) / 2f, 0f);
            left = inset;
        }
        return new int[]{top, left, top, left};
    }
}
