// Stand-in for the bundled download engine's segment list helpers (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import java.util.List;

public class SegmentUtils {
    /** Bytes already downloaded over all segments. */
    public static long sumDownloaded(List<Segment> segments) {
        long sum = 0;
        if (segments != null) {
            for (Segment segment : segments) {
                sum += segment.getDownloadedLength();
            }
        }
        return sum;
    }

    /** Same sum, used when progress is persisted. */
    public static long sumSegmentLengths(List<Segment> segments) {
        return sumDownloaded(segments);
    }
}
