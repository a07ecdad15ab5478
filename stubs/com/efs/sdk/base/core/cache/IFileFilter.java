// Stand-in for the monitoring SDK's cache filter contract (outside code, not in this source).
package com.efs.sdk.base.core.cache;

import com.efs.sdk.base.core.model.LogDto;

public interface IFileFilter {
    boolean accept(LogDto logDto);

    boolean hasTask();

    void finish();
}
