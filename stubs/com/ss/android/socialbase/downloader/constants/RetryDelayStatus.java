// Stand-in for the bundled download engine's RetryDelayStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum RetryDelayStatus {
    DELAYING, DONE, NONE;
}
