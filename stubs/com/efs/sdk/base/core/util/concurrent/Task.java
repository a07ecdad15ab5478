// Stand-in for the monitoring SDK's task contract (outside code, not in this source).
package com.efs.sdk.base.core.util.concurrent;

public interface Task {
    Object execute();
}
