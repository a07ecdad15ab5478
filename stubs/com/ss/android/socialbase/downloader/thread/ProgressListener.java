// Stand-in for the bundled download engine's per-chunk download runnable (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadResponseHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;

/** Downloads one chunk's byte range, on a connection handed in or one opened with a Range header. */
public class ProgressListener implements Runnable {
    private final DownloadChunk chunk;
    private final DownloadTask task;
    private final IDownloadRunnableCallback callback;
    private HttpResponse connection;
    private volatile DownloadResponseHandler handler;
    private volatile boolean paused;
    private volatile boolean canceled;

    public ProgressListener(DownloadChunk chunk, DownloadTask task, IDownloadRunnableCallback callback) {
        this(chunk, task, null, callback);
    }

    public ProgressListener(DownloadChunk chunk, DownloadTask task, HttpResponse connection, IDownloadRunnableCallback callback) {
        this.chunk = chunk;
        this.task = task;
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public void run() {
        DownloadInfo info = task == null ? null : task.getDownloadInfo();
        try {
            if (info == null || chunk == null || paused || canceled) {
                return;
            }
            chunk.setListener(this);
            HttpResponse conn = connection;
            if (conn == null) {
                List<KeyValuePair> headers = DownloadUtils.buildRequestHeaders(null, null,
                        chunk.getCurrentOffset(), chunk.getEndOffset());
                conn = DownloadManager.downloadConnection(false, 0, info.getUrl(), headers);
            }
            handler = new DownloadResponseHandler(info, info.getUrl(), conn, chunk, callback);
            if (paused) {
                handler.pause();
            } else if (canceled) {
                handler.cancel();
            }
            handler.download();
        } catch (BaseException e) {
            callback.onChunkFailed(chunk, e, chunk.getDownloadedBytes());
        } catch (Throwable t) {
            callback.onChunkFailed(chunk, new BaseException(1000, t), chunk.getDownloadedBytes());
        } finally {
            connection = null;
            callback.onChunkRunnableFinished(this);
        }
    }

    public void pause() {
        paused = true;
        DownloadResponseHandler h = handler;
        if (h != null) {
            h.pause();
        }
    }

    public void cancel() {
        canceled = true;
        DownloadResponseHandler h = handler;
        if (h != null) {
            h.cancel();
        }
    }

    /** The chunk was split: this runnable now ends at endOffset. */
    public void onSplit(long endOffset, long expectedBytes) {
        DownloadResponseHandler h = handler;
        if (h != null) {
            h.updateOffsets(endOffset, expectedBytes);
        }
    }
}
