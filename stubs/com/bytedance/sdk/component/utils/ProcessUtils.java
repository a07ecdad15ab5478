// Stand-in for the ad SDK component library's process helpers (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtils {
    public static String getProcessName(Context context) { return Application.getProcessName(); }

    /** The main process carries the package name as its process name. */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return context == null || name == null || name.equals(context.getPackageName());
    }

    public static boolean isMultiProcess(Context context) { return false; }
}
