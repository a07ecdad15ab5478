// Stand-in for the bundled ad SDK's SdkConstants (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SdkConstants {
    public static int versionCode;
    public static String getSdkVersion() { return null; }
    public static String PLATFORM;
    public static boolean isDetailEnabled() { return false; }
    public static Object REGION;
    public static Object getExtraInfo() { return null; }
    public static String SDK_INFO;
    public static int VERSION_CODE;
    public static boolean isSimplifiedMode() { return false; }
    public static int SDK_VERSION_CODE;
    public static String SDK_VERSION;
    public static boolean isSdkEnabled() { return false; }
    public static int sdkVersion;
    public static int version;
    public static boolean isEnabled() { return false; }
    public static Object SDK_VARIANT;
    public static boolean isInitialized() { return false; }
    public static String APP_ID;
    public static String APP_KEY;
    public static String DEFAULT_AD_TYPE;
    public static String getVersionName() { return null; }
    public static String channel;
    public static boolean e() { return false; }
    public static boolean isReportEnabled() { return false; }
    public static java.lang.Object sdkCode;
    public static java.lang.Object AD_TYPE;
}
