// Stand-in for the app-downloader's settings value decoder (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.util;

public class SettingsDecoder {
    // The encoding the settings server uses is not known here: values are taken as they stand.
    public static String decode(String value, String key) {
        return value;
    }
}
