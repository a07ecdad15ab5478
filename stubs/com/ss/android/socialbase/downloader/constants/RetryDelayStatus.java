// Stand-in for the bundled download engine's RetryDelayStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class RetryDelayStatus {
    public static final int DELAYING = 2;
    public static final int DONE = 3;
    public static final int NONE = 1;
}
