/*
 * Manages the files an SDK keeps in two app-private directories opened through Context.getDir,
 * whose names are computed once when the class loads. checkAndUpdateVersion compares a stored
 * version string with SDKStatus.getSDKVersion and, when they differ, records the new version and
 * calls clearOldPlugins to empty the second directory and a subdirectory of the first. The other
 * helpers read and write whole text files, move files by rename with a copy fallback, stream input
 * into a file and, on newer Android levels, mark files read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PluginStorage {
    /**
     * Name of the directory holding the version file and every file returned by the File getters
     * below; set once in the static block.
     */
    private static String pluginDirName;
    /**
     * Name of the directory returned by getPluginDir and emptied by clearOldPlugins.
     */
    private static String cacheDirName;

    static {
        pluginDirName = PluginUtils.signString(decrypt_string.decrypt(new int[]{488, 141, 183, 153, 153, 183, 139, 135, 133, 183, 152, 132, 157, 143, 129, 134}));
        cacheDirName = PluginUtils.signString(decrypt_string.decrypt(new int[]{9166, 171, 145, 191, 191, 145, 173, 161, 163, 145, 170, 171, 182}));
    }

    public static void checkAndUpdateVersion(Context context) {
        File pluginDir;
        try {
            // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is absent, so
            // this also works on the first launch.
            pluginDir = context.getDir(pluginDirName, 0);
            File versionFile = new File(pluginDir, decrypt_string.decrypt(new int[]{41899, 216, 223, 222, 201, 244, 221, 206, 217}));


            // A missing version file reads as null, which differs from any non-null SDK version,
            // so a first run also takes this branch; TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(readFileText(versionFile), SDKStatus.getSDKVersion())) {
                // Writing replaces the whole file, so afterwards the stored text matches the
                // current SDK version exactly.
                writeStringToFile(SDKStatus.getSDKVersion(), versionFile);
                clearOldPlugins(context);
            }
        } catch (Throwable throwable) {
            // Any failure, including getDir or file I/O errors, is logged as a warning and the
            // check stops without rethrowing.
            GDTLogger.w(throwable.getMessage(), throwable);
        }

    }

    /**
     * This getter and the four below only build a File path under the private directory; none
     * checks that the file exists or creates it.
     */
    public static File getDataFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), decrypt_string.decrypt(new int[]{31947, 172, 175, 191, 148, 187, 167, 190, 172, 162, 165, 229, 161, 170, 185}));
    }

    public static File getBackupFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), decrypt_string.decrypt(new int[]{15594, 141, 142, 158, 181, 154, 134, 159, 141, 131, 132, 196, 132, 143, 146, 158}));
    }

    public static File getTempFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), decrypt_string.decrypt(new int[]{24488, 207, 204, 220, 247, 216, 196, 221, 207, 193, 198, 134, 194, 201, 218, 134, 219, 193, 207}));
    }

    public static File getLockFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), decrypt_string.decrypt(new int[]{57381, 66, 65, 81, 122, 85, 73, 80, 66, 76, 75, 11, 75, 64, 93, 81, 11, 86, 76, 66}));
    }

    public static File getSettingsFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), decrypt_string.decrypt(new int[]{57031, 178, 183, 163, 166, 179, 162, 152, 171, 164}));
    }

    /**
     * Runs in three guarded steps: a failure in the first or second step logs and returns, so the
     * later steps are skipped, while a failure in the third step is only logged.
     */
    public static void clearOldPlugins(Context context) {
        File oldPluginDir;
        File oldTempDir;
        try {
            oldPluginDir = context.getDir(pluginDirName, 0);
        } catch (Throwable throwable) {
            GDTLogger.w(throwable.getMessage(), throwable);
            return;
        }

        try {
            oldTempDir = new File(oldPluginDir, decrypt_string.decrypt(new int[]{45376, 36, 41, 51, 36, 47, 33, 52}));
            // Nothing is cleared while this marker file exists
            if (oldTempDir.exists()) {
                return;
            }
            // Passing false empties the directory but keeps the directory itself, so getPluginDir
            // still returns an existing path.
            deleteRecursively(context.getDir(cacheDirName, 0), false);
        } catch (Throwable throwable) {
            GDTLogger.w(throwable.getMessage(), throwable);
            return;
        }


        try {
            oldTempDir = new File(oldPluginDir, decrypt_string.decrypt(new int[]{50155, 132, 138, 159}));
            // Only the contents of this subdirectory are removed; if it is missing or is a plain
            // file, deleteRecursively does nothing.
            deleteRecursively(oldTempDir, false);
        } catch (Throwable throwable) {
            GDTLogger.w(throwable.getMessage(), throwable);
        }

    }

    /**
     * Returns the directory named by cacheDirName, the same one emptied by clearOldPlugins, not
     * the one named by pluginDirName.
     */
    public static File getPluginDir(Context context) {
        return context.getDir(cacheDirName, 0);
    }

    public static String getPluginTag() {
        return decrypt_string.decrypt(new int[]{25549, 170, 169, 185, 146, 189, 161, 184, 170, 164, 163});
    }

    /**
     * Returns null when the file is null or missing; otherwise it joins all lines without
     * separators, so a file holding "1.2\n3" yields "1.23" and an empty file yields "". Read
     * errors propagate as IOException.
     */
    public static String readFileText(File file) throws IOException {
        if (file != null && file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), decrypt_string.decrypt(new int[]{60985, 108, 109, 127, 20, 1})));
                StringBuilder builder = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                return builder.toString();
            } finally {
                if (reader != null) {
                    try {
                        // A close failure goes to GDTLogger.d, which discards it, and the text
                        // already read is still returned.
                        reader.close();
                    } catch (Exception exception) {
                        GDTLogger.d(decrypt_string.decrypt(new int[]{47169, 4, 57, 34, 36, 49, 53, 40, 46, 47, 97, 54, 41, 40, 45, 36, 97, 34, 45, 46, 50, 36, 97, 35, 52, 39, 39, 36, 51, 51, 36, 32, 37, 36, 51}));
                    }
                }

            }
        } else {
            return null;
        }
    }

    /**
     * A null argument is ignored and any exception thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception exception) {
            }
        }

    }

    /**
     * Acts only on a directory whose listing succeeds, so a plain file passed at the top level is
     * left alone; delete results are ignored, so entries that cannot be deleted stay without any
     * error.
     */
    private static void deleteRecursively(File file, boolean deleteDirectory) {
        File[] files;
        if (file != null && file.isDirectory() && (files = file.listFiles()) != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Nested directories are emptied first and then removed, because File.delete
                    // cannot remove a directory that still has entries.
                    deleteRecursively(f, true);
                } else {
                    f.delete();
                }
            }

            if (deleteDirectory) {
                file.delete();
            }
        }
    }

    /**
     * Throws for a null file; otherwise creates missing parent directories without checking the
     * result, then replaces any existing content, since the stream is not opened in append mode.
     */
    public static void writeStringToFile(String text, File file) throws IOException {
        if (file == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{18799, 59, 14, 29, 8, 10, 27, 79, 41, 6, 3, 10, 79, 44, 14, 1, 79, 1, 0, 27, 79, 13, 10, 79, 1, 26, 3, 3, 79, 6, 1, 79, 60, 27, 29, 6, 1, 8, 58, 27, 6, 3, 65, 24, 29, 6, 27, 10, 59, 0}));
        } else {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            OutputStreamWriter writer = null;

            try {
                writer = new OutputStreamWriter(new FileOutputStream(file), decrypt_string.decrypt(new int[]{42415, 250, 251, 233, 130, 151}));
                writer.write(text);
            } finally {
                // Closing the writer also flushes its buffered characters to the file; any
                // exception from that is swallowed.
                closeQuietly(writer);
            }

        }
    }

    /**
     * Returns true without touching the file unless the device runs API 34 or higher and the app
     * also targets API 34 or higher; only then is the result of File.setReadOnly returned. For
     * example, a device on API 33 yields true at once.
     */
    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        return Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < 34 || file.setReadOnly();
    }

    /**
     * Returns false for a missing source. A rename is tried first; if it fails, the bytes are
     * copied instead and the source stays in place, and any exception during the copy yields
     * false. When setReadOnly is true, the read-only step must also succeed for the result to be
     * true.
     */
    public static boolean moveFile(File src, File dst, Context context, boolean setReadOnly) {
        if (src != null && src.exists()) {
            boolean result = src.renameTo(dst);
            if (!result) {
                try {
                    // copyStreamToFile closes this input stream itself, so it is not closed here.
                    result = copyStreamToFile(new FileInputStream(src), dst);
                    if (setReadOnly) {
                        result = result && setReadOnlyIfNeeded(dst, context);
                    }
                } catch (Throwable exception) {
                    result = false;
                }

                return result;
            } else {
                if (setReadOnly) {
                    result = setReadOnlyIfNeeded(dst, context);
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Takes ownership of source: once both arguments are non-null, it is closed on every path
     * together with the output stream. Returns false for null arguments or when the parent
     * directory cannot be created, true once the input is fully copied, and logs and rethrows any
     * throwable.
     */
    public static boolean copyStreamToFile(InputStream source, File output) throws Throwable {
        if (source != null && output != null) {
            FileOutputStream fos = null;

            byte[] result;
            File parentFile;
            try {
                parentFile = output.getParentFile();
                // Proceeds when there is no parent, when it already exists, or when mkdirs creates
                // it; otherwise the error log below runs and false is returned.
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    // Clears a read-only flag, such as one set by setReadOnlyIfNeeded, so the
                    // FileOutputStream can overwrite the file.
                    if (!output.canWrite()) {
                        output.setWritable(true);
                    }

                    fos = new FileOutputStream(output);
                    result = new byte[16384];

                    int n;
                    // Copies through a 16,384-byte buffer until read returns -1 at end of stream;
                    // a 40,000-byte file input is usually read as 16,384, 16,384 and 7,232 bytes.
                    while ((n = source.read(result)) > 0) {
                        fos.write(result, 0, n);
                    }

                    return true;
                }

                GDTLogger.e(decrypt_string.decrypt(new int[]{5698, 50, 35, 48, 39, 44, 54, 98, 38, 43, 48, 98, 44, 45, 54, 98, 39, 58, 43, 49, 54, 49, 98}) + parentFile.getAbsolutePath());
            } catch (Throwable throwable) {
                GDTLogger.e(decrypt_string.decrypt(new int[]{6924, 73, 116, 111, 105, 124, 120, 101, 99, 98, 44, 123, 100, 101, 96, 105, 44, 111, 99, 124, 117, 44, 106, 126, 99, 97, 44, 69, 98, 124, 121, 120, 95, 120, 126, 105, 109, 97, 44, 120, 99, 44, 74, 101, 96, 105}), throwable);
                throw throwable;
            } finally {
                closeQuietly(source);
                closeQuietly(fos);
            }

            return false;
        } else {
            return false;
        }
    }
}
