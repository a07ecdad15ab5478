// Stand-in for the bundled download engine's DownloadEventListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface DownloadEventListener {
    default void onEvent(int p0, String p1, JSONObject p2) {}
    default void onMonitor(int p0, String p1, JSONObject p2) {}
}
