// Stand-in for the analytics SDK's device description (outside code, not in this source).
package com.xiaomi.onetrack.util;

import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {}

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
