/*
 * Works out which native ABI the app runs under, once at class load, and keeps the answer in
 * cachedAbi for getAbi. resolveAbi builds a JSON record of diagnostic keys, then tries
 * detectAbiFromAppInfo, which reads an ABI field from the ApplicationInfo by reflection and checks
 * its width against the process bitness. If that yields null, resolveAbiFromApk scans the APK's
 * library entries, groups them by ABI directory and picks the device's most preferred ABI that the
 * APK ships. Both paths read abiBitsMap, so it must be filled before the first resolveAbi call.
 * The same JSON object is passed through both paths and collects what each one saw.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class AbiDetector {
    /**
     * Set by the static initializer; getAbi recomputes it only while it is null.
     */
    private static String cachedAbi;
    /**
     * Known ABI names mapped to pointer width. It is both the allow-list for APK library
     * directories and the expected bitness in the app-info check.
     */
    private static Map<String, Integer> abiBitsMap = new HashMap<>();
    private static String primaryAbi;

    static {
        // SUPPORTED_ABIS is ordered by device preference, so index 0 is the preferred ABI; older
        // platforms expose only CPU_ABI.
        if (VersionUtils.isMultiAbiSupported()) {
            primaryAbi = Build.SUPPORTED_ABIS[0];
        } else {
            primaryAbi = Build.CPU_ABI;
        }
        // Seven entries, each a width of 32 or 64. Lookups elsewhere use exact keys, so an ABI
        // absent here is skipped when grouping APK entries.
        abiBitsMap.put(decrypt_string.decrypt(new int[]{35347, 114, 97, 126, 37, 39, 62, 101, 43, 114}), Integer.valueOf(64));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{24232, 201, 218, 197, 205, 201, 202, 193, 133, 222, 159, 201}), Integer.valueOf(32));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{57912, 89, 74, 85, 93, 89, 90, 81}), Integer.valueOf(32));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{37980, 36, 100, 106, 3, 106, 104}), Integer.valueOf(64));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{54800, 104, 40, 38}), Integer.valueOf(32));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{56464, 253, 249, 224, 227, 166, 164}), Integer.valueOf(64));
        abiBitsMap.put(decrypt_string.decrypt(new int[]{49319, 202, 206, 215, 212}), Integer.valueOf(32));
        // Must come after the puts above, since both detection paths look up abiBitsMap.
        cachedAbi = resolveAbi();
    }

    // Reads the ABI from the application info by reflection and checks it against the process bitness
    private static String detectAbiFromAppInfo(JSONObject jsonObject) {
        // Returns the reflected ABI when its mapped width equals the process width, or unconfirmed
        // when the width can't be read. It returns null when the platform lacks multi-ABI support,
        // the field is null, the widths differ or an exception is thrown.
        String fieldName = decrypt_string.decrypt(new int[]{9601, 241, 243, 232, 236, 224, 243, 248, 194, 241, 244, 192, 227, 232});
        String tag = decrypt_string.decrypt(new int[]{55882, 4, 43, 62, 35, 60, 47, 6, 35, 40, 2, 47, 38, 58, 47, 56});
        if (VersionUtils.isMultiAbiSupported()) {
            try {
                // Looks the field up by name on the ApplicationInfo class and its superclasses;
                // null if no such field exists.
                String abi = (String) ReflectUtils.getNamedFieldValue(AppContext.getContext().getApplicationInfo(), fieldName);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(decrypt_string.decrypt(new int[]{61313, 207, 224, 245, 232, 247, 228, 205, 232, 227, 201, 228, 237, 241, 228, 243, 161, 232, 239, 231, 228, 243, 201, 238, 242, 245, 192, 227, 232, 192, 244, 245, 238, 173, 161, 241, 243, 232, 236, 224, 243, 248, 194, 241, 244, 192, 227, 232, 188}));
                stringBuilder.append(abi);
                LogUtils.log(tag, stringBuilder.toString());
                // Recorded before the null check. Passing a null value to JSONObject.put removes
                // the key, dropping its default.
                putSafely(jsonObject, fieldName, abi);
                if (abi == null) {
                    return null;
                }
                // Stays 0 when is64Bit is unavailable or throws; 0 means width unknown and turns
                // the check below off.
                int bits = 0;
                if (VersionUtils.supportsIs64Bit()) {
                    try {
                        if (Process.is64Bit()) {
                            bits = 64;
                        } else {
                            bits = 32;
                        }
                        StringBuilder bitsMessage = new StringBuilder();
                        bitsMessage.append(decrypt_string.decrypt(new int[]{35039, 145, 190, 171, 182, 169, 186, 147, 182, 189, 151, 186, 179, 175, 186, 173, 255, 182, 177, 185, 186, 173, 151, 176, 172, 171, 158, 189, 182, 158, 170, 171, 176, 243, 255, 175, 173, 176, 188, 186, 172, 172, 146, 176, 187, 186, 226}));
                        bitsMessage.append(bits);
                        LogUtils.log(tag, bitsMessage.toString());
                    } catch (Exception e) {
                        StringBuilder failMessage = new StringBuilder();
                        failMessage.append(decrypt_string.decrypt(new int[]{3763, 253, 210, 199, 218, 197, 214, 255, 218, 209, 251, 214, 223, 195, 214, 193, 147, 218, 221, 213, 214, 193, 251, 220, 192, 199, 242, 209, 218, 242, 198, 199, 220, 159, 147, 195, 193, 220, 208, 214, 192, 192, 254, 220, 215, 214, 147, 214, 203, 208, 214, 195, 199, 218, 220, 221, 147, 215, 214, 213, 210, 198, 223, 199, 142}));
                        failMessage.append(bits);
                        LogUtils.log(tag, failMessage.toString());
                    }
                } else {
                    StringBuilder unsupportedMessage = new StringBuilder();
                    unsupportedMessage.append(decrypt_string.decrypt(new int[]{30054, 40, 7, 18, 15, 16, 3, 42, 15, 4, 46, 3, 10, 22, 3, 20, 70, 15, 8, 0, 3, 20, 46, 9, 21, 18, 39, 4, 15, 39, 19, 18, 9, 74, 70, 22, 20, 9, 5, 3, 21, 21, 43, 9, 2, 3, 70, 2, 3, 0, 7, 19, 10, 18, 91}));
                    // A literal 0 is logged because no width was read on this branch.
                    unsupportedMessage.append(0);
                    LogUtils.log(tag, unsupportedMessage.toString());
                }
                StringBuilder bitsValue = new StringBuilder();
                bitsValue.append(decrypt_string.decrypt(new int[]{30698}));
                bitsValue.append(bits);
                // Stores the width as text behind a constant prefix, including 0 when unknown.
                putSafely(jsonObject, decrypt_string.decrypt(new int[]{63814, 54, 52, 41, 37, 35, 53, 53, 11, 41, 34, 35}), bitsValue.toString());
                // For example, if the map gives 64 for this ABI and the process is 32-bit, null is
                // returned and resolveAbi falls back to the APK scan.
                if (bits != 0) {
                    if (abiBitsMap.get(abi).intValue() == bits) {
                        StringBuilder matchMessage = new StringBuilder();
                        matchMessage.append(decrypt_string.decrypt(new int[]{30878, 208, 255, 234, 247, 232, 251, 210, 247, 252, 214, 251, 242, 238, 251, 236, 190, 247, 240, 248, 251, 236, 214, 241, 237, 234, 223, 252, 247, 223, 235, 234, 241, 172, 178, 190, 237, 214, 241, 237, 234, 223, 252, 247, 163}));
                        matchMessage.append(abi);
                        LogUtils.log(tag, matchMessage.toString());
                        return abi;
                    }
                    return null;
                }
                // Reached only with bits == 0: the ABI is returned without a bitness check.
                StringBuilder resultMessage = new StringBuilder();
                resultMessage.append(decrypt_string.decrypt(new int[]{58450, 28, 51, 38, 59, 36, 55, 30, 59, 48, 26, 55, 62, 34, 55, 32, 114, 59, 60, 52, 55, 32, 26, 61, 33, 38, 19, 48, 59, 19, 39, 38, 61, 99, 126, 114, 33, 26, 61, 33, 38, 19, 48, 59, 111}));
                resultMessage.append(abi);
                LogUtils.log(tag, resultMessage.toString());
                return abi;
            } catch (Exception e) {
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{64711, 137, 166, 179, 174, 177, 162, 139, 174, 165, 143, 162, 171, 183, 162, 181, 231, 174, 169, 161, 162, 181, 143, 168, 180, 179, 134, 165, 174, 134, 178, 179, 168, 231, 161, 166, 174, 171, 162, 163, 230}), e);
                // Records an error marker, then falls through to return null.
                putSafely(jsonObject, decrypt_string.decrypt(new int[]{54532, 101, 113, 112, 107, 65, 118, 118, 107, 118}), decrypt_string.decrypt(new int[]{3315, 194}));
            }
        }
        return null;
    }

    // Picks the first supported ABI whose native libraries are packaged in the APK
    private static String resolveAbiFromApk(JSONObject jsonObject) {
        // Order of choice: no known ABI in the APK means the device's first ABI; otherwise the
        // first device ABI the APK contains; if none matches or anything throws, the device's
        // primary ABI.
        String tag = decrypt_string.decrypt(new int[]{398, 192, 239, 250, 231, 248, 235, 194, 231, 236, 198, 235, 226, 254, 235, 252});
        try {
            Context context = AppContext.getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // sourceDir is the path of the installed base APK.
            ZipFile zipFile = new ZipFile(new File(packageInfo.applicationInfo.sourceDir));
            // Only the ABI names are kept, copied into a new set before the zip is closed.
            Set<String> abis = new HashSet<>(groupLibEntriesByAbi(zipFile).keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                LogUtils.log(tag, decrypt_string.decrypt(new int[]{23062, 88, 119, 98, 127, 96, 115, 90, 127, 116, 94, 115, 122, 102, 115, 100, 54, 127, 120, 112, 115, 100, 94, 121, 101, 98, 87, 116, 127, 91, 119, 120, 99, 119, 122, 58, 54, 117, 122, 121, 101, 115, 54, 101, 121, 99, 100, 117, 115, 87, 102, 125, 76, 127, 102, 80, 127, 122, 115, 54, 115, 100, 100, 121, 100, 55}));
            }
            // Pre-multi-ABI devices list just the primary and secondary CPU ABIs.
            String[] supportedAbis = VersionUtils.isMultiAbiSupported() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            // No library entry sat under a directory named in abiBitsMap, so the device's first
            // ABI is used.
            if (abis.isEmpty()) {
                StringBuilder emptyMessage = new StringBuilder();
                emptyMessage.append(decrypt_string.decrypt(new int[]{59575, 249, 214, 195, 222, 193, 210, 251, 222, 213, 255, 210, 219, 199, 210, 197, 151, 222, 217, 209, 210, 197, 255, 216, 196, 195, 246, 213, 222, 250, 214, 217, 194, 214, 219, 155, 151, 223, 216, 196, 195, 151, 196, 216, 194, 197, 212, 210, 151, 214, 199, 220, 151, 153, 196, 216, 151, 222, 196, 151, 210, 218, 199, 195, 206, 155, 151, 194, 196, 210, 151, 196, 194, 199, 199, 216, 197, 195, 210, 211, 246, 245, 254, 196, 236, 135, 234, 138}));
                emptyMessage.append(supportedAbis[0]);
                LogUtils.log(tag, emptyMessage.toString());
                putSafely(jsonObject, decrypt_string.decrypt(new int[]{49092, 183, 177, 180, 180, 171, 182, 176, 161, 160, 133, 134, 141, 244}), supportedAbis[0]);
                return supportedAbis[0];
            }
            // Walks the device list in preference order, so the first hit is the most preferred
            // ABI the APK ships. For example, if the device lists X then Y and the APK has only Y,
            // Y is returned.
            for (String abi : supportedAbis) {
                if (abis.contains(abi)) {
                    StringBuilder matchMessage = new StringBuilder();
                    matchMessage.append(decrypt_string.decrypt(new int[]{7764, 26, 53, 32, 61, 34, 49, 24, 61, 54, 28, 49, 56, 36, 49, 38, 116, 61, 58, 50, 49, 38, 28, 59, 39, 32, 21, 54, 61, 25, 53, 58, 33, 53, 56, 120, 116, 57, 53, 32, 55, 60, 116, 55, 36, 33, 21, 54, 61, 105}));
                    matchMessage.append(abi);
                    LogUtils.log(tag, matchMessage.toString());
                    putSafely(jsonObject, decrypt_string.decrypt(new int[]{60812, 225, 237, 248, 239, 228, 207, 252, 249, 205, 238, 229}), abi);
                    return abi;
                }
            }
        } catch (Throwable t) {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{7888, 158, 177, 164, 185, 166, 181, 156, 185, 178, 152, 181, 188, 160, 181, 162, 240, 185, 190, 182, 181, 162, 152, 191, 163, 164, 145, 178, 185, 157, 177, 190, 165, 177, 188, 240, 182, 177, 185, 188, 181, 180, 241}), t);
            putSafely(jsonObject, decrypt_string.decrypt(new int[]{53082, 55, 59, 52, 47, 59, 54, 31, 40, 40, 53, 40}), decrypt_string.decrypt(new int[]{58961, 96}));
        }
        // Reached when no supported ABI appears in the APK or an exception was caught above.
        String primaryAbi;
        if (VersionUtils.isMultiAbiSupported()) {
            primaryAbi = Build.SUPPORTED_ABIS[0];
            putSafely(jsonObject, decrypt_string.decrypt(new int[]{8860, 248, 249, 250, 253, 233, 240, 232, 221, 222, 213, 172}), primaryAbi);
            return Build.SUPPORTED_ABIS[0];
        } else {
            primaryAbi = Build.CPU_ABI;
            putSafely(jsonObject, decrypt_string.decrypt(new int[]{20053, 49, 48, 51, 52, 32, 57, 33, 20, 23, 28}), primaryAbi);
            return Build.CPU_ABI;
        }
    }

    /**
     * Swallows JSONException so a failed diagnostic write never stops detection.
     */
    private static void putSafely(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached value first; resolveAbi runs again only if the cached value is null.
     */
    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        cachedAbi = resolveAbi();
        return cachedAbi;
    }

    private static String resolveAbi() {
        JSONObject json = createAbiJson();
        String abi = detectAbiFromAppInfo(json);
        // The app-info path wins when it returns non-null; the APK scan is the fallback and
        // receives the same JSON.
        return abi != null ? abi : resolveAbiFromApk(json);
    }

    private static JSONObject createAbiJson() {
        // Each diagnostic key starts with the same default, so the record has the same keys
        // whichever path runs.
        String defaultValue = decrypt_string.decrypt(new int[]{51429, 213});
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{14552, 168, 170, 177, 181, 185, 170, 161, 155, 168, 173, 153, 186, 177}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{23226, 202, 200, 213, 217, 223, 201, 201, 247, 213, 222, 223}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{566, 69, 67, 70, 70, 89, 68, 66, 83, 82, 119, 116, 127, 6}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{28502, 59, 55, 34, 53, 62, 21, 38, 35, 23, 52, 63}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{60172, 104, 105, 106, 109, 121, 96, 120, 77, 78, 69, 60}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{59409, 117, 116, 119, 112, 100, 125, 101, 80, 83, 88}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{7398, 135, 147, 146, 137, 163, 148, 148, 137, 148}), defaultValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{7459, 78, 66, 77, 86, 66, 79, 102, 81, 81, 76, 81}), defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Groups the APK's native library entries by the ABI directory that contains them
    private static Map<String, List<ZipEntry>> groupLibEntriesByAbi(ZipFile zipFile) {
        Map<String, List<ZipEntry>> entriesByAbi = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        // Only entries whose full name matches this pattern are grouped; directories are skipped
        // first.
        Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{45252, 154, 168, 173, 166, 235, 159, 154, 235, 153, 239, 235, 168, 173, 166, 159, 154, 235, 153, 239, 234, 183, 171, 224}));
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry.isDirectory() || !pattern.matcher(entry.getName()).matches()) {
                continue;
            }
            // The second-to-last path segment is taken as the ABI directory. For example,
            // "dir/X/name" splits to [dir, X, name], giving X.
            String[] parts = entry.getName().split(File.separator);
            if (parts != null && parts.length >= 2) {
                String abi = parts[parts.length - 2];
                // Directories not in abiBitsMap are dropped, so unknown ABIs never reach the
                // result.
                if (abiBitsMap.containsKey(abi)) {
                    // Creates each ABI's list on its first matching entry.
                    if (entriesByAbi.get(abi) == null) {
                        entriesByAbi.put(abi, new LinkedList<>());
                    }
                    entriesByAbi.get(abi).add(entry);
                }
            }
        }
        // Logs the APK path and the resulting ABI-to-entries map.
        String message = decrypt_string.decrypt(new int[]{34695, 201, 230, 243, 238, 241, 226, 203, 238, 229, 207, 226, 235, 247, 226, 245, 167, 224, 226, 243, 198, 235, 235, 212, 232, 221, 238, 247, 194, 233, 243, 245, 238, 226, 244, 171, 167, 253, 238, 247, 193, 238, 235, 226, 186}) + zipFile.getName()
                + decrypt_string.decrypt(new int[]{41877, 185, 181, 230, 250, 208, 251, 225, 231, 252, 240, 230, 168})
                + entriesByAbi.toString();
        LogUtils.e(decrypt_string.decrypt(new int[]{35887, 97, 78, 91, 70, 89, 74, 99, 70, 77, 103, 74, 67, 95, 74, 93}), message);
        return entriesByAbi;
    }
}
