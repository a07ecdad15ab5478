// Stand-in for the bundled download engine's ChunkPool (outside code, not in this source).
package com.ss.android.socialbase.downloader.prefetch;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.io.Chunk;
import com.ss.android.socialbase.downloader.io.Segment;

public interface ChunkPool {
    default void close() {}
    default Chunk obtain() throws BaseException, InterruptedException { return null; }
    default Segment read() { return null; }
    default Object recycle(Segment p0) { return null; }
    default void release() {}
    default void release(Chunk p0) {}
}
