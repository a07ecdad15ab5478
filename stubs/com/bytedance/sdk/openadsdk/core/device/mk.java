// Stand-in for the bundled ad SDK's mk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import android.content.Context;

import com.bytedance.sdk.component.widget.SSWebView;

public class mk {
    /** Sets the view's visibility. */
    public static void p(SSWebView p0, int p1) { if (p0 != null) p0.setVisibility(p1); }
    public static void p(com.bytedance.sdk.component.nb.p p0) { }
    public static void p(SSWebView p0, float p1) { }
    public static int b(java.lang.Object p0, float p1) { return 0; }
    public static int b(Context p0) { return 0; }
    public static int ut(Context p0) { return 0; }
}
