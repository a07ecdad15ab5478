/*
 * File helpers that read a file or stream fully into memory, delete a directory tree, and save a
 * stream to a file with an optional size limit. readFileBytes opens the file and passes the stream
 * to readStreamBytes, which copies it in 2 KB chunks through copyStreamWithBuffer and closes it.
 * saveStreamToFile writes the whole stream first and checks the size afterwards in its finally
 * block, deleting the file if it is too large. Errors are printed or logged rather than thrown,
 * except in deleteDirectory.
 */
package com.bytedance.sdk.openadsdk.nb.fileio;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil2 {
    /**
     * Signature bytes of the GIF87a, GIF89a, PNG and JPEG formats. The PNG array is the standard
     * 8-byte signature, and the JPEG array is the start-of-image marker followed by the first byte
     * of the next marker.
     */
    private static final byte[] GIF87A_HEADER = {'G', 'I', 'F', '8', '7', 'a'};
    private static final byte[] GIF89A_HEADER = {'G', 'I', 'F', '8', '9', 'a'};
    private static final byte[] PNG_HEADER = {(byte) 137, (byte) 80, (byte) 78, (byte) 71, (byte) 13, (byte) 10, (byte) 26, (byte) 10};
    private static final byte[] JPEG_HEADER = {(byte) 255, (byte) 216, (byte) 255};

    /**
     * Returns null when the path does not exist or the file cannot be opened. An empty file, or a
     * read error inside readStreamBytes, gives an empty array instead.
     */
    public static byte[] readFileBytes(String st) {
        File file = new File(st);
        if (!file.exists())
            return null;
        try {
            return readStreamBytes(new FileInputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes depth first: files directly, subdirectories through a recursive call, then the
     * directory itself. A missing path or a plain file is left alone. Results of delete are not
     * checked, so an entry that cannot be removed stays without any error.
     */
    public static void deleteDirectory(String st) throws Exception {
        File file = new File(st);
        if (!file.exists() || !file.isDirectory())
            return;
        File[] files = file.listFiles();
        for (File f : files) {
            if (f.isDirectory())
                deleteDirectory(f.getAbsolutePath());
            else
                f.delete();
        }
        file.delete();
    }

    public static boolean saveStreamToFile(InputStream is, String targetDirectory, String fileName, long maxSize) {
        if (is == null)
            return false;
        File file = null;
        boolean success = false;
        long length = 0;
        FileOutputStream fos = null;
        // maxSize is in megabytes; Integer.MIN_VALUE disables the size check
        long maxLength = 1099511627776L;
        if (maxSize != Integer.MIN_VALUE)
            maxLength = 1024 * 1024 * maxSize;
        try {
            File targetDir = new File(targetDirectory);
            // The directory is created with its parents when missing; if that fails, nothing is
            // written and false is returned.
            if (targetDir.exists() || targetDir.mkdirs()) {
                file = new File(targetDir, fileName);
                fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int ch = -1;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                    length += ch;
                }
                fos.flush();
                fos.close();
                is.close();
                // success is set only after the flush and both closes have gone through.
                success = true;
            }
        } catch (Exception e) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{4080, 182, 153, 156, 149, 165, 132, 153, 156, 131}),
                    decrypt_string.decrypt(new int[]{
                            11169, 210, 192, 215, 196, 129, 200, 207, 209, 212, 213, 210, 213, 211, 196, 192, 204, 129, 196, 211, 211, 206, 211,
                            155, 129
                    }) + e);
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Runs on every path. If the limit is active and more than maxLength bytes were
            // written, the file is deleted and false is returned, overriding success. The copy is
            // not stopped early, so the whole stream is read and written before this check.
            try {
                if (is != null)
                    is.close();
                if (maxSize != Integer.MIN_VALUE) {
                    if (length > maxLength && file != null) {
                        file.delete();
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * A null stream gives an empty array, not null. A read error also gives an empty array,
     * because result is replaced only after the copy finishes.
     */
    public static byte[] readStreamBytes(InputStream is) {
        byte[] result = new byte[0];
        if (is == null)
            return result;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            copyStreamWithBuffer(bufferedInputStream, bos, 1024 * 2);
            result = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedInputStream.close();
                bos.close();
            } catch (Exception e1) {
            }
        }
        return result;
    }

    /**
     * Copies until read returns -1 and returns the byte count; readStreamBytes ignores that count.
     */
    private static long copyStreamWithBuffer(InputStream from, OutputStream out, int bufSize) throws IOException {
        byte[] buf = new byte[bufSize];
        int r = from.read(buf);
        long total = 0;
        while (r >= 0) {
            out.write(buf, 0, r);
            total += r;
            r = from.read(buf);
        }
        return total;
    }

}
