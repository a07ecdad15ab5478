// Stand-in for the bundled download engine's ByteInvalidRetryStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum ByteInvalidRetryStatus {
    DONE, RETRYING, RETRY_FOR_DATA_INVALID;
}
