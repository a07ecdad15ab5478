// Stand-in for the monitoring SDK's shared handler thread (outside code, not in this source).
package com.efs.sdk.base.core.util.concurrent;

import android.os.HandlerThread;

public final class ThreadLooperHolder {
    public static final HandlerThread handlerThread = new HandlerThread("efs-base");

    static {
        handlerThread.start();
    }
}
