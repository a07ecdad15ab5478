// Stand-in for the bundled download engine's InitCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;


public interface InitCallback {
    default void onInitFinished() {}
}
