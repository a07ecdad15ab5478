// Stand-in for the bundled download engine's read buffer node (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

public class Chunk {
    public final byte[] data;
    public Chunk next;
    /** Bytes read into data; -1 marks the end of the stream. */
    public int readCount;
    public SegmentSink segment;
    public int size;

    public Chunk(int size) {
        this.data = new byte[size];
        this.size = size;
    }
}
