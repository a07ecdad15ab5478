// Stand-in for the bundled download engine's DownloadOutOfSpaceException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class DownloadOutOfSpaceException extends BaseException {
    private long fAvailableSpaceBytes;
    private long fRequiredSpaceBytes;
    public DownloadOutOfSpaceException(long p0, long p1) {
    }
    public long getAvailableSpaceBytes() {
        return fAvailableSpaceBytes;
    }
    public long getRequiredSpaceBytes() {
        return fRequiredSpaceBytes;
    }
}
