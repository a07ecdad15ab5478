// Stand-in for the bundled download engine's IDownloadRunnableCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.network.IDownloadHeadHttpConnection;

public interface IDownloadRunnableCallback {
    default void checkSpaceAndAllocate(long p0) throws BaseException {}
    default DownloadChunk findSplitChunk(int p0) { return null; }
    default boolean handleProgress(long p0) throws BaseException { return false; }
    default void onChunkDowngradeRetry(BaseException p0) {}
    default RetryCheckStatus onChunkFailed(DownloadChunk p0, BaseException p1, long p2) { return null; }
    default void onChunkRunnableFinished(ProgressListener p0) {}
    default void onError(BaseException p0) {}
    default void onFailure(BaseException p0, boolean p1) {}
    default RetryCheckStatus onTaskFailed(BaseException p0, long p1) { return null; }
    default void setHttpStatus(IDownloadHeadHttpConnection p0) {}
    default boolean shouldRetry(BaseException p0) { return false; }
    default void validateResponse(String p0, IDownloadHeadHttpConnection p1, long p2) throws BaseException, RetryThrowable {}
}
