/*
 * Reports whether the host app's manifest marks it debuggable, caching the answer in a static
 * Boolean after the first call.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

public class DebugChecker {
    /**
     * Null means not yet computed; any non-null value is returned as is.
     */
    private static Boolean debuggable = null;

    public static boolean isDebuggable() {
        if (debuggable != null) {
            return debuggable;
        }

        // Set before the lookup, so an exception leaves false cached and later calls do not retry.
        debuggable = false;

        try {
            Context context = AppContext.getContext();
            ApplicationInfo appInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS)
                .applicationInfo;
            int flags = appInfo.flags;

            // Only FLAG_DEBUGGABLE is tested, so the result is true just for apps that carry that
            // flag.
            if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{28116, 135, 187, 152, 187, 181, 176, 177, 166, 129, 160, 189, 184}), e);
        }

        return debuggable;
    }
}
