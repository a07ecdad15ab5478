// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class BlurUtils {
    public BlurUtils() {}
    public static <R> R blur(java.lang.Object a0, android.graphics.Bitmap a1, int a2) { return null; }
}
