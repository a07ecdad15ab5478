// Stand-in for the bundled download engine's task-worker callback contract (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.network.HttpConnection;

public interface IDownloadRunnableCallback extends ProgressTracker {
    void validateResponse(String url, HttpConnection connection, long existDownloadChunkBytes) throws BaseException, RetryThrowable;

    void checkSpaceAndAllocate(long totalLength) throws BaseException;

    void onError(BaseException e);

    void onChunkDowngradeRetry(BaseException e);

    boolean shouldRetry(BaseException e);

    void onFailure(BaseException e, boolean deleteResumeHttpFail);

    RetryCheckStatus onChunkFailed(DownloadChunk chunk, BaseException e, long downloadedBytes);

    RetryCheckStatus onTaskFailed(BaseException e, long downloadedBytes);

    void onChunkRunnableFinished(ProgressListener listener);

    DownloadChunk findSplitChunk(int offsetOfConnection);

    void setHttpStatus(HttpConnection connection);
}
