// Stand-in for the bundled download engine's DownloadTaskBuilder (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class DownloadTaskBuilder {
    public static Object with(Context p0) {
        return null;
    }
}
