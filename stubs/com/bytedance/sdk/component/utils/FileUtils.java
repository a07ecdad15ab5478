// Stand-in for the ad SDK component library's FileUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;
import java.util.List;

import java.io.File;

public class FileUtils {
    public static void touch(File p0) { }
    public static List<File> listFiles(File p0) { return null; }
    public static void delete(java.io.File a0) { } // +comp
    public static int deleteFile(java.io.File a0) { return 0; } // +comp
}
