// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class DensityUtils {
    public DensityUtils() {}
    public static <R> R dp2px(android.content.Context a0, float a1) { return null; }
    public static int dp2px(android.content.Context a0, int a1) { return 0; }
}
