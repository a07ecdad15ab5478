/*
 * Builds cache file paths inside a directory, creating that directory on demand, and writes or
 * measures cached data. getFileLength checks the finished file before its temporary counterpart.
 */
package com.bykv.vk.openvk.component.video.core.util;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheFileUtils {

    public static File getFile(String dir, String url) {
        File desDir = new File(dir);
        // A plain file sitting at the directory path is deleted so mkdirs can create the
        // directory; neither call's result is checked.
        if (desDir.isFile()) {
            desDir.delete();
        }
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        return new File(desDir, url);
    }

    public static File getTempFile(String dir, String url) {
        File desDir = new File(dir);
        if (desDir.isFile()) {
            desDir.delete();
        }
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        // Same as getFile, but the name gets a fixed suffix that marks the temporary file.
        return new File(desDir, url + decrypt_string.decrypt(new int[]{}));
    }

    public static void writeAt(RandomAccessFile file, byte[] buffer, int offset, int size, String md5) throws IOException {
        try {
            // Writes size bytes from the start of buffer at absolute position offset. Any failure
            // is printed and rethrown.
            file.seek(offset);
            file.write(buffer, 0, size);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw throwable;
        }
    }

    public static long getFileLength(String dir, String url) {
        File f = getFile(dir, url);
        if (f.exists()) {
            return f.length();
        }
        f = getTempFile(dir, url);
        if (f.exists()) {
            return f.length();
        }
        // Neither file exists. Both lookups above may still have created the directory.
        return 0;
    }

}
