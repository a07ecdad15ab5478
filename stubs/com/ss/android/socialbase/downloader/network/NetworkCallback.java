// Stand-in for the bundled download engine's NetworkCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

public interface NetworkCallback {
    default String getLabel() { return null; }
    default void onError(Throwable p0) {}
    default void onProgress(long p0) {}
    default void onResult(JSONObject p0, boolean p1) {}
}
