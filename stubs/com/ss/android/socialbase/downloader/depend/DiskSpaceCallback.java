// Stand-in for the bundled download engine's DiskSpaceCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface DiskSpaceCallback {
    default void onDiskCleaned() {}
}
