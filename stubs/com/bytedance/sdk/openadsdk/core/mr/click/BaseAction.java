// Stand-in for the bundled ad SDK's BaseAction (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class BaseAction extends com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler {
    public boolean performAction() { return false; }
    public boolean shouldSkip() { return false; }
    public AdInfo adInfo;
    public boolean isDeepLink;
    public String tag;
    public String buildTrackUrl(String p0) { return null; }
    public Context getContext() { return null; }
    public java.util.concurrent.atomic.AtomicInteger stateCode = new java.util.concurrent.atomic.AtomicInteger();
    public boolean handled;
    public AtomicBoolean retryAllowed = new AtomicBoolean();
    public BaseAction(Context p0, AdInfo p1, String p2) { }
    public boolean isReported(String p0, String p1, AdInfo p2) { return false; }
    public void reportAction(AdInfo p0, String p1, String p2) { }
    public static void applyMarketParams(Map<String,Object> p0, Object p1, String p2, String p3) { }
    public static void report(java.lang.Object p0, boolean p1, java.lang.Object p2, java.lang.Object p3) {}
    public void setFromWebView(boolean p0) {}
}
