// Stand-in for the analytics SDK's entry point (outside code, not in this source): network state may
// be read, and the network kinds it reports.
package com.xiaomi.onetrack;

public final class OneTrack {
    private static volatile boolean restrictGetNetworkInfo;

    public enum NetType {
        NOT_CONNECTED, CONNECTED, UNKNOWN, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, ETHERNET
    }

    private OneTrack() {}

    public static boolean isRestrictGetNetworkInfo() {
        return restrictGetNetworkInfo;
    }

    public static void setRestrictGetNetworkInfo(boolean restrict) {
        restrictGetNetworkInfo = restrict;
    }
}
