/*
 * Returns a network description string taken from ServiceRouter, choosing among three lookups. On
 * API 23 and later it gets the ConnectivityManager by a service name from ServiceRouter and checks
 * whether the active network carries the VPN transport, returning one of two strings accordingly.
 * Below API 23, or when any step throws, for example on a null active network or null
 * capabilities, it falls back to a third lookup called with argument byte 36.
 */
package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.common.decrypt_string;

public final class NetworkTypeProvider extends ServiceRouter.Handler {
    @Override
    public Object process(int i, long j, String str, Object obj) {
        // getActiveNetwork exists only from API 23, hence the version gate.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Context context = AppContextHolder.getInstance().getContext();
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
                Object networkType;
                // 4 = NetworkCapabilities.TRANSPORT_VPN
                if (connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(4)) {
                    networkType = ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
                } else {
                    networkType = ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
                }
                return (String) networkType;
            } catch (Throwable ignored) {
            }
        }
        byte[] args = {36};
        return (String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), args);
    }
}
