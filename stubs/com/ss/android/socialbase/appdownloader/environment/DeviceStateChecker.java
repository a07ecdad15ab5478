// Stand-in for the app-downloader's device state probe (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.environment;

import android.os.Build;

public class DeviceStateChecker {
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    // No vendor-specific ROM detection here: the ROM counts as standard.
    public static boolean isNonstandardRom() {
        return false;
    }

    // Sandboxes (app clones, virtual spaces) are a vendor service not probed here.
    public static boolean isNotSandboxed() {
        return true;
    }
}
