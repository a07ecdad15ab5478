// Stand-in for the bundled download engine's AsyncHandleStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class AsyncHandleStatus {
    public static final int DONE = 4;
    public static final int RESTART = 1;
    public static final int RUNNING = 3;
    public static final int WAITING = 2;
}
