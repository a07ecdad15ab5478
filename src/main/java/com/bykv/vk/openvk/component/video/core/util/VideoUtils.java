/*
 * Small helpers for the video playback UI: a clamped progress percentage, a two-part minutes and
 * seconds label, and toggling system UI flags on a decor view.
 */
package com.bykv.vk.openvk.component.video.core.util;

import android.os.Build;
import android.view.View;

import com.common.decrypt_string;

public class VideoUtils {

    private static final int SDK_VERSION = Build.VERSION.SDK_INT;

    public static int percent(long complete, long total) {
        // The ratio is computed in double and truncated, then clamped to 0..100. For example, 1 of
        // 3 gives 33, and 5 of 4 gives 125, which clamps to 100. A total of 0 or less gives 0.
        int factor = (total > 0 ? (int) (1.0D * complete / total * 100) : 0);
        return Math.min(Math.max(0, factor), 100);
    }

    public static String formatTime(long time) {
        StringBuilder builder = new StringBuilder();
        long minute = time / 60000;
        // Input is in milliseconds: 125000 gives minute 2 and second 5, printed as 02 and 05
        // around a fixed separator. Minutes are not wrapped at an hour, so 3600000 gives 60.
        long second = (time % 3600000) % 60000 / 1000;

        if (minute >= 10) {
            builder.append(minute);
        } else if (minute > 0) {
            builder.append(0).append(minute);
        } else {
            builder.append(0).append(0);
        }
        builder.append(decrypt_string.decrypt(new int[]{48599, 237}));
        if (second >= 10) {
            builder.append(second);
        } else if (second > 0) {
            builder.append(0).append(second);
        } else {
            builder.append(0).append(0);
        }
        return builder.toString();
    }

    public static void setSystemUiHidden(View decor, boolean visible) {
        if (decor == null) {
            return;
        }
        // true clears all flags; false sets a flag value chosen by API level, checking KitKat and
        // later first.
        if (visible) {
            decor.setSystemUiVisibility(0);
        } else {
            if (SDK_VERSION >= Build.VERSION_CODES.KITKAT) {
                decor.setSystemUiVisibility(0x00000F06);
            } else if (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN) {
                decor.setSystemUiVisibility(0x00000005);
            } else {
                decor.setSystemUiVisibility(0x00000001);
            }
        }
    }
}
