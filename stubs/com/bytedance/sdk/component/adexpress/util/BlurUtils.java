// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class BlurUtils {
    public BlurUtils() {}
    public static <R> R blur(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, android.graphics.Bitmap a1, int a2) { return null; }
}
