// Stand-in for the bundled download engine's DownloadEventDispatcher (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadEventDispatcher {
    public static void dispatch(int p0, SparseArray<IDownloadListener> p1, boolean p2, DownloadInfo p3, BaseException p4) {
        
    }
}
