// Stand-in for the bundled download engine's SdkMonitor (outside code, not in this source).
package com.ss.android.socialbase.downloader.ut;

import org.json.JSONObject;

public class SdkMonitor {
    public void report(String p0, JSONObject p1, Object p2, Object p3) {
        
    }
}
