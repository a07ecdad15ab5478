// Stand-in for the bundled ad SDK's AdUrlOpener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdUrlOpener {
    public static void open(Context p0, String p1, AdInfo p2, int p3, String p4, Object p5) { }
}
