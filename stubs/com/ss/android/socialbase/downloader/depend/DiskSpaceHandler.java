// Stand-in for the bundled download engine's DiskSpaceHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface DiskSpaceHandler {
    default boolean cleanUpDisk(long p0, long p1, DiskSpaceCallback p2) { return false; }
}
