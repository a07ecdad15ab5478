// Stand-in for the bundled download engine's SegmentCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryThrowable;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.model.ConnectionInfo;

public interface SegmentCallback {
    default void assign(SegmentReader p0, Segment p1) throws BaseException {}
    default Segment nextSegment(SegmentReader p0, DownloadKey p1) { return null; }
    default void onChunkError(SegmentReader p0, DownloadKey p1, Segment p2, BaseException p3) {}
    default void onChunkFinished(SegmentReader p0) {}
    default void onChunkStart(SegmentReader p0) {}
    default void onConnected(SegmentReader p0, Segment p1, DownloadKey p2, ConnectionInfo p3) throws BaseException, RetryableException, RetryThrowable {}
    default void onError(SegmentReader p0, DownloadKey p1, Segment p2, BaseException p3, int p4, int p5) {}
    default void onSegmentRetry(SegmentReader p0, Segment p1) {}
    default SegmentBase openWriter(SegmentReader p0, Segment p1) throws BaseException { return null; }
    default void release(SegmentReader p0, Segment p1) {}
}
