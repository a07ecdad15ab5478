// Stand-in for the bundled download engine's IDownloadRunnableCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.network.IDownloadHeadHttpConnection;

public interface IDownloadRunnableCallback {
    void checkSpaceAndAllocate(long p0) throws BaseException;
    DownloadChunk findSplitChunk(int p0);
    boolean handleProgress(long p0) throws BaseException;
    void onChunkDowngradeRetry(BaseException p0);
    RetryCheckStatus onChunkFailed(DownloadChunk p0, BaseException p1, long p2);
    void onChunkRunnableFinished(ProgressListener p0);
    void onError(BaseException p0);
    void onFailure(BaseException p0, boolean p1);
    RetryCheckStatus onTaskFailed(BaseException p0, long p1);
    void setHttpStatus(IDownloadHeadHttpConnection p0);
    boolean shouldRetry(BaseException p0);
    void validateResponse(String p0, IDownloadHeadHttpConnection p1, long p2) throws BaseException, RetryThrowable;
}
