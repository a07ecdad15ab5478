// Stand-in for the bundled download engine's RunStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class RunStatus {
    public static RunStatus RUN_STATUS_CANCEL;
    public static RunStatus RUN_STATUS_END_FOR_FILE_EXIST;
    public static RunStatus RUN_STATUS_ERROR;
    public static RunStatus RUN_STATUS_FILE_NAME_CONFLICT;
    public static RunStatus RUN_STATUS_NONE;
    public static RunStatus RUN_STATUS_PAUSE;
    public static RunStatus RUN_STATUS_RESET_RETRY;
    public static final int RUN_STATUS_RETRY_DELAY = 9;
    public static RunStatus RUN_STATUS_WAITING_ASYNC_HANDLER;
}
