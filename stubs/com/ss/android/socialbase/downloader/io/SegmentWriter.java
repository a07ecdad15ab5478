// Stand-in for the bundled download engine's SegmentWriter (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.io.IOException;

public class SegmentWriter implements SegmentBase {
    private SegmentBase fDelegate;
    private Segment fSegment;
    public SegmentWriter(DownloadInfo p0, BufferPool p1, Segment p2) {
    }
    public Object flushBuffer() {
        return null;
    }
    public SegmentBase getDelegate() {
        return fDelegate;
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
