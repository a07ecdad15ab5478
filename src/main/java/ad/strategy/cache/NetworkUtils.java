/*
 * Reports the active network as Wi-Fi, mobile or none through ConnectivityManager, returning one
 * of the three int constants.
 */
package ad.strategy.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.decrypt_string;

public class NetworkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * 网络类型
     */
    public static int getNetworkType(Context context) {
        // Stays NETWORK_NONE unless a connected Wi-Fi or mobile network is found.
        int netType = NETWORK_NONE;
        String serviceName = decrypt_string.decrypt(new int[]{11527, 100, 104, 105, 105, 98, 100, 115, 110, 113, 110, 115, 126});
        try {
            // Any exception here, including a null manager or null context, is caught and the
            // method returns NETWORK_NONE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(serviceName);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is absent, not connected or of another type, such as ethernet, leaves
            // the result at NETWORK_NONE.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    netType = NETWORK_WIFI;
                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    netType = NETWORK_MOBILE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

}
