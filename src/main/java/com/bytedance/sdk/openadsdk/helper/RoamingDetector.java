/*
 * Implements RoamingChecker by reading the service state of the default data subscription and
 * counting two roaming-type codes as roaming. It answers only on API 29 and up and only when a
 * runtime permission checked through checkSelfPermission is granted, otherwise false. Both the
 * per-subscription lookup and the roaming read go through reflection on TelephonyManager and
 * ServiceState, and any exception along the way gives false rather than propagating.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.utils.RoamingChecker;
import com.common.decrypt_string;

import java.lang.reflect.Method;

public class RoamingDetector implements RoamingChecker {

    private static boolean checkRoaming(Context context, TelephonyManager telephonyManager) {
        // Below API 29 the answer is false whatever the network state.
        if (context == null || Build.VERSION.SDK_INT < 29) {
            return false;
        }

        if (context.checkSelfPermission(decrypt_string.decrypt(new int[]{1178, 251, 244, 254, 232, 245, 243, 254, 180, 234, 255, 232, 247, 243, 233, 233, 243, 245, 244, 180, 200, 223, 219, 222, 197, 202, 210, 213, 212, 223, 197, 201, 206, 219, 206, 223})) == PackageManager.PERMISSION_GRANTED) {
            try {
                ServiceState serviceState;
                int defaultDataSubscriptionId = getDataSubscriptionId();
                // -1 is the invalid subscription id, meaning no default data subscription, so the
                // manager's own default service state is used.
                if (defaultDataSubscriptionId == -1) {
                    // A null telephonyManager throws here and the outer catch turns that into
                    // false.
                    serviceState = telephonyManager.getServiceState();
                } else {
                    // Per-subscription service state is looked up by reflection
                    try {
                        Method method = TelephonyManager.class.getDeclaredMethod(decrypt_string.decrypt(new int[]{3346, 117, 119, 102, 65, 119, 96, 100, 123, 113, 119, 65, 102, 115, 102, 119, 84, 125, 96, 65, 103, 112, 97, 113, 96, 123, 112, 119, 96}), new Class[]{int.class});
                        // setAccessible allows a non-public method to be called; failing to find
                        // or invoke it returns false directly.
                        method.setAccessible(true);
                        serviceState = (ServiceState) method.invoke(telephonyManager, new Object[]{Integer.valueOf(defaultDataSubscriptionId)});
                    } catch (Exception e) {
                        return false;
                    }
                }
                return isRoamingState(serviceState);
            } catch (Exception e2) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean isRoaming(Context context, TelephonyManager telephonyManager) {
        return checkRoaming(context, telephonyManager);
    }

    private static int getDataSubscriptionId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The default data id needs API 24 (N); older versions report -1.
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    private static boolean isRoamingState(ServiceState serviceState) {
        try {
            // A method missing on this ServiceState throws and yields false.
            Method method = serviceState.getClass().getMethod(decrypt_string.decrypt(new int[]{63886, 233, 235, 250, 192, 252, 221, 250, 239, 250, 235}), new Class[0]);
            if (method != null) {
                method.setAccessible(true);
                int intValue = ((Integer) method.invoke(serviceState, new Object[0])).intValue();
                // Codes 2 and 3 count as roaming; any other value, including 0, does not.
                return intValue == 3 || intValue == 2;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
