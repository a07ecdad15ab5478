// Stand-in for the bundled download engine's TaskCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface TaskCallback {
    default void onNotify() {}
}
