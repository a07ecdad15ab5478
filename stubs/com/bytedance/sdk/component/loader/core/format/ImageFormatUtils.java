// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core.format) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core.format;

public class ImageFormatUtils {
    public ImageFormatUtils() {}
    public static <R> R isGif(byte[] a0) { return null; }
    public static boolean isWebp(byte[] a0) { return false; }
}
