// Stand-in for the bundled download engine's source of filled read buffers (outside code, not in this source).
package com.ss.android.socialbase.downloader.prefetch;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.io.Chunk;

public interface ChunkPool {
    /** The next filled buffer; its readCount is -1 at the end of the stream. */
    Chunk obtain() throws BaseException, InterruptedException;

    void release(Chunk chunk);

    void close();
}
