// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class BitmapUtils {
    public BitmapUtils() {}
    public static <R> R decodeBitmap(java.lang.String a0) { return null; }
    public static <R> R resizeBitmap(android.graphics.Bitmap a0, int a1, int a2) { return null; }
}
