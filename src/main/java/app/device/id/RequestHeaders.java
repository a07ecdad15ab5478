package app.device.id;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import app.device.info.SdkManager;

/**
 * Values of the device headers that the API requests carry.
 */
public class RequestHeaders {

    private RequestHeaders() {
    }

    public static class DeviceInfo {

        private DeviceInfo() {
        }

        /** The device id of app.device.DeviceInfo, worked out once with the SDK's application. */
        public static String getDeviceId() {
            Context context = SdkManager.getInstance().getApplication();
            if (context == null) {
                return app.device.DeviceInfo.deviceId;
            }
            return app.device.DeviceInfo.getDeviceId(context);
        }

        public static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        public static String getAppVersion(Context context) {
            return context == null ? "" : app.device.DeviceInfo.getAppVersion(context);
        }

        /** The token identifying this install: the Android id. */
        public static String getDeviceToken(Context context) {
            return context == null ? "" : app.device.DeviceInfo.getAndroidId(context);
        }

        /** The channel name the SDK was configured with. */
        public static String getChannelInfo(Context context) {
            return SdkManager.getInstance().getStoredChannelName();
        }

        /** Screen size in pixels, "width*height". */
        public static String getScreenSize() {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return metrics.widthPixels + "*" + metrics.heightPixels;
        }

        /** The active network's type name ("WIFI", "MOBILE"), or "NONE". */
        public static String getNetworkInfo(Context context) {
            if (context == null) {
                return "NONE";
            }
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
            } catch (SecurityException e) {
                return "NONE";
            }
        }
    }
}
