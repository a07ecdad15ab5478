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
    // Deletes a file, or a directory with all it holds.
    public static void delete(java.io.File a0) {
        File[] kids = a0.listFiles();
        if (kids != null) for (File kid : kids) delete(kid);
        a0.delete();
    }
    public static void deleteFile(java.io.File a0) { delete(a0); }
}
