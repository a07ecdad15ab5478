// Stand-in for the monitoring SDK's sender contract (outside code, not in this source).
package com.efs.sdk.base.core.sender;

import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.http.HttpResponse;

public interface LogSender {
    HttpResponse send(LogDto logDto, boolean deleteSucFile);
}
