// Stand-in for the bundled download engine's HeaderCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.util.Map;

public interface HeaderCallback {
    default void onHeaders(Map<String, String> p0) {}
}
