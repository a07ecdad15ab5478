// Stand-in for the bundled download engine's AidlWrapper (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;

import com.ss.android.socialbase.downloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadTask;

public class AidlWrapper {
    public static Object toAidlActionListener(DownloadActionListener p0) {
        return null;
    }
    public static Object toAidlChunkProvider(DownloadChunkProvider p0) {
        return null;
    }
    public static Object toAidlListener(IDownloadListener p0, boolean p1) {
        return null;
    }
    public static DownloadChunkProvider toChunkProvider(Object p0) {
        return null;
    }
    public static DownloadConfig toDownloadConfig(Object p0) {
        return null;
    }
    public static IDownloadFileUriProvider toFileUriProvider(Object p0) {
        return null;
    }
    public static Object wrap(DownloadTask p0) {
        return null;
    }
}
