// Stand-in for the bundled download engine's SegmentSink (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public class SegmentSink {
    public Object write(Chunk p0) {
        return null;
    }
}
