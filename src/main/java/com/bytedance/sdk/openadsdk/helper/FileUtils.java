/*
 * File helpers that log I/O errors instead of throwing them: quiet closing, recursive deletion,
 * copying a file into a stream, writing a string and zipping a directory. zipDirectory calls
 * copyFile for each entry, and each stream-owning method closes through closeQuietly in its
 * finally block.
 */
package com.bytedance.sdk.openadsdk.helper;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * listFiles returns null for a non-directory or on an I/O error, so nothing is deleted then.
     */
    private static void deleteChildren(File file) {
        File[] list = file.listFiles();
        if (list != null) {
            for (File f : list) {
                deleteRecursively(f);
            }
        }
    }

    /**
     * Null is ignored; a close failure is logged, not rethrown.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{4429, 11, 36, 33, 40, 24, 57, 36, 33, 62}), e);
        }
    }

    public static File zipDirectory(File dir, String zipFileName) {
        ZipOutputStream zipOutputStream = null;
        File result = null;
        try {
            // The zip goes beside dir, in its parent, and the file is returned even when dir is
            // missing and nothing was written.
            result = new File(dir.getParentFile(), zipFileName);
            if (dir.exists() && dir.isDirectory()) {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(result));
                File[] list = dir.listFiles();
                // Only the top level is zipped, each entry named by the bare file name.
                for (File f : list) {
                    zipOutputStream.putNextEntry(new ZipEntry(f.getName()));
                    // copyFile logs its own errors, so a file that cannot be read still leaves an
                    // entry, empty or partial.
                    copyFile(zipOutputStream, f);
                    zipOutputStream.closeEntry();
                }
                zipOutputStream.flush();
            }
        } catch (IOException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{19616, 230, 201, 204, 197, 245, 212, 201, 204, 211}), e);
        } finally {
            closeQuietly(zipOutputStream);
        }
        return result;
    }

    public static void writeString(String content, File file) {
        BufferedWriter writer = null;
        try {
            // FileWriter truncates an existing file and writes with the platform default charset.
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
        } catch (FileNotFoundException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{12483, 133, 170, 175, 166, 150, 183, 170, 175, 176}), e);
        } catch (IOException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{12483, 133, 170, 175, 166, 150, 183, 170, 175, 176}), e);
        } finally {
            // Closing flushes the buffer, so the content is on disk only once this runs.
            closeQuietly(writer);
        }
    }

    public static void copyFile(OutputStream os, File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // A 1 MiB buffer (1048576 bytes) is reused for each read; os is written but not
            // closed, which stays with the caller.
            byte[] bytes = new byte[1048576];
            int len = -1;
            while ((len = inputStream.read(bytes)) != -1) {
                os.write(bytes, 0, len);
            }
        } catch (FileNotFoundException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{26392, 94, 113, 116, 125, 77, 108, 113, 116, 107}), e);
        } catch (IOException e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{26392, 94, 113, 116, 125, 77, 108, 113, 116, 107}), e);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * For a directory only its contents are removed; the directory itself and each nested
     * directory stay in place, emptied.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteChildren(file);
        } else {
            file.delete();
        }
    }
}
