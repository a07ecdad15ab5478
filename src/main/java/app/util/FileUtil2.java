/*
 * Small file helpers: read a whole file as text, write text to a file, collect the files under a
 * directory tree, ensure a directory exists and create a new file. Most failures are caught and
 * printed or logged, and the helper then returns a default value, null or nothing.
 */
package app.util;

import app.device.oaid.OaidDeviceUtils;

import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileUtil2 {

    public static String readText(File file) {
        // Returned unchanged when the file is null, missing or unreadable, because content is
        // replaced only after a complete read.
        String content = decrypt_string.decrypt(new int[]{54931});
        if (file==null||!file.exists()) {
            return content;
        }

        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;

        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

            // ByteArrayOutputStream.toString decodes with the platform default charset.
            content = new String(bos.toString());
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            OaidDeviceUtils.closeQuietly(fis);
            OaidDeviceUtils.closeQuietly(bos);
        }
       return content;
    }






    /**
     * Appends regular files depth-first to the caller's list, which must be non-null. Entries that
     * are neither files nor directories are skipped, and a null listing is ignored.
     */
    public static void listFilesRecursive(File directory, List<File> fileList) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }

        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file); // 添加文件到列表中
                } else if (file.isDirectory()) {
                    listFilesRecursive(file, fileList); // 递归调用处理子目录
                }
            }
        }
    }


    /**
     * defaultStorePath is only ensured as a directory; the file is created at filePath exactly as
     * given. The File is returned only when createNewFile made it. If the file already existed, a
     * message is logged and null is returned.
     */
    public static File createFile(String defaultStorePath, String filePath) {
        if (defaultStorePath == null) {
            return null;
        }
        // 确保默认存储路径存在
        if (!ensureDirectory(defaultStorePath)) {
            return null;
        }

        File file = new File(filePath);
        try {
            if (file.createNewFile()) {
                return file;
            }
        } catch (Exception e) {
            AppLogger.warnThrowable(e);
            return null;
        }
        try {
            AppLogger.info(decrypt_string.decrypt(new int[]{59578, 252, 211, 214, 223, 239, 206, 211, 214, 154, 217, 200, 223, 219, 206, 223, 252, 211, 214, 223, 154, 216, 195, 154, 217, 200, 223, 219, 206, 223, 244, 223, 205, 252, 211, 214, 223, 154, 220, 219, 211, 214, 223, 222, 150, 154, 220, 211, 214, 223, 154, 219, 214, 200, 223, 219, 222, 195, 154, 223, 194, 211, 201, 206, 201}));
        } catch (Exception e) {
            AppLogger.warnThrowable(e);
        }
        return null;
    }

    public static boolean ensureDirectory(String dirPath) {
        // dirPath must be non-null, because new File throws before the try block.
        File directory = new File(dirPath);
        try {
            if (!directory.exists()) {
                // The result of mkdirs is not trusted; the path is checked again to confirm it
                // exists as a directory.
                directory.mkdirs();
                return directory.exists() && directory.isDirectory();
            } else {
                return directory.isDirectory();
            }
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Does nothing for a null file, a file with no parent path (such as a bare relative name) or a
     * parent that cannot be created. FileWriter replaces any existing content, and write errors
     * are printed and swallowed.
     */
    public static void writeText(String data,File file) {
        if (file==null){
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile==null){
            return;
        }
        if (!parentFile.exists()){
            parentFile.mkdirs();
        }
        if (!parentFile.exists()){
            return;
        }
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
