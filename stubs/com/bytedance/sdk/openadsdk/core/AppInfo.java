// Stand-in for the bundled ad SDK's AppInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import android.telephony.TelephonyManager;
import android.net.wifi.WifiInfo;

import com.bytedance.sdk.openadsdk.core.params.DeviceParams;

public class AppInfo {
    public static String getSdkVersion() { return null; }
    public static String getVersion() { return null; }
    public static String getBuildVersion() { return null; }
    public static void attach(DeviceParams p0) { }
    public static void prepare() { }
    public static void fillBase(DeviceParams p0) { }
    public static void fillExtra(DeviceParams p0) { }
    public static void fillDevice(DeviceParams p0) { }
    public static void apply(DeviceParams p0) { }
    public static void finish() { }
    public static String getInfoItem9() { return null; }
    public static String getInfoItem22() { return null; }
    public static String getInfoItem19() { return null; }
    public static String getInfoItem24() { return null; }
    public static String getInfoItem27() { return null; }
    public static String getInfoItem18() { return null; }
    public static String getInfoItem1() { return null; }
    public static String getInfoItem25() { return null; }
    public static String getInfoItem4() { return null; }
    public static String getInfoItem10() { return null; }
    public static String getInfoItem23() { return null; }
    public static String getInfoItem26() { return null; }
    public static WifiInfo getWifiInfo() { return null; }
    public static boolean isTelephonyAvailable() { return false; }
    public static TelephonyManager getTelephonyManager() { return null; }
    public static String getAppId() { return null; }
    public static String getDeviceId() { return null; }
    public static Object getInfo() { return null; }
    public static String getAppName() { return null; }
    public static String getAppVersion() { return null; }
    public static String getChannel() { return null; }
    public static String getDeviceModel() { return null; }
    public static String getRawInfo() { return null; }
    public static <R> R getVersionName() { return null; }
    public static <R> R getVersionCode() { return null; }
    public static <R> R getConsentStatus() { return null; }
    public static String getInfoItem29() { return null; }
}
