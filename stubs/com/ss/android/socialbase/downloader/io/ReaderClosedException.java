// Stand-in for the bundled download engine's closed-reader signal (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class ReaderClosedException extends BaseException {
    public ReaderClosedException(String message) {
        super(1068, message);
    }
}
