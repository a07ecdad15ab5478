/*
 * Returns Environment's external storage state, substituting a fixed fallback string if that call
 * throws anything.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.os.Environment;

import com.common.decrypt_string;

public class ExternalStorage {

    public static String getExternalStorageState() {
        try {
            return Environment.getExternalStorageState();
        } catch (Throwable th) {
            return decrypt_string.decrypt(new int[]{24820});
        }
    }
}
