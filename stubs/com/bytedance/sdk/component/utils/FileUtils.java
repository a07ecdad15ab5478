// Stand-in for the ad SDK component library's FileUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class FileUtils {
    public static void delete(java.io.File a0) { }
    public static int deleteFile(java.io.File a0) { return 0; }
    public static <R> R listFiles(java.io.File a0) { return null; }
    public static void touch(java.io.File a0) { }
}
