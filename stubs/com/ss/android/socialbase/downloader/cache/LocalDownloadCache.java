// Stand-in for the bundled download engine's non-persistent record store (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadCache2;
import com.ss.android.socialbase.downloader.impls.DownloadInfoCache;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Keeps records in memory only; used where the database-backed store is not available. */
public class LocalDownloadCache extends DownloadInfoCache implements DownloadCache2 {
    /** Hands what this store holds to the caller's arrays, then reports that loading finished. */
    @Override
    public void init(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, InitCallback callback) {
        synchronized (this) {
            SparseArray<DownloadInfo> own = getInfoMap();
            for (int i = 0; infos != null && i < own.size(); i++) {
                infos.put(own.keyAt(i), own.valueAt(i));
            }
            SparseArray<List<DownloadChunk>> ownChunks = getChunkMap();
            for (int i = 0; chunks != null && i < ownChunks.size(); i++) {
                chunks.put(ownChunks.keyAt(i), ownChunks.valueAt(i));
            }
        }
        if (callback != null) {
            callback.onInitFinished();
        }
    }
}
