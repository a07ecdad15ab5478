// Stand-in for the bundled download engine's ChunkPool (outside code, not in this source).
package com.ss.android.socialbase.downloader.prefetch;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.io.Chunk;
import com.ss.android.socialbase.downloader.io.Segment;

public interface ChunkPool {
    void close();
    Chunk obtain() throws BaseException, InterruptedException;
    Segment read();
    Object recycle(Segment p0);
    void release();
    void release(Chunk p0);
}
