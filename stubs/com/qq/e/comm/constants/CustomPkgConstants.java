// Stand-in for the ad plug-in's package constants (outside code): no built-in plug-in key here.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}
