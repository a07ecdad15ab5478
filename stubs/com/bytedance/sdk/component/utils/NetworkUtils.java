// Stand-in for the ad SDK component library's NetworkUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean getNetworkType(Context p0) { return false; }
}
