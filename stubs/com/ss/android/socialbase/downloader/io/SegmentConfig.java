// Stand-in for the bundled download engine's SegmentConfig (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import org.json.JSONObject;

public class SegmentConfig {
    public static SegmentConfig from(JSONObject p0) {
        return null;
    }
}
