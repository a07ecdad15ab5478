// Stand-in for the bundled download engine's ForbiddenCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import java.util.List;

public interface ForbiddenCallback {
    default boolean hasCallback() { return false; }
    default void onForbiddenUrls(List<String> p0) {}
}
