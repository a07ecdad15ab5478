// Stand-in for the ad SDK component library's ResourceUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ResourceUtils {
    public static void getString(Context p0, String p1) { }
}
