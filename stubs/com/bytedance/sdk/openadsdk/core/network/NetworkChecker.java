// Stand-in for the bundled ad SDK's NetworkChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;

import android.content.Context;

public class NetworkChecker {
    public static boolean isNetworkAvailable(Context p0) { return false; }
}
