// Stand-in for the bundled download engine's SpaceCleanCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface SpaceCleanCallback {
    default void onSpaceCleaned() {}
}
