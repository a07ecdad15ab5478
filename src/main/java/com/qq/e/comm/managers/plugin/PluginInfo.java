/*
 * Checks that a plugin package on disk matches its companion info file, then keeps the version and
 * signature read from that file. verifyInfo reads the info text and splits it into a version and a
 * signature. PluginVerifier then checks the package's digest against the signature, and only after
 * that are both stored for the getters. filesMatch moves the two files to given locations.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;

public class PluginInfo {

    private final File apkFile;

    private final File infoFile;

    private String signature;
    private int versionCode;

    private String infoText;

    /**
     * infoText is stored as soon as it is read, even when later checks fail. Any exception is
     * logged and reported as false.
     */
    public boolean verifyInfo(Context context, boolean strict) {
        try {
            if (!this.infoFile.exists() || !this.apkFile.exists()) {
                return false;
            }
            String readFileText = PluginStorage.readFileText(this.infoFile);
            this.infoText = readFileText;
            if (TextUtils.isEmpty(readFileText)) {
                return false;
            }
            String[] split = readFileText.split(decrypt_string.decrypt(new int[]{21906, 177, 177, 177, 177, 177}));
            // The text must split into exactly two parts, the version before the separator and the
            // signature after it; String.split treats the separator as a regular expression.
            if (split.length != 2) {
                return false;
            }
            String str = split[1];
            int i = 0;
            try {
                // A version that does not parse leaves 0 rather than failing the check.
                i = Integer.parseInt(split[0]);
            } catch (Throwable th) {
            }
            if (!PluginVerifier.InstanceHolder.instance.verifyFile(str, this.apkFile)) {
                return false;
            }
            this.signature = str;
            this.versionCode = i;
            // File permissions are only checked further on API 34 or later, for an app that
            // targets 34 or later, and only when strict is set.
            if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < 34 || !strict) {
                return true;
            }
            // A file that is already neither writable nor executable passes if it is readable;
            // otherwise it is made read-only and the result of that call decides.
            if (!this.apkFile.canWrite() && !this.apkFile.canExecute()) {
                return this.apkFile.canRead();
            }
            return this.apkFile.setReadOnly();
        } catch (Throwable unused) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{29101, 232, 213, 206, 200, 221, 217, 196, 194, 195, 141, 218, 197, 196, 193, 200, 141, 206, 197, 200, 206, 198, 196, 195, 202, 141, 221, 193, 216, 202, 196, 195}));
            return false;
        }
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public PluginInfo(File apkFile, File infoFile) {
        this.apkFile = apkFile;
        this.infoFile = infoFile;
    }

    /**
     * Short-circuits: if moving the package fails, the info file is not moved. A target equal to
     * the current file counts as done. The stored file references are final and stay unchanged
     * after a move.
     */
    public boolean filesMatch(File file, File file2, Context context) {
        return (file.equals(this.apkFile) || PluginStorage.moveFile(this.apkFile, file, context, true)) && (file2.equals(this.infoFile) || PluginStorage.moveFile(this.infoFile, file2, context, false));
    }

    public String getSignature() {
        return this.signature;
    }

    public String getInfoText() {
        return this.infoText;
    }
}
