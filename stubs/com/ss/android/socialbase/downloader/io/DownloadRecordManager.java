// Stand-in for the bundled download engine's DownloadRecordManager (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import java.io.IOException;

public class DownloadRecordManager implements SegmentBase {
    private Segment fSegment;
    public DownloadRecordManager(BufferPool p0, ChunkWriter2 p1) {
    }
    public Object flushBuffer() {
        return null;
    }
    public Segment getSegment() {
        return fSegment;
    }
    public void release() {
        
    }
    public void releaseFree(Chunk p0) {
        
    }
    public Object sync() {
        return null;
    }
    public Chunk takeFree() throws ReaderClosedException, InterruptedException {
        return null;
    }
    public Chunk takeReady() throws ReaderClosedException, InterruptedException {
        return null;
    }
    public void write(Chunk p0) throws IOException {
        
    }
}
