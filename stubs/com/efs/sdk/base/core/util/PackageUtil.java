// Stand-in for the monitoring SDK's package helper (outside code, not in this source).
package com.efs.sdk.base.core.util;

import android.content.Context;

public final class PackageUtil {
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
