/*
 * Static device helpers that check manifest-declared and runtime-granted permissions, decode
 * Base64 into a Bitmap or a file, and create files under the external DCIM directory.
 * saveBase64ToFile builds on createTimestampedFile, and both return null instead of throwing when
 * I/O fails, so callers must handle null. checkFeatureFlags runs hasRequestedPermission and
 * PackageManager feature queries once, ORs the results into the shared static featureFlags
 * bitmask, and afterwards only tests bits against the caller's mask. All state sits in public,
 * non-final static fields, so changing a flag constant changes which bit a check sets or tests.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class DeviceUtils {
    /**
     * Bit values that checkFeatureFlags ORs into featureFlags. That method also uses the values of
     * maxDownloads (8) and maxBitmapBytes (32) as bits, and reassigning any of these fields moves
     * its bit.
     */
    public static int FLAG_FEATURE_D = 16;
    public static int FLAG_FEATURE_C = 4;
    public static int FLAG_FEATURE_B = 2;
    public static int FLAG_CAMERA_MIC = 1;
    /**
     * Cached bitmask from checkFeatureFlags, where 0 means not yet computed. A device with no
     * detected capability also yields 0, so for it the scan runs again on each call.
     */
    public static int featureFlags = 0;
    /**
     * Absolute path of the file last returned by createImageFile. It stays null until a call
     * succeeds without an IOException.
     */
    public static String lastFilePath = null;
    public static int defaultQuality = 1;
    public static long MAX_CACHE_SIZE = 15360;
    public static int maxDownloads = 8;
    public static int maxBitmapBytes = 32;
    public static int retryLimit = 30;
    public static String IMAGE_DIR_NAME = "images";

    /**
     * Checks only the manifest declaration, not the runtime grant. 4096 is
     * PackageManager.GET_PERMISSIONS, which fills requestedPermissions, and the name must match
     * exactly. An empty list or an unknown package name gives false.
     */
    public static boolean hasRequestedPermission(Context context, String str) {
        try {
            String[] strArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            if (strArr.length > 0) {
                for (int i = 0; i < strArr.length; i++) {
                    if (str.equals(strArr[i])) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static Bitmap decodeBase64Bitmap(String str) {
        // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException, and bytes
        // that are not an image make BitmapFactory return null.
        byte[] decode = Base64.decode(str, 2);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    @RequiresApi(api = 23)
    public static boolean isPermissionGranted(Context context, String str) {
        // 0 is PackageManager.PERMISSION_GRANTED, so this reports the runtime grant rather than
        // the manifest entry that hasRequestedPermission reads.
        return context.checkSelfPermission(str) == 0;
    }

    /**
     * Each call returns the same fixed, encoded file name under external DCIM/images. The
     * directory and an empty file are created only when absent. If storage cannot be reached or
     * the file cannot be created, the method returns null instead of throwing.
     */
    public static File createImageFile() {
        File file2;
        try {
            file2 = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + IMAGE_DIR_NAME);
            if (!file2.exists()) {
                file2.mkdirs();
            }
        } catch (Exception unused) {
            return null;
        }
        String str = decrypt_string.decrypt(new int[]{51909, 143, 149, 130, 154, 149, 169, 164, 188, 164, 167, 169, 160, 154, 149, 173, 170, 177, 170, 235, 175, 181, 162});
        try {
            File file = new File(file2, str);
            if (!file.exists()) {
                file.createNewFile();
            }
            lastFilePath = file.getAbsolutePath();
            return file;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Creates or reuses a file in an encoded folder under external DCIM. Its name is the current
     * minute, second and millisecond plus the given suffix, joined by an encoded separator.
     * Calendar fields 12, 13 and 14 are MINUTE, SECOND and MILLISECOND, so at 10:05:09.042 the
     * parts are 5, 9, 42 and str. Hour and date are left out, so calls that agree on those three
     * fields get the same existing file. IOException gives null.
     */
    public static File createTimestampedFile(String str) {
        String separator = decrypt_string.decrypt(new int[]{29936, 175});
        try {
            File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + decrypt_string.decrypt(new int[]{64521, 74, 104, 100, 108, 123, 104}));
            if (!file.exists()) {
                file.mkdirs();
            }
            Calendar calendar = Calendar.getInstance();
            String timestamp = calendar.get(12) + separator + calendar.get(13) + separator + calendar.get(14);
            File file2 = new File(file, timestamp + separator + str);
            if (!file2.exists()) {
                file2.createNewFile();
            }
            return file2;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Decodes the Base64 text s (NO_WRAP) into the file that createTimestampedFile names from str.
     * It returns null when that file is missing or an IOException occurs while writing. Any other
     * Throwable, such as IllegalArgumentException from bad Base64, is rethrown after the stream is
     * closed.
     */
    public static File saveBase64ToFile(String str, String s) {
        FileOutputStream fileOutputStream = null;
        File createTimestampedFile;
        try {
            createTimestampedFile = createTimestampedFile(str);
            if (createTimestampedFile == null || !createTimestampedFile.exists()) {
                return null;
            }
            byte[] decode = Base64.decode(s, 2);
            fileOutputStream = new FileOutputStream(createTimestampedFile);
            fileOutputStream.write(decode, 0, decode.length);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return createTimestampedFile;
    }

    /**
     * Scans capabilities only while featureFlags is 0, then answers from the cache. The result is
     * true when any bit of flagMask is set: mask 4 asks for FLAG_FEATURE_C alone, and mask 6 is
     * true if bit 2 or bit 4 is present. Once any bit is cached, later permission or feature
     * changes are not seen.
     */
    public static boolean checkFeatureFlags(Context context, int flagMask) {
        if (featureFlags == 0) {
            boolean hasRequestedPermission;
            boolean hasRequestedPermission2;
            // On API 33 and above, one encoded permission decides the first pair and the second
            // counts as present. Below 33, two other encoded names must both be declared.
            if (Build.VERSION.SDK_INT >= 33) {
                hasRequestedPermission = hasRequestedPermission(context, decrypt_string.decrypt(new int[]{14996, 245, 250, 240, 230, 251, 253, 240, 186, 228, 241, 230, 249, 253, 231, 231, 253, 251, 250, 186, 198, 209, 213, 208, 203, 217, 209, 208, 221, 213, 203, 221, 217, 213, 211, 209, 199}));
                hasRequestedPermission2 = true;
            } else {
                hasRequestedPermission = hasRequestedPermission(context, decrypt_string.decrypt(new int[]{48430, 79, 64, 74, 92, 65, 71, 74, 0, 94, 75, 92, 67, 71, 93, 93, 71, 65, 64, 0, 124, 107, 111, 106, 113, 107, 118, 122, 107, 124, 96, 111, 98, 113, 125, 122, 97, 124, 111, 105, 107}));
                hasRequestedPermission2 = hasRequestedPermission(context, decrypt_string.decrypt(new int[]{19208, 105, 102, 108, 122, 103, 97, 108, 38, 120, 109, 122, 101, 97, 123, 123, 97, 103, 102, 38, 95, 90, 65, 92, 77, 87, 77, 80, 92, 77, 90, 70, 73, 68, 87, 91, 92, 71, 90, 73, 79, 77}));
            }
            boolean hasRequestedPermission3 = hasRequestedPermission(context, decrypt_string.decrypt(new int[]{22310, 71, 72, 66, 84, 73, 79, 66, 8, 86, 67, 84, 75, 79, 85, 85, 79, 73, 72, 8, 101, 103, 107, 99, 116, 103}));
            boolean hasRequestedPermission4 = hasRequestedPermission(context, decrypt_string.decrypt(new int[]{47333, 132, 139, 129, 151, 138, 140, 129, 203, 149, 128, 151, 136, 140, 150, 150, 140, 138, 139, 203, 183, 160, 166, 170, 183, 161, 186, 164, 176, 161, 172, 170}));
            PackageManager packageManager = context.getPackageManager();
            // Each block below ORs in one bit. Some blocks need a declared permission plus a
            // system feature, others only the feature.
            if (hasRequestedPermission && hasRequestedPermission2) {
                featureFlags |= FLAG_CAMERA_MIC;
            }
            if (hasRequestedPermission3 && packageManager.hasSystemFeature(decrypt_string.decrypt(new int[]{39242, 43, 36, 46, 56, 37, 35, 46, 100, 34, 43, 56, 46, 61, 43, 56, 47, 100, 41, 43, 39, 47, 56, 43}))) {
                featureFlags |= FLAG_FEATURE_B;
            }
            if (packageManager.hasSystemFeature(decrypt_string.decrypt(new int[]{27298, 195, 204, 198, 208, 205, 203, 198, 140, 202, 195, 208, 198, 213, 195, 208, 199, 140, 209, 199, 204, 209, 205, 208, 140, 197, 219, 208, 205, 209, 193, 205, 210, 199}))) {
                featureFlags |= FLAG_FEATURE_C;
            }
            if (packageManager.hasSystemFeature(decrypt_string.decrypt(new int[]{36481, 224, 239, 229, 243, 238, 232, 229, 175, 233, 224, 243, 229, 246, 224, 243, 228, 175, 242, 228, 239, 242, 238, 243, 175, 224, 226, 226, 228, 237, 228, 243, 238, 236, 228, 245, 228, 243}))) {
                // The value of maxDownloads, 8 by default, serves as the bit here.
                featureFlags |= maxDownloads;
            }
            if (packageManager.hasSystemFeature(decrypt_string.decrypt(new int[]{29142, 183, 184, 178, 164, 185, 191, 178, 248, 190, 183, 164, 178, 161, 183, 164, 179, 248, 165, 179, 184, 165, 185, 164, 248, 181, 185, 187, 166, 183, 165, 165}))) {
                featureFlags |= FLAG_FEATURE_D;
            }
            if (hasRequestedPermission4 && packageManager.hasSystemFeature(decrypt_string.decrypt(new int[]{10243, 98, 109, 103, 113, 108, 106, 103, 45, 107, 98, 113, 103, 116, 98, 113, 102, 45, 110, 106, 96, 113, 108, 115, 107, 108, 109, 102}))) {
                // The value of maxBitmapBytes, 32 by default, serves as the bit here.
                featureFlags |= maxBitmapBytes;
            }
        }
        return (featureFlags & flagMask) != 0;
    }

    /**
     * Checks runtime grants of encoded permission names and returns true only when both checks
     * pass. On API 33 and above only one name is checked and the second result stays true. Below
     * 33, two separate names must both be granted.
     */
    @RequiresApi(api = 23)
    public static boolean hasCameraAndAudioPermission(Context context) {
        boolean z;
        boolean z2 = true;
        if (Build.VERSION.SDK_INT >= 33) {
            z = context.checkSelfPermission(decrypt_string.decrypt(new int[]{35038, 191, 176, 186, 172, 177, 183, 186, 240, 174, 187, 172, 179, 183, 173, 173, 183, 177, 176, 240, 140, 155, 159, 154, 129, 147, 155, 154, 151, 159, 129, 151, 147, 159, 153, 155, 141})) == 0;
            z2 = true;
        } else {
            z = context.checkSelfPermission(decrypt_string.decrypt(new int[]{19436, 141, 130, 136, 158, 131, 133, 136, 194, 156, 137, 158, 129, 133, 159, 159, 133, 131, 130, 194, 190, 169, 173, 168, 179, 169, 180, 184, 169, 190, 162, 173, 160, 179, 191, 184, 163, 190, 173, 171, 169})) == 0;
            if (context.checkSelfPermission(decrypt_string.decrypt(new int[]{22149, 228, 235, 225, 247, 234, 236, 225, 171, 245, 224, 247, 232, 236, 246, 246, 236, 234, 235, 171, 210, 215, 204, 209, 192, 218, 192, 221, 209, 192, 215, 203, 196, 201, 218, 214, 209, 202, 215, 196, 194, 192})) != 0) {
                z2 = false;
            }
        }
        return z2 && z;
    }
}
