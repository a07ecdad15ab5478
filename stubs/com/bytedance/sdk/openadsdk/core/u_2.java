// Stand-in for the bundled ad SDK's u_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class u_2 {
    public static Object p() { return null; }
    public static Context getContext() { return null; }
    public static Object yp() { return null; }
}
