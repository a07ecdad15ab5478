/*
 * Static helpers that keep app directory paths captured by init, read and write files with streams
 * closed in finally blocks, and lazily resolve a storage path and its info by running two external
 * commands. initPaths resolves at most once under a lock, either on demand from getStoragePath,
 * getStorageInfo or isRooted, or from handleMessage(800), whose code matches what scheduleInit
 * posts with a 15 second delay. Once resolved, the values go to native code through syncToNative
 * if native is ready. Most failures are swallowed and printed only when the config debug flag is
 * set.
 */
package com.uc.crashsdk.crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.common.decrypt_string;
import com.uc.crashsdk.CrashConfig;
import com.uc.crashsdk.CrashStateManager;
import com.uc.crashsdk.JNIBridge;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;

public class FileUtil2 {
   /**
    * Set by init; a second init call logs a warning but still overwrites this and the paths below.
    */
   private static Context appContext;
   private static String dataDir;
   private static String sourceDir;
   /**
    * Filled by reflection in init; stays null if the field is missing or unreadable, and
    * getNativeLibDir then returns a decoded fallback.
    */
   private static String nativeLibDir;
   private static String storagePath;
   private static String storageInfo;
   /**
    * Set true after the first resolution attempt, even a failed one, so the external commands are
    * not rerun.
    */
   private static boolean initialized;
   private static final Object lock = new Object();
   /**
    * Lowercase nibble-to-character table used by md5.
    */
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public static void init(Context ctx) {
      if (appContext != null) {
         Logger2.warn(decrypt_string.decrypt(new int[]{25782, 219, 245, 217, 216, 194, 211, 206, 194, 150, 223, 197, 150, 211, 206, 223, 197, 194, 211, 210}));
      }

      appContext = ctx;
      ApplicationInfo ai = ctx.getApplicationInfo();
      dataDir = ai.dataDir;
      sourceDir = ai.sourceDir;

      // Any reflection failure is only logged in debug mode and leaves nativeLibDir unchanged.
      String fieldName = decrypt_string.decrypt(new int[]{25422, 62, 60, 39, 35, 47, 60, 55, 13, 62, 59, 15, 44, 39});
      try {
         Field field = ApplicationInfo.class.getDeclaredField(fieldName);
         field.setAccessible(true);
         Object obj = field.get(ai);
         // Only a String value is accepted; any other type is ignored.
         if (obj != null && obj instanceof String) {
            nativeLibDir = (String)obj;
         }
      } catch (Throwable t) {
         logError(t, false);
      }
   }

   public static Context getContext() {
      return appContext;
   }

   /**
    * Whitespace is trimmed before parsing: " 42 " gives 42, while "-5", "abc", null and "" all
    * give 0.
    */
   public static long parseLongOrZero(String val) {
      if (isBlank(val)) {
         return 0L;
      } else {
         try {
            long v = Long.parseLong(val.trim());
            return v >= 0L ? v : 0L;
         } catch (NumberFormatException e) {
            return 0L;
         }
      }
   }

   public static boolean isBlankBuffer(StringBuffer sb) {
      return sb == null || sb.length() == 0;
   }

   public static String getNativeLibDir() {
      String ret = nativeLibDir;
      return ret != null ? ret : decrypt_string.decrypt(new int[]{13272});
   }

   /**
    * Depth-first delete that stops at the first child that cannot be deleted, leaving later
    * siblings in place; a directory whose listing is null falls through to a plain delete.
    */
   public static boolean deleteRecursively(File dir) {
      if (dir.isDirectory()) {
         String[] children = dir.list();
         if (children != null) {
            String[] entries = children;
            int count = children.length;

            for (int index = 0; index < count; index++) {
               String s = entries[index];
               if (!deleteRecursively(new File(dir, s))) {
                  return false;
               }
            }
         }
      }

      return dir.delete();
   }

   public static void printException(Throwable e) {
      logError(e, true);
   }

