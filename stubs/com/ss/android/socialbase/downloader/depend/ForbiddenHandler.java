// Stand-in for the bundled download engine's ForbiddenHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface ForbiddenHandler {
    default boolean onForbidden(ForbiddenCallback p0) { return false; }
}
