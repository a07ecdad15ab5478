package app.display;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Describes the device and its screen for reports.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Brand, model, Android version and screen size in pixels, separated by '|'.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BRAND).append('|').append(Build.MODEL).append('|').append(Build.VERSION.RELEASE);
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            sb.append('|').append(dm.widthPixels).append('x').append(dm.heightPixels);
        }
        return sb.toString();
    }

    /** "width*height" in pixels. */
    public static String getScreenSize(Context context) {
        ScreenMetrics m = ScreenMetrics.of(context);
        return m.getScreenWidth() + "*" + m.getScreenHeight();
    }

    /** Density in dots per inch, as text. */
    public static String getScreenDensity(Context context) {
        return String.valueOf(ScreenMetrics.of(context).getDensityDpi());
    }
}
