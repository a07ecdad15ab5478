// Stand-in for the bundled download engine's handler lookup (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadHandler;

/**
 * Hands out the per-process handlers. Here every task runs in this process, so both the
 * independent-process and the main-process side are the same local handler.
 */
public class DownloadHandlerFactory {
    private static volatile DownloadHandler localHandler;

    public static DownloadHandler getHandler(boolean independentProcess) {
        if (localHandler == null) {
            synchronized (DownloadHandlerFactory.class) {
                if (localHandler == null) {
                    localHandler = new DownloadManagerDelegate();
                }
            }
        }
        return localHandler;
    }

    public static DownloadHandler getDownloadHandler(boolean independentProcess) {
        return getHandler(independentProcess);
    }

    public static DownloadHandler create(boolean independentProcess) {
        return getHandler(independentProcess);
    }
}
