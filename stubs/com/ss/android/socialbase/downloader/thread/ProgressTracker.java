// Stand-in for the bundled download engine's progress sink (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.exception.BaseException;

public interface ProgressTracker {
    /** Takes newly written bytes; true asks the writer to flush now. */
    boolean handleProgress(long byteSize) throws BaseException;
}
