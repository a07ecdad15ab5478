// Stand-in for the bundled ad SDK's AdLogHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.log;
import com.bytedance.sdk.openadsdk.core.stats.ResultEvent;
import com.bykv.vk.openvk.api.proto.Result;
import org.json.JSONObject;
import com.bytedance.sdk.openadsdk.log.task.LogEventProvider;

import com.bytedance.sdk.openadsdk.stats.task.RequestTask;

public class AdLogHelper {
    private static final AdLogHelper INSTANCE = new AdLogHelper();
    public static AdLogHelper getInstance() { return INSTANCE; }
    public void report(boolean p0, boolean p1, String p2, String p3, String p4) { }
    public void reportCryptoFailure(int p0, long p1, String p2) { }
    public void reportCryptoFailure(int p0, long p1, Object p2) { }
    public void reportDuration(long p0, long p1, int p2) { }
    public void sendEvent(RequestTask p0, String p1) { }
    public void submit(LogEventProvider p0, String p1) { }
    public void reportDeviceLevel(JSONObject p0) { }
    public void reportRemoteConfig(JSONObject p0) { }
    public void upload(JSONObject p0) { }
    public void logResult(Result p0, JSONObject p1) { }
    public void logLoadTime(long p0, ResultEvent p1) { }
    public void logEvent(String p0, int p1, int p2, int p3) { }
    public void submit(RequestTask p0, String p1) { }
    public static void reportBindViews(int p0, java.lang.Object p1, boolean p2) {}
    public static <R> R logStatus(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void begin() {}
    public static void record(java.lang.Object p0, java.lang.Object p1) {}
    public <R> R submit(java.lang.Object p0) { return null; }
    public void sendEvent(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public static <R> R submitTask(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void setEnabled(boolean p0) {}
}
