// Stand-in for the monitoring SDK's file-log sender (outside code, not in this source).
package com.efs.sdk.base.core.stat;

import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.sender.DefaultLogSender;
import com.efs.sdk.base.core.sender.LogSender;
import com.efs.sdk.base.http.HttpResponse;

/** File logs go up the same way as the others. */
public class FileLogSender implements LogSender {
    private final DefaultLogSender sender = new DefaultLogSender();

    @Override
    public HttpResponse send(LogDto logDto, boolean deleteSucFile) {
        return sender.send(logDto, deleteSucFile);
    }
}
