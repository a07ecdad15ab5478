// Stand-in for the bundled download engine's MonitorListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.ut;

import org.json.JSONObject;

public interface MonitorListener {
    default void onMonitor(int p0, String p1, JSONObject p2) {}
    default void onReportError(int p0, String p1, JSONObject p2) {}
    default void onReportSuccess(int p0, String p1, JSONObject p2) {}
    default void report(String p0, JSONObject p1, Object p2, Object p3) {}
}
