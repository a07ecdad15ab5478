// Stand-in for the bundled download engine's DownloadHandlerFactory (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadHandler;

public class DownloadHandlerFactory {
    public static DownloadHandler create(boolean p0) {
        return null;
    }
    public static Object getDownloadHandler(boolean p0) {
        return null;
    }
    public static DownloadHandler getHandler(boolean p0) {
        return null;
    }
}
