// Stand-in for the bundled ad SDK's AppContext (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.applist.SettingsListener;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import org.json.JSONObject;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.core.config.SdkConfig;

import android.content.Context;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private static final Settings SETTINGS = new Settings();
    private static final SdkConfig APP_LIST_CONFIG = new SdkConfig();
    private static volatile Context context;

    public static Settings getSettings() { return SETTINGS; }
    public static Context getContext() { return context; }
    public static AdManager getAdManager() { return null; }
    public static SettingsListener getSettingsListener() { return null; }
    public static AppContext getInstance() { return INSTANCE; }
    public static AdStore getAdStore() { return null; }
    public static SdkConfig getAppListConfig() { return APP_LIST_CONFIG; }
    public static SdkSettings getSdkSettings() { return null; }
    public static EventTracker getTracker() { return null; }
    public static void setContext(Context p0) {
        context = p0 == null || p0.getApplicationContext() == null ? p0 : p0.getApplicationContext();
    }
    public static AppConfig getAppConfig() { return null; }
    public static DislikeManager getDislikeManager() { return null; }
    public static Bridge getBridge(int p0) { return null; }
    public static RuntimeConfig getRuntimeConfig() { return null; }
    public boolean isEncryptionEnabled() { return false; }
    public boolean isEncryptEnabled() { return false; }
    public boolean isAltEncryptEnabled() { return false; }
    public String getSourceTag(String p0, int p1) { return null; }
    public boolean isRestricted() { return false; }
    public String getDownloadPath() { return null; }
    public String getScriptTemplate() { return null; }
    public JSONObject getSettingConfig() { return null; }
    public JSONObject getConfigJson() { return null; }
    public boolean isSdkReady() { return false; }
    public Context getAppContext() { return context; }
    public static <R> R requestAd(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, int p4, long p5) { return null; }
    public static com.bytedance.sdk.openadsdk.core.Config getConfig() { return null; }
    public static int getSourceState(int p0) { return 0; }
    public static <R> R isMuted(int p0) { return null; }
    public static int getAutoPlayPolicy(int p0) { return 0; }
    public static Settings yp() { return SETTINGS; }
    public static com.bytedance.sdk.openadsdk.core.AdRequestDispatcher getAdRequestDispatcher() { return null; }
    public static com.bytedance.sdk.openadsdk.core.applist.AppState getAppState() { return null; }
    public static com.bytedance.sdk.openadsdk.core.Get get() { return null; }
    public static com.bytedance.sdk.openadsdk.core.applist.AppInfo getAppInfo() { return null; }
    public static <R> R getSetting(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.Api getApi() { return null; }
    public static <R> R getService(int p0) { return null; }
    public static int getWebCacheMode() { return 0; }
    public static java.util.Set<java.lang.String> getCacheableContentTypes() { return null; }
    public static <R> R lookup(java.lang.Object p0) { return null; }
    public static <R> R requestAd(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void sendEvent(java.lang.Object p0, java.lang.Object p1) {}
}
