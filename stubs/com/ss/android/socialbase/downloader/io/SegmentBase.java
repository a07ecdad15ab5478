// Stand-in for the bundled download engine's SegmentBase (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import java.io.IOException;

public interface SegmentBase {
    default Object flushBuffer() { return null; }
    default Segment getSegment() { return null; }
    default void release() {}
    default void releaseFree(Chunk p0) {}
    default Object sync() { return null; }
    default Chunk takeFree() throws ReaderClosedException, InterruptedException { return null; }
    default Chunk takeReady() throws ReaderClosedException, InterruptedException { return null; }
    default void write(Chunk p0) throws IOException {}
}
