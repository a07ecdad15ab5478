// Stand-in for the bundled download engine's TaskSettings (outside code, not in this source).
package com.ss.android.socialbase.downloader.settings;


public class TaskSettings {
    public static int forId(int p0) {
        return 0;
    }
}
