// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class FileTypeUtils {
    public FileTypeUtils() {}
    public static <R> R getHeaderLength() { return null; }
    public static <R> R getType(byte[] a0) { return null; }
}
