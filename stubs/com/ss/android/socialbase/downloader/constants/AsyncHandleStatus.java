// Stand-in for the bundled download engine's AsyncHandleStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum AsyncHandleStatus {
    DONE, RESTART, RUNNING, WAITING;
}
