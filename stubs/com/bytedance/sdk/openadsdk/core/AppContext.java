// Stand-in for the bundled ad SDK's AppContext (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bykv.vk.openvk.api.proto.Bridge;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.SdkConfig;

public class AppContext {
    public static Object getSettings() { return null; }
    public static String getContext() { return null; }
    public static Object getAdManager() { return null; }
    public static Object getSettingsListener() { return null; }
    public static AppContext getInstance() { return null; }
    public static Object getAdStore() { return null; }
    public static SdkConfig getAppListConfig() { return null; }
    public static Object getSdkSettings() { return null; }
    public static Object getTracker() { return null; }
    public static void setContext(Context p0) { }
    public static Object getAppConfig() { return null; }
    public static Object getDislikeManager() { return null; }
    public static Bridge getBridge(int p0) { return null; }
    public static Object getRuntimeConfig() { return null; }
}
