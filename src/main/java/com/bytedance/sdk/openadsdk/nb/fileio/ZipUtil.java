/*
 * Zip and copy helpers built on stream copying and ZipOutputStream. They copy between streams with
 * a byte count, zip in-memory byte arrays into one file, or zip a directory's top-level files.
 * Both zipping methods use 4 KB buffers, create the target file at the given path and catch every
 * exception, printing it. zipEntryMap reports failure as false, while zipDirectory gives no
 * result.
 */
package com.bytedance.sdk.openadsdk.nb.fileio;

import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * @return -1 if the copied byte count does not fit in an int
     */
    public static int copyStreamCapped(InputStream in, OutputStream out) {
        // For example, a copy of 3 GiB exceeds Integer.MAX_VALUE and gives -1. A failed copy gives
        // 0 from copyStream, the same as an empty stream.
        long ret = copyStream(in, out);
        if (ret > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) ret;
    }

    /**
     * Counts bytes as it copies; any exception mid-copy discards the count so far and gives 0.
     */
    private static long copyStream(InputStream in, OutputStream out) {
        int n;
        byte[] buffer = new byte[1024 * 4];
        long count = 0;
        try {
            while ((-1) != (n = in.read(buffer))) {
                out.write(buffer, 0, n);
                count += n;
            }
        } catch (Exception e) {
            return 0;
        }
        return count;
    }


    /**
     * Outer keys only group entries and never appear in the zip; each inner key becomes an entry
     * name holding its bytes. Null groups and null arrays are skipped. HashMap iteration order
     * decides entry order. An entry name repeated across groups makes ZipOutputStream throw, which
     * ends in false.
     */
    public static boolean zipEntryMap(HashMap<String, HashMap<String, byte[]>> map, String targetZip) {
        try {
            Set<String> keysZip = map.keySet();
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(targetZip));
            byte[] buf = new byte[1024 * 4];
            int len = -1;
            for (String keyzip : keysZip) {
                HashMap<String, byte[]> keyMap = map.get(keyzip);
                if (keyMap != null) {
                    Set<String> keys = keyMap.keySet();
                    for (String key : keys) {
                        byte[] value = keyMap.get(key);
                        if (value != null) {
                            InputStream is = new ByteArrayInputStream(value);
                            ZipEntry zipEntry = new ZipEntry(key);
                            // putNextEntry closes any entry still open, so no closeEntry call is
                            // needed between entries.
                            zos.putNextEntry(zipEntry);
                            while ((len = is.read(buf)) != -1)
                                zos.write(buf, 0, len);
                            is.close();
                        }
                    }
                }
            }
            zos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void zipDirectory(String inDirectory, String outFile) {
        try {
            File directory = new File(inDirectory);
            // A path that is not a directory returns before any output file is created.
            if (!directory.isDirectory())
                return;
            String[] filesArray = directory.list();
            byte[] buf = new byte[1024 * 4];
            int len = -1;
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(outFile));
            for (String file : filesArray) {
                File f = new File(directory, file);
                // Only top-level files are zipped; subdirectories and their contents are left out.
                if (f.isDirectory())
                    continue;
                // The entry name is the part of the path after the last occurrence of the
                // decrypted separator string; without a match the full path is used.
                String entryName = f.getPath();
                String split = decrypt_string.decrypt(new int[]{38014, 81});
                int pos = entryName.lastIndexOf(split);
                if (pos != -1 && pos != entryName.length())
                    entryName = entryName.substring(pos + 1);
                FileInputStream is = new FileInputStream(f);
                ZipEntry zipEntry = new ZipEntry(entryName);
                zos.putNextEntry(zipEntry);
                while ((len = is.read(buf)) != -1)
                    zos.write(buf, 0, len);
                is.close();
            }
            zos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
