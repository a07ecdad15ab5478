/*
 * Reads the version name, version code and package name of an APK file, either through the
 * platform PackageManager or by parsing the archive's manifest entry with AxmlParser.
 * loadPackageInfo chooses the path: only when BinderUtils.hasFlag(0x10000000) is set and the API
 * level is from LOLLIPOP up to but not including O does it try the direct parse first, falling
 * back to PackageManager on any failure. Failures on every path go through reportLog to the
 * download monitor when one is registered. loadAppLabel then resolves a label from a PackageInfo
 * that carries applicationInfo.
 */
package com.ss.android.socialbase.appdownloader.apkparse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.ut.MonitorListener;
import com.ss.android.socialbase.downloader.sql.BinderUtils;

public class PackageInfoLoader {

    /**
     * Every failure, including the PackageParseExceptions thrown inside the try, is wrapped again
     * as a PackageParseException carrying the original message and toString.
     */
    public static PackageInfo readArchivePackageInfo(@NonNull File file) {
        FileInputStream fis = null;
        InputStream is = null;
        AxmlParser ap = null;
        ZipFile zip = null;
        ZipInputStream zis = null;
        try {
            String versionName = null;
            String versionCodeStr = null;
            String packageName = null;
            int SDK_INT = Build.VERSION.SDK_INT;

            ZipEntry ze = null;
            String manifest = decrypt_string.decrypt(new int[]{61281,32,15,5,19,14,8,5,44,0,15,8,7,4,18,21,79,25,12,13});

            // From N on the archive is scanned as a stream that stays positioned on the matching
            // entry so it can be read directly; older levels use ZipFile random access.
            if (SDK_INT >= Build.VERSION_CODES.N) {
                fis = new FileInputStream(file);
                zis = new ZipInputStream(fis);
                while ((ze = zis.getNextEntry()) != null) {
                    if (!ze.isDirectory()) {
                        if (manifest.equals(ze.getName())) {
                            break;
                        }
                    }
                    try {
                        // Entries that do not match are closed before moving on, ignoring any
                        // error.
                        zis.closeEntry();
                    } catch (Throwable t) {
                        //Do nothing.
                    }
                }
                if (ze != null) {
                    is = zis;
                }
            } else {
                zip = new ZipFile(file);
                Enumeration<? extends ZipEntry> enumeration = zip.entries();
                while (enumeration.hasMoreElements()) {
                    ze = enumeration.nextElement();
                    if (!ze.isDirectory()) {
                        if (manifest.equals(ze.getName())) {
                            is = zip.getInputStream(ze);
                            break;
                        }
                    }
                }
            }
            // Covers both branches: the stream loop leaves ze null when nothing matched, while the
            // ZipFile loop leaves it at the last entry, whose name then differs.
            if (ze == null || !manifest.equals(ze.getName())) {
                throw new PackageParseException(decrypt_string.decrypt(new int[]{26048,67937,66249,67518,79856,129,174,164,178,175,169,164,141,161,174,169,166,165,179,180,238,184,173,172,224,165,174,180,178,185}));
            }
            ap = new AxmlParser();
            ap.open(is);
            while (true) {
                int type = ap.nextEvent();
                // 1: end of document, 2: start tag
                if (type == 1) {
                    break;
                } else if (type == 2) {
                    // Only the first (root) element is read.
                    for (int i = 0, count = ap.getAttributeCount(); i != count; ++i) {
                        // Names are compared with fixed strings; an attribute that is absent
                        // leaves its variable null.
                        if (decrypt_string.decrypt(new int[]{42389,227,240,231,230,252,250,251,219,244,248,240}).equals(ap.getAttributeName(i))) {
                            versionName = getAttributeValue(ap, i);
                        } else if (decrypt_string.decrypt(new int[]{12129,23,4,19,18,8,14,15,34,14,5,4}).equals(ap.getAttributeName(i))) {
                            versionCodeStr = getAttributeValue(ap, i);
                        } else if (decrypt_string.decrypt(new int[]{37971,35,50,48,56,50,52,54}).equals(ap.getAttributeName(i))) {
                            packageName = getAttributeValue(ap, i);
                        }
                    }
                    // -1 marks a missing code, so a parsed value of -1 also counts as failure.
                    long versionCode = -1;
                    try {
                        versionCode = Long.parseLong(versionCodeStr);
                    } catch (PackageParseException e) {
                    }
                    if (versionCode != -1) {
                        PackageInfo packageInfo = new PackageInfo();
                        packageInfo.versionName = versionName;
                        // The long is cast to int, so 4294967297 would be stored as 1.
                        packageInfo.versionCode = (int) versionCode;
                        packageInfo.packageName = packageName;
                        // Only the stream branch has an open entry to close; the finally block
                        // still closes every resource.
                        if (zis != null) {
                            try {
                                zis.closeEntry();
                            } catch (Throwable t) {
                                //Do nothing.
                            }
                        }
                        return packageInfo;
                    }
                    throw new PackageParseException(decrypt_string.decrypt(new int[]{36524,218,201,222,223,197,195,194,239,195,200,201,68891,122234,120733,66441,150,140}) + versionCodeStr);
                }
            }
            // Reached when end of document comes before any start tag.
            throw new PackageParseException(decrypt_string.decrypt(new int[]{53782,102372,89512,98342,83,88,82,73,82,89,85,67,91,83,88,66}));
        } catch (Throwable t) {
            throw new PackageParseException(decrypt_string.decrypt(new int[]{4080,132,152,130,159,135,145,146,156,149,202,208}) + t.getMessage() + t.toString());
        } finally {
            // Resources close in the order parser, entry stream, ZipFile, file stream, each
            // ignoring its own error.
            if (ap != null) {
                try {
                    ap.close();
                } catch (Throwable t) {
                    //Do nothing.
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Throwable t) {
                    //Do nothing.
                }
            }

            if (zip != null) {
                try {
                    zip.close();
                } catch (Throwable t) {
                    //Do nothing.
                }

            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable t) {
                    //Do nothing.
                }

            }
        }
    }

    /**
     * Delegates to PackageManager.getPackageArchiveInfo with the caller's flags; a missing manager
     * or any thrown error is reported under the same tag and yields null.
     */
    private static PackageInfo getArchivePackageInfo(@NonNull Context context, @NonNull File file, int flags) {
        PackageManager packageManager = context.getPackageManager();
        String tag = decrypt_string.decrypt(new int[]{59738,47,52,32,51,42,5,61,63,46,42,59,57,49,59,61,63,59,40,57,50,51,44,63,51,52,60,53});
        if (packageManager == null) {
            reportLog(tag, decrypt_string.decrypt(new int[]{48990,46,63,61,53,63,57,59,19,63,48,63,57,59,44,126,99,99,126,48,43,50,50}));
            return null;
        }
        try {
            return packageManager.getPackageArchiveInfo(file.getPath(), flags);
        } catch (Throwable throwable) {
            reportLog(tag, decrypt_string.decrypt(new int[]{59483,43,54,117,60,62,47,11,58,56,48,58,60,62,26,41,56,51,50,45,62,18,53,61,52,123,61,58,50,55,62,63,97,123}) + throwable.getMessage());
        }
        return null;
    }

    public static PackageInfo loadPackageInfo(@NonNull Context context, @NonNull File file, int flags) {
        // A PackageInfo from the direct parse carries only versionName, versionCode and
        // packageName.
        if (BinderUtils.hasFlag(0x10000000) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                return readArchivePackageInfo(file);
            } catch (Throwable throwable) {
                String msg = throwable.getMessage();
                reportLog(decrypt_string.decrypt(new int[]{11623,0,2,19,55,6,4,12,6,0,2,46,9,1,8,93,93,18,9,29,14,23,56,0,2,19,23,6,4,12,6,0,2,6,21,4,15,14,17,2,14,9,1,8}), msg);
            }
            return getArchivePackageInfo(context, file, flags);
        } else {
            return getArchivePackageInfo(context, file, flags);
        }
    }

    private static void reportLog(@NonNull String tag, @NonNull String message) {
        // With no registered monitor the message is dropped.
        MonitorListener downloadMonitor = DownloadManager.getMonitorListener();
        if (downloadMonitor == null) {
            return;
        }
        JSONObject msgBundle = new JSONObject();
        String msgStr = decrypt_string.decrypt(new int[]{4222,19,27,13,13,31,25,27});
        try {
            // The message sits under a single key; a JSONException leaves the bundle empty, but it
            // is still reported.
            msgBundle.put(msgStr, message);
        } catch (JSONException ex) {
            //Do nothing.
        }
        downloadMonitor.report(tag, msgBundle, null, null);
    }

    private static String getAttributeValue(AxmlParser ap, int index) {
        int type = ap.getAttributeType(index);
        int data = ap.getAttributeData(index);
        // String value
        if (type == 3) {
            return ap.getAttributeStringValue(index);
        }
        // Attribute reference
        if (type == 2) {
            // Reference values are formatted with a type name chosen from the top byte of data,
            // followed by data itself.
            return String.format(decrypt_string.decrypt(new int[]{43760,207,213,131,213,192,200,168}), getResourceTypeName(data), data);
        }
        // Integer types
        if (type >= 16 && type <= 31) {
            return String.valueOf(data);
        }
        // Any other type formats both data and type.
        return String.format(decrypt_string.decrypt(new int[]{14909,1,13,69,24,101,17,29,73,68,77,88,29,13,69,24,13,15,101,3}), data, type);
    }

    public static String loadAppLabel(Context context, PackageInfo pkgInfo, String apkPath) {
        if (pkgInfo != null && pkgInfo.applicationInfo != null) {
            final ApplicationInfo appInfo = pkgInfo.applicationInfo;
            // Pointing both source paths at apkPath makes loadLabel read the label from the
            // archive there; readArchivePackageInfo never sets applicationInfo, so its results
            // return null here.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                return appInfo.loadLabel(context.getPackageManager()).toString();
            } catch (OutOfMemoryError e) {
                String msg = e.getMessage();
                reportLog(decrypt_string.decrypt(new int[]{16828,219,217,200,236,221,223,215,221,219,217,245,210,218,211,134,134,218,221,213,208,227,208,211,221,216,227,208,221,222,217,208}), msg);
            }
        }
        return null;
    }

    private static String getResourceTypeName(int resourceId) {
        // Only a top byte of 1 selects the first name: 0x01010000 >>> 24 is 1, while 0x7F010000
        // gives 127 and the second name.
        if (resourceId >>> 24 == 1) {
            return decrypt_string.decrypt(new int[]{59397,100,107,97,119,106,108,97,63});
        }
        return decrypt_string.decrypt(new int[]{49375});
    }
}
