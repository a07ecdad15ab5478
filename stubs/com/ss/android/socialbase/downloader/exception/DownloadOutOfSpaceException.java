// Stand-in for the bundled download engine's DownloadOutOfSpaceException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadOutOfSpaceException extends BaseException {
    private final long availableSpaceBytes;
    private final long requiredSpaceBytes;

    public DownloadOutOfSpaceException(long availableSpaceBytes, long requiredSpaceBytes) {
        super(1006, "available " + availableSpaceBytes + ", required " + requiredSpaceBytes);
        this.availableSpaceBytes = availableSpaceBytes;
        this.requiredSpaceBytes = requiredSpaceBytes;
    }

    public long getAvailableSpaceBytes() {
        return availableSpaceBytes;
    }

    public long getRequiredSpaceBytes() {
        return requiredSpaceBytes;
    }
}
