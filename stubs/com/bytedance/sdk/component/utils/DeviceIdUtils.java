// Stand-in for the ad SDK component library's DeviceIdUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class DeviceIdUtils {
    public static String getDeviceId(Context p0) { return null; }
}
