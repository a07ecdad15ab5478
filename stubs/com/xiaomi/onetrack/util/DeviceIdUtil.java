// Stand-in for the analytics SDK's device-id lookup (outside code, not in this source): the vendor's
// device-id service is not here, so no id is available.
package com.xiaomi.onetrack.util;

import android.content.Context;

public final class DeviceIdUtil {
    private DeviceIdUtil() {}

    public static String getDeviceId(Context context) {
        return "";
    }
}
