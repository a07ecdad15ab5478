// Stand-in for the bundled download engine's SpaceCleanHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface SpaceCleanHandler {
    default boolean cleanSpace(long p0, long p1, SpaceCleanCallback p2) { return false; }
}
