// Stand-in for the ad SDK component library's NetworkUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class NetworkUtils {
    public static int getNetworkType(android.content.Context a0) { return 0; }
}
