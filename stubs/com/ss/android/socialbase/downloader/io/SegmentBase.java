// Stand-in for the bundled download engine's SegmentBase (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public interface SegmentBase {
    Object flushBuffer();
    Segment getSegment();
    void release();
    void releaseFree(Chunk p0);
    Object sync();
    Chunk takeFree() throws ReaderClosedException, InterruptedException;
    Chunk takeReady() throws ReaderClosedException, InterruptedException;
    void write(Chunk p0);
}
