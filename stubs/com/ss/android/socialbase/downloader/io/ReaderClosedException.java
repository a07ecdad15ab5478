// Stand-in for the bundled download engine's ReaderClosedException (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class ReaderClosedException extends BaseException {
    public ReaderClosedException(String p0) {
        super(p0);
    }
}
