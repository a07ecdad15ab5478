// Stand-in for the ad plug-in's SDK version constants (outside code, not in this source).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return "0";
    }

    public static int getBuildInPluginVersion() {
        return 0;
    }
}
