// Stand-in for the bundled download engine's CacheRestoreCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;


public interface CacheRestoreCallback {
    default void onComplete() {}
}
