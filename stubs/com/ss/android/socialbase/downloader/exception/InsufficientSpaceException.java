// Stand-in for the bundled download engine's InsufficientSpaceException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class InsufficientSpaceException extends BaseException {
    private long fRequiredSpaceBytes;
    public long getRequiredSpaceBytes() {
        return fRequiredSpaceBytes;
    }
}
