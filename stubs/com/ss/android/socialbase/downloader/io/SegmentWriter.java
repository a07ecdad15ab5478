// Stand-in for the bundled download engine's SegmentWriter (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class SegmentWriter {
    private SegmentBase fDelegate;
    public SegmentWriter(DownloadInfo p0, BufferPool p1, Segment p2) {
    }
    public SegmentBase getDelegate() {
        return fDelegate;
    }
}
