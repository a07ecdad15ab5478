// Stand-in for the monitoring SDK's stat base (outside code, not in this source).
package com.efs.sdk.base.core.stat;

import com.efs.sdk.base.core.controller.ControllerCenter;

public abstract class AbstractStat {
    public ControllerCenter controller;

    public abstract void flush();
}
