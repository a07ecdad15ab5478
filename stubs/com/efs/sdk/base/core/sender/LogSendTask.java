// Stand-in for the monitoring SDK's log send task (outside code, not in this source).
package com.efs.sdk.base.core.sender;

import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.http.HttpResponse;

/** Sends one log and reports the outcome (0 success) back to the batch handler. */
public class LogSendTask implements Runnable {
    private final LogDto logDto;
    private final LogSender sender;
    private final String taskId;

    public LogSendTask(LogDto logDto, LogSender sender, String taskId) {
        this.logDto = logDto;
        this.sender = sender;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        int status = -1;
        try {
            HttpResponse response = sender.send(logDto, true);
            status = response != null && response.succ ? 0 : 1;
        } catch (Throwable ignored) {
        }
        LogSendHandler.getInstance().sendLogMessage(taskId, status);
    }
}
