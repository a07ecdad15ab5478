// Stand-in for the bundled download engine's ByteInvalidRetryStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class ByteInvalidRetryStatus {
    public static final int DONE = 3;
    public static final int RETRYING = 2;
    public static final int RETRY_FOR_DATA_INVALID = 1;
}
