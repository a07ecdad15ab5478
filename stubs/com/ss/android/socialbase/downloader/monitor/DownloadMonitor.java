// Stand-in for the bundled download engine's DownloadMonitor (outside code, not in this source).
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public class DownloadMonitor {
    public void report(String p0, JSONObject p1, Object p2, Object p3) {
        
    }
}
