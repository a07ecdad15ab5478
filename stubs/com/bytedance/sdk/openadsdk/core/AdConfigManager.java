// Stand-in for the bundled ad SDK's AdConfigManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.report.event.EventDispatcher;
import android.content.Context;
import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bykv.vk.openvk.api.proto.Caller;
import org.json.JSONObject;
import com.bytedance.sdk.openadsdk.core.report3.ReportStatus;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;

import com.bykv.vk.openvk.api.proto.Bridge;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    public static AdConfigManager getInstance() { return INSTANCE; }
    public static AdConfigManager get() { return INSTANCE; }
    public com.bykv.vk.openvk.api.proto.Caller getBridge() { return null; }
    public boolean isAppInBackground() { return false; }
    public ActivityLifecycleTracker getLifecycleTracker() { return null; }
    public void setShowEnded(boolean p0) { }
    public String getAppId() { return null; }
    public String getUserId() { return null; }
    public ReportStatus getReportStatus() { return null; }
    public JSONObject getSlotConfigs() { return null; }
    public Object getBaseConfig() { return null; }
    public String getToken() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isFullScreen() { return false; }
    public boolean isTrackingDisabled() { return false; }
    public Caller getCaller() { return null; }
    public String getExtraParamValue() { return null; }
    public boolean isExtraParamEnabled() { return false; }
    public boolean isPendingSync() { return false; }
    public void setPendingSync(boolean p0) { }
    public boolean isDisabled() { return false; }
    public ConfigWindowGate getConfigWindowGate() { return null; }
    public PermissionState getPermissionState() { return null; }
    public String getCollectConfig() { return null; }
    public Object getDeviceExtra() { return null; }
    public int getDeviceCode() { return 0; }
    public Object getDeviceFlags() { return null; }
    public boolean isCollectionRestricted() { return false; }
    public boolean isDebug() { return false; }
    public String getClientId() { return null; }
    public boolean isReportingDisabled() { return false; }
    public boolean isActivityAlive(Activity p0) { return false; }
    public boolean isShowNotification() { return false; }
    public String getAppName() { return null; }
    public EventDispatcher getReporter() { return null; }
    public Object getExtraInfo() { return null; }
    public boolean isSwitchOn() { return false; }
    public boolean isOpen() { return false; }
    public boolean isTestMode(boolean p0) { return false; }
    public boolean isDebugEnabled() { return false; }
    public boolean isLogEnabled() { return false; }
    public boolean isTypeFourEnabled(Context p0) { return false; }
    public boolean isTypeSevenEnabled(Context p0) { return false; }
    public CharSequence getChannel() { return null; }
    public Caller getCaller(int p0) { return null; }
    public String getCustomVersion() { return null; }
    public boolean isTraceCheckDisabled() { return false; }
    public boolean isExtraParamDisabled() { return false; }
    public static boolean isDebugMode() { return false; }
    public static <R> R getShowParam() { return null; }
    public static <R> R getWebViewConfig() { return null; }
    public static <R> R getSettingValue() { return null; }
    public static android.app.Activity getTopActivity() { return null; }
    public static <R> R getSdkInfo() { return null; }
    public static com.bytedance.sdk.openadsdk.core.Settings getSettings() { return null; }
    public static java.lang.String getTemplateDir() { return null; }
    public static boolean isPrefetchEnabled() { return false; }
    public static boolean isNetworkBlocked(int p0) { return false; }
    public static <R> R getTriggerConfig() { return null; }
    public boolean isEnabled(java.lang.Object p0) { return false; }
    public static void setRecordTime(long p0) {}
    public static java.util.Map<java.lang.String,java.lang.Object> getKeywordConfig() { return null; }
    public static AdConfigManager ut() { return INSTANCE; }
    public boolean dj() { return false; }
    public void report(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}
