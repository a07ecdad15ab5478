// Stand-in for the bundled ad SDK's EventTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;
import android.view.View;
import android.content.Context;
import java.util.Map;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    public static EventTracker getInstance() { return INSTANCE; }
    public boolean isAvailable(AdInfo p0) { return false; }
    public int track(Context p0, AdInfo p1, Map<String,Object> p2) { return 0; }
    public void bind(View p0, Object p1, Map<String,Object> p2, Map<String,Object> p3) { }
    public int getPendingCount() { return 0; }
    public boolean shouldTrack(AdInfo p0) { return false; }
    public void reportEvent(String p0, AdInfo p1, long p2) { }
    public void flush() { }
    public void record(AdInfo p0) { }
    public String getRealId() { return null; }
    public Object getLiveState() { return null; }
    public void track(String p0) { }
    public static int getStatus() { return 0; }
    public static boolean isTracked(java.lang.Object p0, int p1) { return false; }
    public static int launch(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return 0; }
    public static EventTracker p() { return INSTANCE; }
    public boolean yp(java.lang.Object p0) { return false; }
    public void p(java.lang.String p0, java.lang.Object p1, long p2) { }
    public static int getState() { return 0; }
    public static int getVideoState() { return 0; }
    public static int getClickState() { return 0; }
    public static boolean isTracked(java.lang.Object p0) { return false; }
    public static int trackWithResult(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return 0; }
    public static boolean isLiveAd(java.lang.Object p0) { return false; }
    public static int request(java.lang.Object p0, boolean p1) { return 0; }
    public static int parseState(java.lang.Object p0) { return 0; }
    public static void trackView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
    public static java.lang.String getVersion() { return null; }
}
