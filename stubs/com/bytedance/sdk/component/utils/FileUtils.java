// Stand-in for the ad SDK component library's FileUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.io.File;

public class FileUtils {
    public static void touch(File p0) { p0.setLastModified(System.currentTimeMillis()); }
    // The files in a directory; none for a missing one.
    public static List<File> listFiles(File p0) {
        File[] files = p0 == null ? null : p0.listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
    public static void delete(java.io.File a0) { } // +comp
    public static int deleteFile(java.io.File a0) { return 0; } // +comp
}
