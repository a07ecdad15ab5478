/*
 * Helpers for the plugin manager: caching the current process name, deriving a per-process string
 * from it, and installing the bundled plugin from the app's assets. getProcessName fills the
 * shared processName cache that signString reads, so signString returns its input unchanged until
 * getProcessName has succeeded once. installAssetPlugin writes an info file and a package file,
 * which PluginInfo.verifyInfo later reads and checks.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PluginUtils {

    /**
     * Set only by getProcessName; volatile together with the class lock keeps reads consistent
     * across threads.
     */
    private static volatile String processName;

    /**
     * The result is str, then one of two separators chosen by the process name's suffix, then the
     * hex digest of the process name. If hashing fails, the raw process name is appended instead.
     */
    public static String signString(String str) {
        synchronized (PluginUtils.class) {
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            if (TextUtils.isEmpty(processName)) {
                return str;
            }
            boolean endsWith = processName.endsWith(decrypt_string.decrypt(new int[]{18895, 144}));
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(endsWith ? decrypt_string.decrypt(new int[]{8835}) : decrypt_string.decrypt(new int[]{39284, 43}));
            String str2 = null;
            try {
                str2 = new String(processName);
            } catch (Exception e) {
            }
            try {
                MessageDigest instance = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{11032, 85, 92, 45}));
                String decrypt = decrypt_string.decrypt(new int[]{47860, 161, 160, 178, 217, 204});
                // If the digest or the charset lookup fails, str2 keeps the copied process name.
                str2 = HexUtils.toHex(instance.digest(str2.getBytes(decrypt)));
            } catch (Exception e2) {
            }
            sb.append(str2);
            return sb.toString();
        }
    }

    /**
     * A found name is cached, so later calls skip the lookup; a failed lookup returns null and is
     * retried on the next call. context is used only below API 28.
     */
    public static String getProcessName(Context context) {
        synchronized (PluginUtils.class) {
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                return processName;
            }
            int myPid = android.os.Process.myPid();
            // Older releases have no direct call, so the list of running processes is searched for
            // the entry whose pid matches this process.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService(decrypt_string.decrypt(new int[]{28737, 32, 34, 53, 40, 55, 40, 53, 56}))).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (iterator.hasNext()) {
                    try {
                        ActivityManager.RunningAppProcessInfo next = iterator.next();
                        if (next.pid == myPid) {
                            processName = next.processName;
                            return processName;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return null;
        }
    }

    /**
     * Throws when the asset is missing, on any copy error (after logging it), or when the final
     * write or permission step reports failure; both streams are closed in every case.
     */
    public static void installAssetPlugin(Context pluginContext, File pluginApkPluginFile, File pluginInfoFile) throws Throwable {
        String str = decrypt_string.decrypt(new int[]{22039, 112, 115, 99, 118, 115, 97, 37, 57, 125, 118, 101});
        String str2 = decrypt_string.decrypt(new int[]{50524, 59, 56, 40, 3, 44, 48, 41, 59, 53, 50});
        AssetManager assets = pluginContext.getAssets();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean z = true;
        try {
            PluginStorage.getPluginTag();
            String[] strArr = assets.list(str2);
            // binarySearch returns a negative index when the name is absent, and it relies on the
            // listing being sorted. The error message lists the assets actually present.
            if (Arrays.binarySearch(strArr, str) < 0) {
                String assetList;
                if (strArr == null || strArr.length <= 0) {
                    assetList = decrypt_string.decrypt(new int[]{43020, 98, 99, 44, 109, 127, 127, 105, 120});
                } else {
                    assetList = TextUtils.join(decrypt_string.decrypt(new int[]{13102, 2}), strArr);
                }
                String message = decrypt_string.decrypt(new int[]{28301, 204, 254, 254, 232, 249, 173, 200, 255, 255, 226, 255, 173}) + assetList;
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String str3 = str2 + File.separator + str;
            String assetPluginSig = Sig.ASSET_PLUGIN_SIG;
            if (assetPluginSig == null) {
                assetPluginSig = decrypt_string.decrypt(new int[]{12005});
            }
            // Old plugin files are removed before the new info and package files are written.
            PluginStorage.clearOldPlugins(pluginContext);

            // Version first and signature second, the two-part text that PluginInfo.verifyInfo
            // splits apart.
            String pluginInfo = new StringBuilder().append(SDKStatus.getBuildInPluginVersion())
                    .append(decrypt_string.decrypt(new int[]{36612, 39, 39, 39, 39, 39}))
                    .append(assetPluginSig).toString();
            PluginStorage.writeStringToFile(pluginInfo, pluginInfoFile);
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                // Without a key the asset is copied unchanged, and copyStreamToFile's result
                // decides success.
                z = PluginStorage.copyStreamToFile(assets.open(str3), pluginApkPluginFile);
            } else {
                inputStream = assets.open(str3);
                if (!pluginApkPluginFile.canWrite()) {
                    pluginApkPluginFile.setWritable(true);
                }
                outputStream = new FileOutputStream(pluginApkPluginFile);
                String assetPluginXorKey = CustomPkgConstants.getAssetPluginXorKey();
                byte[] bytes = assetPluginXorKey.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{6319, 250, 251, 233, 130, 151})));
                byte[] bArr = new byte[1024];
                int length = bytes.length;
                int i = 0;
                int i2 = 0;
                // i2 counts bytes across all chunks, so the 64 unmasked bytes can span chunk
                // boundaries. i counts only masked bytes, so the key starts over at offset 64.
                // With a 3-byte key, offset 64 uses key byte 0, offset 65 byte 1, offset 66 byte
                // 2, and offset 67 byte 0 again.
                while (true) {
                    int read = inputStream.read(bArr);
                    // read returns -1 at end of stream; because the buffer is non-empty, 0 does
                    // not occur.
                    if (read <= 0) {
                        break;
                    }
                    for (int i3 = 0; i3 < read; i3++) {
                        // the first 64 bytes are not masked with the key
                        if (i2 >= 64) {
                            bArr[i3] = (byte) (bArr[i3] ^ bytes[i % length]);
                            i++;
                        }
                        i2++;
                    }
                    outputStream.write(bArr, 0, read);
                }
            }
            if (z) {
                // Runs only after a successful write, so a failed copy is not replaced by a
                // success result.
                z = PluginStorage.setReadOnlyIfNeeded(pluginApkPluginFile, pluginContext);
            }
        } catch (Throwable th) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{18795, 76473, 67485, 72651, 116246, 69722, 115790}), th);
            throw th;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        if (!z) {
            throw new Exception(decrypt_string.decrypt(new int[]{62202, 170, 150, 143, 157, 147, 148, 218, 138, 136, 159, 138, 155, 136, 159, 218, 156, 155, 147, 150, 159, 158}));
        }
    }

    /**
     * Accepts null, since either stream may never have been opened; close errors are ignored.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
