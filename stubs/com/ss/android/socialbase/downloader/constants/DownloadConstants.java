// Stand-in for the bundled download engine's DownloadConstants (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;

import org.json.JSONObject;

public class DownloadConstants {
    public static String BRAND_KEYWORD = "BRAND_KEYWORD";
    public static final int INTENT_PREFIX = 12;
    public static final int MIN_CHUNK_SPLIT_BYTES = 4;
    public static String MONITORED_MIME_TYPE = "MONITORED_MIME_TYPE";
    public static final int SPEED_LIMIT_BYTES_PER_SECOND = 5;
    public static final int SPEED_LIMIT_INTERVAL_MS = 6;
    public static JSONObject defaultSettingsJson = new JSONObject();
    public static String restartFilter = "restartFilter";
    public static String tagPrefix = "tagPrefix";
    public static String tagPrefixUpper = "tagPrefixUpper";
    public static String vendorName = "vendorName";
    public static String vendorRom = "vendorRom";
    public static void init(String p0) {
        
    }
}
