// Stand-in for the bundled download engine's in-memory record cache (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadInfoCache implements DownloadCache {
    private final SparseArray<DownloadInfo> infos = new SparseArray<>();
    private final SparseArray<List<DownloadChunk>> chunks = new SparseArray<>();
    private final SparseArray<Map<Long, Segment>> segments = new SparseArray<>();

    public SparseArray<DownloadInfo> getInfoMap() {
        return infos;
    }

    public SparseArray<List<DownloadChunk>> getChunkMap() {
        return chunks;
    }

    @Override
    public synchronized DownloadInfo getInfo(int id) {
        return infos.get(id);
    }

    @Override
    public synchronized List<DownloadInfo> getAllInfos() {
        List<DownloadInfo> result = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            result.add(infos.valueAt(i));
        }
        return result;
    }

    /** Infos whose url equals the key. */
    @Override
    public synchronized List<DownloadInfo> queryInfos(String url) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            if (url != null && url.equals(info.getUrl())) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> queryFailedInfos(String mimeType) {
        return byStatus(mimeType, -1);
    }

    @Override
    public List<DownloadInfo> querySucceededInfos(String mimeType) {
        return byStatus(mimeType, -3);
    }

    @Override
    public synchronized List<DownloadInfo> queryUnfinishedInfos(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            if ((mimeType == null || mimeType.equals(info.getMimeType())) && info.getStatus() != -3) {
                result.add(info);
            }
        }
        return result;
    }

    private synchronized List<DownloadInfo> byStatus(String mimeType, int status) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            if ((mimeType == null || mimeType.equals(info.getMimeType())) && info.getStatus() == status) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public synchronized boolean updateInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        infos.put(info.getId(), info);
        return true;
    }

    @Override
    public void cacheInfo(DownloadInfo info) {
        updateInfo(info);
    }

    @Override
    public synchronized boolean removeInfo(int id) {
        boolean had = infos.get(id) != null;
        infos.remove(id);
        return had;
    }

    @Override
    public synchronized boolean removeTask(int id) {
        boolean had = removeInfo(id);
        chunks.remove(id);
        segments.remove(id);
        return had;
    }

    @Override
    public synchronized void clear() {
        infos.clear();
        chunks.clear();
        segments.clear();
    }

    @Override
    public synchronized List<DownloadChunk> getChunks(int id) {
        return chunks.get(id);
    }

    @Override
    public synchronized void addChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        List<DownloadChunk> list = chunks.get(chunk.getChunkId());
        if (list == null) {
            list = new ArrayList<>();
            chunks.put(chunk.getChunkId(), list);
        }
        list.add(chunk);
    }

    @Override
    public void persistChunk(DownloadChunk chunk) {
        addChunk(chunk);
    }

    @Override
    public synchronized void removeChunks(int id) {
        chunks.remove(id);
    }

    @Override
    public synchronized void syncInfo(int id, List<DownloadChunk> list) {
        chunks.put(id, list == null ? null : new ArrayList<>(list));
    }

    @Override
    public void updateChunks(int id, List<DownloadChunk> list) {
        syncInfo(id, list);
    }

    @Override
    public synchronized void updateChunkOffset(int id, int chunkIndex, long offset) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null) {
            chunk.setDownloadedBytes(offset);
        }
    }

    @Override
    public synchronized void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null && chunk.getSubChunks() != null) {
            for (DownloadChunk sub : chunk.getSubChunks()) {
                if (sub.getSegmentIndex() == subIndex) {
                    sub.setDownloadedBytes(offset);
                }
            }
        }
    }

    @Override
    public synchronized void updateSubChunkIndex(int id, int chunkIndex, int subIndex, int newIndex) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null && chunk.getSubChunks() != null) {
            for (DownloadChunk sub : chunk.getSubChunks()) {
                if (sub.getSegmentIndex() == subIndex) {
                    sub.setSegmentIndex(newIndex);
                }
            }
        }
    }

    private DownloadChunk findChunk(int id, int chunkIndex) {
        List<DownloadChunk> list = chunks.get(id);
        if (list == null) {
            return null;
        }
        for (DownloadChunk chunk : list) {
            if (chunk.getSegmentIndex() == chunkIndex) {
                return chunk;
            }
        }
        return null;
    }

    @Override
    public synchronized List<Segment> getSegments(int id) {
        Map<Long, Segment> map = segments.get(id);
        return map == null ? null : new ArrayList<>(map.values());
    }

    @Override
    public synchronized Map<Long, Segment> getSegmentMap(int id) {
        return segments.get(id);
    }

    @Override
    public synchronized boolean updateSegments(int id, Map<Long, Segment> map) {
        segments.put(id, map == null ? null : new HashMap<>(map));
        return true;
    }

    @Override
    public synchronized void removeSegments(int id) {
        segments.remove(id);
    }

    @Override
    public synchronized DownloadInfo updateStatus(int id, int status) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setStatus(status);
        }
        return info;
    }

    @Override
    public DownloadInfo onTaskPrepared(int id) {
        return updateStatus(id, 1);
    }

    @Override
    public DownloadInfo onTaskWaiting(int id) {
        return updateStatus(id, -5);
    }

    @Override
    public synchronized DownloadInfo onTaskConnected(int id, long totalBytes, String eTag, String name) {
        DownloadInfo info = updateStatus(id, 3);
        if (info != null) {
            info.setTotalBytes(totalBytes);
            info.seteTag(eTag);
            if (name != null && !name.isEmpty()) {
                info.setName(name);
            }
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo onTaskProgress(int id, long curBytes) {
        DownloadInfo info = updateStatus(id, 4);
        if (info != null) {
            info.setCurBytes(curBytes);
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo onTaskPaused(int id, long curBytes) {
        DownloadInfo info = updateStatus(id, -2);
        if (info != null) {
            info.setCurBytes(curBytes);
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo onTaskCompleted(int id, long curBytes) {
        DownloadInfo info = updateStatus(id, -3);
        if (info != null) {
            info.setCurBytes(curBytes);
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo onTaskFailed(int id, long curBytes) {
        DownloadInfo info = updateStatus(id, -1);
        if (info != null) {
            info.setCurBytes(curBytes);
        }
        return info;
    }

    @Override
    public DownloadInfo onTaskCancelled(int id) {
        return updateStatus(id, -4);
    }

    @Override
    public DownloadInfo onTaskIntercepted(int id) {
        return updateStatus(id, -7);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean awaitReady() {
        return true;
    }

    @Override
    public void onInitFinished() {
    }
}
