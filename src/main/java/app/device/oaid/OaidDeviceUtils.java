/*
 * Reads and writes one identifier string across four stores: a preferences entry through
 * PrefsUtils, a file under the app's internal files directory, a file under the app-specific
 * external files directory, and a file in shared public storage (through MediaFileUtils on API 29
 * and up, a plain File path below that). readOaid tries these stores in that order and stops at
 * the first non-empty value, while saveOaid writes all four in the same order. Both paths share
 * the helpers writeStringToFile, readFile and closeQuietly. Apart from storage, the vendor checks
 * compare Build.MANUFACTURER and Build.BRAND with fixed strings or read a system property through
 * invokeReflective. containsSpecialChars screens a value for characters outside ASCII letters and
 * digits and the CJK and punctuation blocks.
 */
package app.device.oaid;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OaidDeviceUtils {

    private static final String TAG = "Oaid_DeviceUtils";
    private static final String CACHE_DIR = "ydtx/cache/devices";
    private static final String DCIM_CACHE_DIR = "DCIM/ydtx/cache/devices";
    private static final String DOWNLOAD_CACHE_DIR = "Download/ydtx/cache/devices";

    /**
     * readOaidFromCache reads back the same preferences file named by prefsFileName.
     */
    private static void storeOaidLocal(String oaid,String prefsFileName,Context context) {
        PrefsUtils.putString(prefsFileName,oaid,context);
    }

    //支持的额外的品牌和方法
    public static boolean isKnownVendorDevice() {
        // Tests run in order and stop at the first match: the manufacturer against the first
        // vendor string, the brand against it, then the brand against a second string, all
        // case-insensitive. Only when none match does it pay for a reflective property lookup.
        boolean b = false;
        String MANUFACTURER = android.os.Build.MANUFACTURER;//制造商
        String BRAND = android.os.Build.BRAND;//品牌
        String vendor = decrypt_string.decrypt(new int[] {55084, 99, 124, 124, 99});
        if (MANUFACTURER.equalsIgnoreCase(vendor)) {
            b = true;
        }
        else if (BRAND.equalsIgnoreCase(vendor)) {
            b = true;
        }
        else if (BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[] {12089, 107, 124, 120, 117, 116, 124}))) {
            b = true;
        } else {
            // Any non-empty result from invokeReflective counts as a match, including its fallback
            // value when the lookup fails.
            String oaid = invokeReflective(decrypt_string.decrypt(new int[] {28217, 75, 86, 23, 91, 76, 80, 85, 93, 23, 79, 92, 75, 74, 80, 86, 87, 23, 86, 73, 73, 86, 75, 86, 84}), decrypt_string.decrypt(new int[] {37135}));
            if(!TextUtils.isEmpty(oaid)) {
                b = true;
            }
        }
        return b;
    }

    public static boolean isAnyKnownVendor(){
        // Because || short-circuits, isVendorBrand runs only when isKnownVendorDevice returned
        // false, and that earlier call may already have done the reflective lookup.
        return isKnownVendorDevice() || isVendorBrand();
    }

    //含有数字、字母和中日韩字符以外的字符时返回true
    public static boolean containsSpecialChars(String oaid){
        // The value first goes through a regex replaceAll, then a second replaceAll with the same
        // replacement, then trim(), which strips leading and trailing chars up to U+0020. Only
        // what is left is scanned.
        Pattern p = Pattern.compile(decrypt_string.decrypt(new int[] {28941, 81, 126, 39, 113, 4, 39, 113, 0, 39, 113, 7, 39}));
        Matcher matcher = p.matcher(oaid);
        String replacement = decrypt_string.decrypt(new int[] {44346});
        String oaid2 = matcher.replaceAll(replacement).replaceAll(decrypt_string.decrypt(new int[] {38671, 83, 127, 116, 95, 114}), replacement).trim();
        char[] chars = oaid2.toCharArray();
        for (char aChar : chars) {
            // A char is special only if it is neither ASCII alphanumeric nor in one of the CJK or
            // punctuation blocks. For example, '中' in CJK_UNIFIED_IDEOGRAPHS passes, while an
            // ASCII '-' that survives the replacements returns true, since Basic Latin punctuation
            // is in neither check.
            if(!isAsciiAlphanumeric(aChar) && !isCjkOrPunctuation(aChar)){
                return true;
            }
        }
        return false;
    }

    /**中文等字符*/
    public static boolean isCjkOrPunctuation(char c) {
        //CJK(中国，日本和韩国)
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Matching is by Unicode block, not by category. Any char in GENERAL_PUNCTUATION
        // (U+2000–U+206F) or HALFWIDTH_AND_FULLWIDTH_FORMS (U+FF00–U+FFEF) passes, so fullwidth
        // digits such as '１' are accepted here even though isAsciiAlphanumeric rejects them.
        if(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            //通用标点
            || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
            //CJK符号和标点
            || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            //半角/全角字符串
            || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
        {
            return true;
        }
        return false;
    }

    /**大/小写字母/数字*/
    private static boolean isAsciiAlphanumeric(char c) {
        // The ranges are plain ASCII code points: 48–57 is '0'–'9', 97–122 is 'a'–'z' and 65–90 is
        // 'A'–'Z'. Nothing above 127 passes.
        if(c>=48 && c<=57) {//0-9
            return true;
        } else if(c>=97 && c<=122) {//a-z
            return true;
        } else if(c>=65 && c<=90) {//A-Z
            return true;
        }
        return false;
    }

    /**判断制造商或品牌是否匹配*/
    public static boolean isVendorBrand() {
        boolean b = false;
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        // Uses a single vendor string, compared case-insensitively first with the manufacturer and
        // then with the brand.
        String vendor = decrypt_string.decrypt(new int[] {20966, 169, 168, 163, 182, 170, 179, 181});
        if (MANUFACTURER.equalsIgnoreCase(vendor)) {
            b = true;
        }
        else if (android.os.Build.BRAND.equalsIgnoreCase(vendor)) {
            b = true;
        }
        return b;
    }

    /**依次从缓存、内部文件、外部文件和公共存储中读取*/
    public static String readOaid(Context context,String prefsFileName,String fileName) {
        String tag = decrypt_string.decrypt(new int[] {20486, 73, 103, 111, 98, 89, 66, 99, 112, 111, 101, 99, 83, 114, 111, 106, 117});
        Log.d(tag, decrypt_string.decrypt(new int[] {16194, 37, 39, 54, 6, 35, 54, 35, 4, 48, 45, 47, 4, 43, 46, 39, 49}));
        String oaid;
        // If the preferences read throws, the method returns the fallback string at once and never
        // tries the file stores.
        try {
            oaid = readOaidFromCache(context, prefsFileName);
        } catch (Throwable e) {
            oaid = decrypt_string.decrypt(new int[] {32163});
            Log.w(tag, e);
            return oaid;
        }
        try {
            // Each store is consulted only while the value is still null or empty. An Error
            // escaping a reader is logged, and whatever value was already found is returned.
            if(TextUtils.isEmpty(oaid)) {
                oaid = readFromInternalFiles(context, fileName);
            }
            if(TextUtils.isEmpty(oaid)) {
                oaid = readExternalFilesOaid(context, fileName);
            }
            if(TextUtils.isEmpty(oaid)) {
                oaid = readFromPublicStorage(context, fileName);
            }
        } catch (Throwable e) {
            Log.w(tag, e);
        }
        return oaid;
    }

    /**保存到缓存、内部文件、外部文件和公共存储*/
    public static void saveOaid(String oaid,String prefsFileName,String fileName,Context context) {
        String msg = decrypt_string.decrypt(new int[] {32355, 16, 2, 21, 6, 39, 6, 21, 10, 0, 6, 42, 39, 67, 78, 78, 93, 67, 16, 23, 17, 67, 89, 67}) + oaid;
        String tag = decrypt_string.decrypt(new int[] {15485, 50, 28, 20, 25, 34, 57, 24, 11, 20, 30, 24, 40, 9, 20, 17, 14});
        Log.d(tag, msg);
        // storeOaidLocal has no catch of its own, so an exception there skips all three file
        // writes. Each file saver catches its own exceptions, so one failing write does not stop
        // the next.
        try {
            storeOaidLocal(oaid, prefsFileName, context);
            saveToFilesDir(oaid, fileName, context);
            saveToExternalFilesDir(oaid, fileName, context);
            saveToPublicStorage(oaid, fileName, context);
        } catch (Exception e) {
            Log.w(tag, e);
        }
    }

    private static String readExternalFilesOaid(Context context,String fileName) {
        String tag = decrypt_string.decrypt(new int[] {14544, 159, 177, 185, 180, 143, 148, 181, 166, 185, 179, 181, 133, 164, 185, 188, 163});
        String oaid = decrypt_string.decrypt(new int[] {1369});
        try {
            // getExternalFilesDir can return null when external storage is unavailable. new
            // File(null, child) then resolves the child path alone, which normally does not exist,
            // so readFile returns its fallback.
            File externalCacheDir = context.getExternalFilesDir(oaid);
            File file = new File(externalCacheDir, decrypt_string.decrypt(new int[] {34743, 206, 211, 195, 207, 152, 212, 214, 212, 223, 210, 152, 211, 210, 193, 222, 212, 210, 196}) + File.separator + fileName);
            // readFile returns a fallback rather than throwing when the file is missing. The catch
            // therefore only handles failures such as a SecurityException.
            oaid = readFile(file);
            Log.d(tag, decrypt_string.decrypt(new int[] {61545, 27, 12, 8, 13, 47, 27, 6, 4, 38, 28, 29, 12, 27, 58, 8, 7, 13, 11, 6, 17, 47, 0, 5, 12, 83}) + oaid);
        } catch (Exception e) {
            Log.w(tag, e);
        }
        return oaid;
    }

    private static void saveToPublicStorage(String oaid,String fileName,Context context) {
        Uri uri = null;
        String suffix = decrypt_string.decrypt(new int[] {25695, 127});
        String TAG = decrypt_string.decrypt(new int[] {39868, 243, 221, 213, 216, 227, 248, 217, 202, 213, 223, 217, 233, 200, 213, 208, 207});
        try{
            // From API 29 the file goes through MediaFileUtils by name. An existing entry is
            // looked up first, and a new one is inserted only when none is found, so repeated
            // saves target the found entry.
            if(Build.VERSION.SDK_INT >= 29) {
                uri = MediaFileUtils.findFileUri(context,fileName);
                if(uri == null){
                    Log.d(TAG, decrypt_string.decrypt(new int[] {65382, 21, 7, 16, 3, 34, 3, 16, 15, 5, 3, 47, 34, 70, 19, 20, 15, 70, 15, 21, 70, 8, 19, 10, 10}));
                    uri = MediaFileUtils.insertFileUri(context,fileName);
                }
                Log.d(TAG, decrypt_string.decrypt(new int[] {31881, 250, 232, 255, 236, 205, 236, 255, 224, 234, 236, 192, 205, 169, 254, 251, 224, 253, 236, 203, 240, 220, 251, 224, 179, 169, 250, 253, 251, 169, 180, 169, 169})+oaid+suffix);
                Log.d(TAG, decrypt_string.decrypt(new int[] {46362, 105, 123, 108, 127, 94, 127, 108, 115, 121, 127, 83, 94, 58, 109, 104, 115, 110, 127, 88, 99, 79, 104, 115, 32, 58, 111, 104, 115, 58, 39, 58, 58})+uri+suffix);
                MediaFileUtils.writeUriContent(context,uri,oaid);
            } else {
                // Below API 29 the path sits directly under a public directory, and
                // writeStringToFile silently does nothing if its parent cannot be created.
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(decrypt_string.decrypt(new int[] {53090, 38, 13, 21, 12, 14, 13, 3, 6, 77, 27, 6, 22, 26, 77, 1, 3, 1, 10, 7, 77, 6, 7, 20, 11, 1, 7, 17}) + File.separator + fileName);
                writeStringToFile(oaid, externalStoragePublicDirectory);
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private static void saveToFilesDir(String oaid,String fileName,Context context) {
        try {
            File filesDir = context.getFilesDir();
            File f2 = new File(filesDir, decrypt_string.decrypt(new int[] {51217, 104, 117, 101, 105, 62, 114, 112, 114, 121, 116, 62, 117, 116, 103, 120, 114, 116, 98}) + File.separator + fileName);
            writeStringToFile(oaid, f2);
        } catch (Exception e) {
            Log.w(decrypt_string.decrypt(new int[] {33663, 48, 30, 22, 27, 32, 59, 26, 9, 22, 28, 26, 42, 11, 22, 19, 12}), e);
        }
    }

    private static void saveToExternalFilesDir(String oaid,String fileName,Context context) {
        try {
            File externalCacheDir = context.getExternalFilesDir(decrypt_string.decrypt(new int[] {19202}));
            File file = new File(externalCacheDir, decrypt_string.decrypt(new int[] {19829, 12, 17, 1, 13, 90, 22, 20, 22, 29, 16, 90, 17, 16, 3, 28, 22, 16, 6}) + File.separator + fileName);
            writeStringToFile(oaid, file);
        } catch (Exception e) {
            Log.w(decrypt_string.decrypt(new int[] {23620, 11, 37, 45, 32, 27, 0, 33, 50, 45, 39, 33, 17, 48, 45, 40, 55}), e);
        }
    }

    private static String readFromPublicStorage(Context context,String fileName) {
        String tag = decrypt_string.decrypt(new int[] {46404, 11, 37, 45, 32, 27, 0, 33, 50, 45, 39, 33, 17, 48, 45, 40, 55});
        String oaid = decrypt_string.decrypt(new int[] {35351});
        try {
            // The URI is looked up by the same fileName that saveToPublicStorage inserts under,
            // and its content is read as a string.
            if(Build.VERSION.SDK_INT >= 29) {
                Uri uri = MediaFileUtils.findFileUri(context,fileName);
                oaid = MediaFileUtils.readUriAsString(context,uri);
                Log.d(tag, decrypt_string.decrypt(new int[] {52130, 208, 199, 195, 198, 228, 208, 205, 207, 237, 215, 214, 199, 208, 228, 203, 206, 199, 209, 222, 208, 199, 195, 198, 224, 219, 247, 208, 203, 130, 159, 130, 130}) + oaid);
            } else {
                // On older versions the file is resolved from the external storage root plus a
                // fixed relative directory and fileName.
                File file = new File(Environment.getExternalStorageDirectory(), decrypt_string.decrypt(new int[] {34358, 114, 89, 65, 88, 90, 89, 87, 82, 25, 79, 82, 66, 78, 25, 85, 87, 85, 94, 83, 25, 82, 83, 64, 95, 85, 83, 69}) + File.separator + fileName);
                oaid = readFile(file);
                Log.d(tag, decrypt_string.decrypt(new int[] {8012, 62, 41, 45, 40, 10, 62, 35, 33, 3, 57, 56, 41, 62, 10, 37, 32, 41, 63, 48, 62, 41, 45, 40, 14, 53, 10, 37, 32, 41, 108, 113, 108, 108}) + oaid);
            }
        } catch (Exception e) {
            Log.w(tag, e);
        }
        return oaid;
    }

    private static String readFromInternalFiles(Context context,String fileName) {
        String tag = decrypt_string.decrypt(new int[] {4023, 248, 214, 222, 211, 232, 243, 210, 193, 222, 212, 210, 226, 195, 222, 219, 196});
        String oaid = decrypt_string.decrypt(new int[] {30023});
        try {
            File filesDir = context.getFilesDir();
            File file = new File(filesDir, decrypt_string.decrypt(new int[] {38803, 234, 247, 231, 235, 188, 240, 242, 240, 251, 246, 188, 247, 246, 229, 250, 240, 246, 224}) + File.separator + fileName);
            oaid = readFile(file);
            Log.d(tag, decrypt_string.decrypt(new int[] {26977, 19, 4, 0, 5, 39, 19, 14, 12, 40, 15, 15, 4, 19, 39, 8, 13, 4, 18, 91}) + oaid);
        } catch (Exception e) {
            Log.w(tag, e);
        }
        return oaid;
    }

    /**写文件*/
    public static void writeStringToFile(String content,File file) {
        Log.d(decrypt_string.decrypt(new int[] {2199, 216, 246, 254, 243, 200, 211, 242, 225, 254, 244, 242, 194, 227, 254, 251, 228}), decrypt_string.decrypt(new int[] {24190, 13, 19, 31, 12, 10, 41, 12, 23, 10, 27, 56, 23, 18, 27, 68, 94})+content+decrypt_string.decrypt(new int[] {400, 171, 176})+file);
        BufferedWriter bufferedWriter = null;
        try {
            // Each guard (null file, no parent, parent still missing after mkdirs) returns without
            // writing or reporting anything, so callers cannot tell that a save was skipped.
            if(file==null) {
                return;
            }
            File parentFile = file.getParentFile();
            if(parentFile==null) {
                return;
            }
            if(!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if(!parentFile.exists()) {
                return;
            }
            // FileWriter truncates an existing file, so the content replaces the previous value
            // instead of being appended. It uses the platform default charset, which matches the
            // decoding in readFile.
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bufferedWriter);
        }
    }

    /**读文件*/
    public static String readFile(File file) {
        // A null or missing file returns the same fallback string used after an IOException, so
        // callers see one value for both "absent" and "unreadable".
        if(file==null || !file.exists())
            return decrypt_string.decrypt(new int[] {2197});
        FileInputStream fis = null;
        byte[] buf = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1. For example, a 2500-byte file takes
            // three writes of 1024, 1024 and 452 bytes.
            buf=new byte[1024];
            int len=0;
            while ((len=fis.read(buf))!=-1){
                os.write(buf,0,len);
            }
            // ByteArrayOutputStream.toString decodes with the default charset, mirroring the
            // FileWriter used when saving.
            return os.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return decrypt_string.decrypt(new int[] {2197});
    }

    /**
     * Close failures are only printed. A null argument is allowed, so callers can pass a stream
     * that was never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if(closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**从缓存中读取*/
    private static String readOaidFromCache(Context context,String fileName) {
        //取缓存的数据
        String oaid = PrefsUtils.getString(fileName, decrypt_string.decrypt(new int[] {25932}), context);
        // The value comes from PrefsUtils.getString on the named file, with a fixed key or default
        // argument, and is logged before being returned.
        Log.d(decrypt_string.decrypt(new int[] {12866, 13, 35, 43, 38, 29, 6, 39, 52, 43, 33, 39, 23, 54, 43, 46, 49}), decrypt_string.decrypt(new int[] {34524, 174, 185, 189, 184, 154, 174, 179, 177, 143, 172, 230}) + oaid);
        return oaid;
    }

    /**
     * Returns the package name reported by PackageManager for this context, or null if the lookup
     * throws. The method is synchronized on the class.
     */
    public static synchronized String getAppPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    /**通过反射读取系统属性，失败时返回默认的空值*/
    public static String invokeReflective(String key, String defaultValue) {
        String ret;
        try {
            // The class is loaded by name, and a static method taking two String arguments is
            // looked up by name. invoke receives the Class object as its receiver, which Java
            // ignores for static methods.
            Class<?> clazz = Class.forName(decrypt_string.decrypt(new int[] {47502, 239, 224, 234, 252, 225, 231, 234, 160, 225, 253, 160, 221, 247, 253, 250, 235, 227, 222, 252, 225, 254, 235, 252, 250, 231, 235, 253}));
            Method getPropertyMethod = clazz.getMethod(decrypt_string.decrypt(new int[] {56893, 90, 88, 73}), String.class, String.class);
            ret = (String) getPropertyMethod.invoke(clazz, key, defaultValue);
        } catch (Exception exp) {
            ret = null;
            Log.e(decrypt_string.decrypt(new int[] {7773, 18, 60, 52, 57, 2, 25, 56, 43, 52, 62, 56, 8, 41, 52, 49, 46}), decrypt_string.decrypt(new int[] {32032, 115, 89, 83, 84, 69, 77, 0, 80, 82, 79, 80, 69, 82, 84, 89, 0, 73, 78, 86, 79, 75, 69, 0, 69, 82, 82, 79, 82, 26, 0}) + exp);
        }
        // A null from the invoked method or from the catch branch is replaced by the fallback
        // string, so callers get that value instead of null.
        if(ret==null) {
            ret = decrypt_string.decrypt(new int[] {63984});
        }
        return ret;
    }

}
