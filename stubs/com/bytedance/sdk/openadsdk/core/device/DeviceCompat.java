// Stand-in for the bundled ad SDK's DeviceCompat (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;

public class DeviceCompat {
    public static boolean getVendorRomFlag() { return false; }
    public static String getRomName() { return null; }
    public static String getRomVersion() { return null; }
    public static String getBuildProp() { return null; }
    public static String getSystemProp() { return null; }
    public static boolean isContextAllowed(Context p0) { return false; }
}
