// Stand-in for the monitoring SDK's default cache filter (outside code, not in this source).
package com.efs.sdk.base.core.cache;

import com.efs.sdk.base.core.model.LogDto;

public class LogFileFilter implements IFileFilter {
    @Override
    public boolean accept(LogDto logDto) {
        return logDto != null;
    }

    @Override
    public boolean hasTask() {
        return false;
    }

    @Override
    public void finish() {
    }
}
