// Stand-in for the bundled download engine's HttpUtils (outside code, not in this source).
package com.ss.android.socialbase.downloader.utils;


public class HttpUtils {
    public static String getStatusMessage(int p0) {
        return null;
    }
}
