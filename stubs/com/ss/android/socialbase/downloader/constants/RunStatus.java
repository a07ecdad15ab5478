// Stand-in for the bundled download engine's RunStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum RunStatus {
    RUN_STATUS_CANCEL, RUN_STATUS_END_FOR_FILE_EXIST, RUN_STATUS_ERROR, RUN_STATUS_FILE_NAME_CONFLICT, RUN_STATUS_NONE, RUN_STATUS_PAUSE, RUN_STATUS_RESET_RETRY, RUN_STATUS_RETRY_DELAY, RUN_STATUS_WAITING_ASYNC_HANDLER;
}
