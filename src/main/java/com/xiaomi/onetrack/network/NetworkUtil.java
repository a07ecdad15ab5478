/*
 * Reports whether the device has network access and what kind, using the platform connectivity
 * service. Both checks first consult OneTrack.isRestrictGetNetworkInfo; when it is true they skip
 * the system query and take their answer from ConfigProvider.getEnabled. hasActiveConnection
 * depends on PackageUtil2.init having stored a context, while getNetType uses the context passed
 * in. Failures are logged and reported as not connected or UNKNOWN rather than thrown.
 */
package com.xiaomi.onetrack.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.decrypt_string;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.config.ConfigProvider;
import com.xiaomi.onetrack.util.LogUtil;

public class NetworkUtil {
    private static final String TAG = "NetworkUtil";
    private static final int TYPE_CODE_16 = 16;
    private static final int TYPE_CODE_17 = 17;
    private static final int TYPE_CODE_18 = 18;
    private static final int TYPE_CODE_19 = 19;
    private static final int TYPE_CODE_20 = 20;

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected() {
        if (OneTrack.isRestrictGetNetworkInfo()) {
            return ConfigProvider.getEnabled();
        } else {
            return hasActiveConnection();
        }
    }

    public static boolean hasActiveConnection() {
        // Starts false so that a null context, a missing active network or any caught exception
        // all report no connection.
        boolean connected = false;
        // Logging in this method uses this locally built tag, which shadows the class TAG field.
        final String TAG = decrypt_string.decrypt(new int[]{31291, 117, 94, 79, 76, 84, 73, 80, 110, 79, 82, 87});
        Context mContext = PackageUtil2.getAppContext();
        if (mContext != null) {
            try {
                // The service looked up here is cast to ConnectivityManager; a failing lookup or
                // cast is caught below and gives false.
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(decrypt_string.decrypt(new int[]{29003, 40, 36, 37, 37, 46, 40, 63, 34, 61, 34, 63, 50}));
                NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                LogUtil.d(TAG, decrypt_string.decrypt(new int[]{54253, 136, 149, 136, 142, 152, 153, 136, 205, 138, 136,
                        153, 172, 142, 153, 132, 155, 136, 163, 136, 153, 154, 130, 159, 134, 164, 131, 139, 130, 197,
                        196}));
                if (activeNetInfo != null) {
                    // A network that is still connecting counts as connected here, unlike
                    // getNetType, which requires isConnected.
                    connected = activeNetInfo.isConnectedOrConnecting();
                }
                return connected;
            } catch (Exception e) {
                LogUtil.e(TAG, decrypt_string.decrypt(new int[]{33662, 23, 13, 48, 27, 10, 9, 17, 12, 21, 61, 17, 16, 16, 27, 29,
                        10, 27, 26, 94, 27, 6, 29, 27, 14, 10, 23, 17, 16, 94, 68, 94}) + e.getMessage());
            }
        }
        return false;
    }

    public static OneTrack.NetType getNetType(Context context) {
        final String TAG = decrypt_string.decrypt(new int[]{32542, 80, 123, 106, 105, 113, 108, 117, 75, 106, 119, 114});
        OneTrack.NetType netType;
        if (OneTrack.isRestrictGetNetworkInfo()) {
            // In restricted mode only CONNECTED or NOT_CONNECTED can result, never a specific
            // transport.
            if (ConfigProvider.getEnabled()) {
                netType = OneTrack.NetType.CONNECTED;
            } else {
                netType = OneTrack.NetType.NOT_CONNECTED;
            }
            return netType;
        }
        // UNKNOWN is kept when an exception is caught, because every other assignment happens only
        // after the lookup succeeds. It is also kept when a connected network's type is not 1, 0
        // or 9.
        netType = OneTrack.NetType.UNKNOWN;
        try {
            // A null context, or a service that is not a ConnectivityManager, throws here and ends
            // in UNKNOWN through the catch.
            NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{35862, 117, 121, 120, 120, 115, 117, 98, 127, 96, 127, 98, 111}))).getActiveNetworkInfo();
            LogUtil.d(TAG, decrypt_string.decrypt(new int[]{23719, 194, 223, 194, 196, 210, 211, 194, 135, 192, 194,
                    211, 230, 196, 211, 206, 209, 194, 233, 194, 211, 208, 200, 213, 204, 238, 201, 193, 200, 143,
                    142}));
            // A network that is connecting but not yet connected is reported as NOT_CONNECTED.
            if (netInfo == null || !netInfo.isConnected()) {
                netType = OneTrack.NetType.NOT_CONNECTED;
            } else if (netInfo.getType() == 1) {
                netType = OneTrack.NetType.WIFI;
            } else if (netInfo.getType() == 0) {
                // Type 0 is split by subtype. For example, subtype 16 gives MOBILE_2G, 17 gives
                // MOBILE_3G, 18 or 19 gives MOBILE_4G and 20 gives MOBILE_5G, while an unlisted
                // subtype such as 0 falls to UNKNOWN.
                switch (netInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        netType = OneTrack.NetType.MOBILE_2G;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netType = OneTrack.NetType.MOBILE_3G;
                        break;
                    case 13:
                    case 18:
                    case 19:
                        netType = OneTrack.NetType.MOBILE_4G;
                        break;
                    case 20:
                        netType = OneTrack.NetType.MOBILE_5G;
                        break;
                    default:
                        netType = OneTrack.NetType.UNKNOWN;
                        break;
                }
            } else if (netInfo.getType() == 9) {
                netType = OneTrack.NetType.ETHERNET;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, decrypt_string.decrypt(new int[]{64275, 116, 118, 103, 93, 118, 103, 100, 124, 97, 120, 64, 103, 114,
                    103, 118, 51, 118, 97, 97, 124, 97}), e);
        }
        return netType;
    }
}
