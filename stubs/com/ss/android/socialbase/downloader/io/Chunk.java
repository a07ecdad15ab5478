// Stand-in for the bundled download engine's Chunk (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public class Chunk {
    public Chunk(int p0) {
    }
    public byte[] data;
    public Chunk next;
    public int readCount;
    public SegmentSink segment;
    public int size;
}
