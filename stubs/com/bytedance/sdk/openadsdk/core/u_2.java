// Stand-in for the bundled ad SDK's u_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.settings.dk;

import android.content.Context;

public class u_2 extends com.bytedance.sdk.openadsdk.core.uy_2 {
    public static u_2 p() { return null; }
    public static Context getContext() { return null; }
    public static u_2 yp() { return null; }
    public static void p(com.bytedance.sdk.openadsdk.a.yp.e.yp p0, dk p1, int p2, com.bytedance.sdk.openadsdk.core.uy_2.yp p3) { }
    public boolean zc() { return false; }
    public String ei() { return null; }
    public static boolean ut(java.lang.Object p0) { return false; }
    public static boolean tl() { return false; }
}