   public static String readFileOrDefault(String filePath, String defaultValue, boolean requireValidPrefix) {
      String result = null;
      File file = new File(filePath);
      if (file.exists()) {
         String content = readFile(file);
         if (!isBlank(content)) {
            // With the flag set, the trimmed content is kept only if its lowercase form starts
            // with a decoded prefix; without it the raw, untrimmed content is kept, and blank or
            // missing files fall back to defaultValue.
            if (requireValidPrefix) {
               String trimmed = content.trim();
               if (trimmed.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{34061, 101, 121, 121, 125}))) {
                  result = trimmed;
               }
            } else {
               result = content;
            }
         }
      }

      return result != null ? result : defaultValue;
   }

   // Resolves storagePath and storageInfo from command output once.
   private static void initPaths() {
      // Double-checked: the outer test skips locking after resolution, and the inner test stops a
      // second thread from repeating the commands.
      if (!initialized) {
         synchronized (lock) {
            if (initialized) {
               return;
            }

            String path =
               execCommand(
                  new String[]{
                     decrypt_string.decrypt(new int[]{51978, 121, 98}),
                     decrypt_string.decrypt(new int[]{4942, 99, 45}),
                     decrypt_string.decrypt(new int[]{44222, 202, 199, 206, 219, 158, 205, 203})
                  }
               );
            if (!isBlank(path)) {
               path = path.trim();
               // 32 is a space and 47 a slash; a non-empty token must precede the first space, and
               // the output must contain a decoded marker. For output "abc /x/y" the space is at
               // 3, the slash at 4, so storagePath becomes "/x/y".
               int spaceIdx = path.indexOf(32);
               if (spaceIdx > 0 && path.contains(decrypt_string.decrypt(new int[]{2635, 100, 56, 62}))) {
                  int slashIdx = path.indexOf(47, spaceIdx + 1);
                  if (slashIdx > 0) {
                     storagePath = path.substring(slashIdx);
                     // Runs a second command with storagePath as its last argument; its trimmed
                     // output becomes storageInfo.
                     String info =
                        execCommand(
                           new String[]{decrypt_string.decrypt(new int[]{14165, 57, 38}), decrypt_string.decrypt(new int[]{28160, 45, 108}), storagePath}
                        );
                     if (!isBlank(info)) {
                        storageInfo = info.trim();
                     }
                  }
               }
            }

            initialized = true;
         }

         // Only the thread that performed the resolution gets here; one that found initialized
         // already true inside the lock returned early.
         syncToNative();
      }
   }

   /**
    * Reads standard output only and joins lines with no separator, so "a" then "b" yields "ab";
    * any exception yields null.
    */
   private static String execCommand(String[] cmd) {
      InputStreamReader reader = null;
      BufferedReader br = null;

      String output;
      try {
         Process process = Runtime.getRuntime().exec(cmd);
         reader = new InputStreamReader(process.getInputStream());
         br = new BufferedReader(reader, 512);
         StringBuilder sb = new StringBuilder();

         for (String line = br.readLine(); line != null; line = br.readLine()) {
            sb.append(line);
         }

         output = sb.toString().trim();
      } catch (Throwable t) {
         logError(t, false);
         return null;
      } finally {
         closeQuietly(br);
         closeQuietly(reader);
      }

      return output;
   }

   public static void syncToNative() {
      // Does nothing until both flags are true; values pushed under keys 123 and 124 may be null
      // when resolution failed.
      if (CrashStateManager.nativeReady && initialized) {
         JNIBridge.set(123, storagePath);
         JNIBridge.set(124, storageInfo);
      }
   }

   public static boolean isSuspicious() {
      // isRooted runs first, so this call may trigger command execution via getStorageInfo.
      return isRooted() ? true : isTestBuild();
   }

   public static boolean isTestBuild() {
      String tags = Build.TAGS;
      // Compares Build.TAGS against a decoded tag; a null TAGS means false.
      return tags != null && tags.contains(decrypt_string.decrypt(new int[]{62850, 246, 231, 241, 246, 175, 233, 231, 251, 241}));
   }

   /**
    * Takes the part of storageInfo before the first decoded delimiter and reports true if it
    * contains either of two decoded characters; a delimiter at index 0 or absent gives false.
    */
   public static boolean isRooted() {
      String info = getStorageInfo();
      if (isBlank(info)) {
         return false;
      } else {
         int spaceIdx = info.indexOf(decrypt_string.decrypt(new int[]{30242, 2, 80, 77, 77, 86, 2}));
         if (spaceIdx <= 0) {
            return false;
         } else {
            String perms = info.substring(0, spaceIdx);
            return perms.contains(decrypt_string.decrypt(new int[]{44868, 60})) ? true : perms.contains(decrypt_string.decrypt(new int[]{3313, 130}));
         }
      }
   }

   public static void scheduleInit() {
      // Dispatcher slot 0, delay of 15000 ms.
      ThreadDispatcher.postDelayed(0, new MessageTask(800), 15000L);
   }

   /**
    * With always true the trace prints regardless of configuration; otherwise only in debug.
    * Exceptions from the check itself are swallowed.
    */
   private static void logError(Throwable t, boolean always) {
      try {
         if (always || CrashConfig.isDebug()) {
            t.printStackTrace();
         }
      } catch (Throwable ignored) {
      }
   }

   /**
    * Encodes data with a decoded charset, digests it with a decoded algorithm name and returns
    * lowercase hex, two characters per digest byte; any exception, including null data, is logged
    * and gives null.
    */
   public static String md5(String data) {
      Exception e;
      String charset = decrypt_string.decrypt(new int[]{40809, 28, 29, 15, 68, 81});
      try {
         byte[] bytes = data.getBytes(charset);
         String algo = decrypt_string.decrypt(new int[]{30766, 99, 106, 27});
         MessageDigest md = MessageDigest.getInstance(algo);
         md.update(bytes);
         byte[] digest = md.digest();
         int digestLength = digest.length;
         int end = digestLength + 0;
         StringBuilder hexStr = new StringBuilder(digestLength * 2);

         for (int i = 0; i < end; i++) {
            // Masking turns a signed byte into 0..255: byte -81 becomes 175, whose high nibble 10
            // gives 'a' and low nibble 15 gives 'f', appended as "af".
            int v = digest[i] & 255;
            char high = HEX_DIGITS[v >> 4];
            char low = HEX_DIGITS[v & 15];
            hexStr.append(high);
            hexStr.append(low);
         }

         return hexStr.toString();
      } catch (Exception ex) {
         e = ex;
      }

      Logger2.error(decrypt_string.decrypt(new int[]{42368, 227, 242, 225, 243, 232, 243, 228, 235}), decrypt_string.decrypt(new int[]{28095, 216, 218, 203, 242, 251, 138, 133, 159}), e);
      return null;
   }

   /**
    * A missing file or a read error returns the decoded default; each 256-byte chunk is turned
    * into a String separately with the platform charset.
    */
   public static String readFile(File file) {
      String defVal = decrypt_string.decrypt(new int[]{51165});
      if (!file.exists()) {
         return defVal;
      }

      FileInputStream fis = null;
      try {
         fis = new FileInputStream(file);
         byte[] buf = new byte[256];
         StringBuilder sb = new StringBuilder();

         int len;
         while ((len = fis.read(buf)) > 0) {
            sb.append(new String(buf, 0, len));
         }

         defVal = sb.toString();
      } catch (Throwable t) {
         logError(t, false);
      } finally {
         closeQuietly(fis);
      }

      return defVal;
   }

   public static String readFileHead(File file) {
      return readFileLimited(file, 64, true);
   }

   /**
    * A single read, so the result holds at most maxBytes and possibly fewer; an empty file or an
    * error gives null, logged only when logOnError is set and debug is on.
    */
   public static String readFileLimited(File file, int maxBytes, boolean logOnError) {
      FileInputStream fis = null;

      try {
         fis = new FileInputStream(file);
         byte[] buf = new byte[maxBytes];
         int len = fis.read(buf);
         return len <= 0 ? null : new String(buf, 0, len);
      } catch (Throwable t) {
         if (!logOnError) {
            return null;
         } else {
            logException(t);
            return null;
         }
      } finally {
         closeQuietly(fis);
      }
   }

   /**
    * maxLines of zero or less reads the whole file; with maxLines 2 the loop adds line one, count
    * becomes 1, adds line two, count becomes 2 and stops. On error the lines read so far are
    * returned.
    */
   public static ArrayList<String> readLines(File file, int maxLines) {
      ArrayList<String> lines = new ArrayList<>();
      FileReader fr = null;
      BufferedReader br = null;

      try {
         fr = new FileReader(file);
         br = new BufferedReader(fr, 512);
         int count = 0;
         String line = null;

         do {
            line = br.readLine();
            if (line == null) {
               break;
            }

            lines.add(line);
         } while (maxLines <= 0 || ++count < maxLines);
      } catch (Throwable t) {
         logException(t);
      } finally {
         closeQuietly(fr);
         closeQuietly(br);
      }

      return lines;
   }

   public static byte[] readFileBytes(File file) {
      byte[] result = null;
      if (!file.exists()) {
         return null;
      } else {
         FileInputStream fis = null;

         try {
            // The buffer is sized from the file length, and a single read fills it.
            int size = (int)file.length();
            result = new byte[size];
            fis = new FileInputStream(file);
            fis.read(result);
         } catch (Throwable t) {
            logError(t, false);
            return null;
         } finally {
            closeQuietly(fis);
         }

         return result;
      }
   }

   /**
    * FileWriter truncates the file first; true only when the write finished without an exception.
    */
   public static boolean writeString(File file, String content) {
      boolean result = false;
      FileWriter fw = null;

      try {
         fw = new FileWriter(file);
         fw.write(content, 0, content.length());
         result = true;
      } catch (Throwable t) {
         logException(t);
      } finally {
         closeQuietly(fw);
      }

      return result;
   }

   public static boolean writeBytes(File file, byte[] data) {
      boolean result = false;
      FileOutputStream fos = null;

      try {
         fos = new FileOutputStream(file);
         fos.write(data);
         fos.flush();
         result = true;
      } catch (Throwable t) {
         logException(t);
      } finally {
         closeQuietly(fos);
      }

      return result;
   }

   /**
    * Overwrites the file with a decoded constant, replacing its previous contents.
    */
   public static void clearFile(File file) {
      String val = decrypt_string.decrypt(new int[]{9955});
      writeString(file, val);
   }

   public static boolean isNotEmpty(String str) {
      return !isBlank(str);
   }

   /**
    * Whitespace-only strings count as blank.
    */
   public static boolean isBlank(String str) {
      if (str == null) {
         return true;
      } else {
         return str.trim().length() == 0;
      }
   }

   /**
    * Close failures are always printed, unlike most other errors here.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Throwable t) {
            logError(t, true);
         }
      }
   }

   public static void logException(Throwable e) {
      logError(e, false);
   }

   public static String getDataDir() {
      return dataDir;
   }

   public static String getSourceDir() {
      return sourceDir;
   }

   public static String getStoragePath() {
      initPaths();
      // Triggers resolution first; a blank path is replaced by a decoded fallback.
      return isBlank(storagePath) ? decrypt_string.decrypt(new int[]{30677}) : storagePath;
   }

   public static String getStorageInfo() {
      initPaths();
      return isBlank(storageInfo) ? decrypt_string.decrypt(new int[]{61243}) : storageInfo;
   }

   /**
    * Creates missing parent directories and, if dst is an existing directory, copies into it under
    * the source file name; IOExceptions propagate, but both streams are still closed.
    */
   public static void copyFile(File src, File dst) throws IOException {
      FileInputStream is = null;
      OutputStream os = null;

      try {
         // 524288 bytes is a 512 KiB copy buffer.
         byte[] buf = new byte[524288];
         File parent = dst.getParentFile();
         if (!parent.exists()) {
            parent.mkdirs();
         }

         if (dst.isDirectory()) {
            dst = new File(dst, src.getName());
         }

         is = new FileInputStream(src);
         os = new FileOutputStream(dst);

         int len;
         while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
         }
      } finally {
         closeQuietly(is);
         closeQuietly(os);
      }
   }

   public static void handleMessage(int what) {
      // Only code 800 starts path resolution; other codes fail the assertion when assertions are
      // enabled and otherwise just return.
      if (what != 800) {
         assert false;
         return;
      }

      initPaths();
   }
}
