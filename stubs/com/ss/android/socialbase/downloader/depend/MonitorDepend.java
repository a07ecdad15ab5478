// Stand-in for the bundled download engine's MonitorDepend (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface MonitorDepend {
    default String getMonitorName() { return null; }
    default void reportJson(JSONObject p0) {}
}
