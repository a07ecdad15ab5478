/*
 * Builds a storage key from the app's package name placed between two fixed text pieces. Until a
 * config with a context is seen, it uses a built-in package name. resolveKey overwrites both
 * static fields whenever the config has a context, so a later call with a context-less config
 * returns the last key resolved, not the default.
 */
package com.bytedance.sdk.component.av.yp.storage;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.common.decrypt_string;

public class AppKeys {
    private static String packageName = "com.bytedance.openadsdk";
    private static String packageKey = decrypt_string.decrypt(new int[]{0x1784, 0xE7, 0xEB, 0xEA, 0xF0, 0xE1, 0xEA, 0xF0, 0xBE, 0xAB, 0xAB}) + packageName + decrypt_string.decrypt(new int[]{0xF1CB, 0xE5, 0x9F, 0x9F, 0x86, 0xBE, 0xA7, 0xBF, 0xA2, 0x9B, 0xB9, 0xA4, 0xBD, 0xA2, 0xAF, 0xAE, 0xB9});
    public static String resolveKey(ConfigContext config){
    	// The config itself must be non-null; only its context may be missing.
    	if(config.getContext()!=null){
    		packageName = config.getContext().getPackageName();
            packageKey = decrypt_string.decrypt(new int[]{0x1158, 0x3B, 0x37, 0x36, 0x2C, 0x3D, 0x36, 0x2C, 0x62, 0x77, 0x77}) + packageName + decrypt_string.decrypt(new int[]{0xA2FF, 0xD1, 0xAB, 0xAB, 0xB2, 0x8A, 0x93, 0x8B, 0x96, 0xAF, 0x8D, 0x90, 0x89, 0x96, 0x9B, 0x9A, 0x8D});
    	}
        return packageKey;
    }
}
