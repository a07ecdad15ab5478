// Stand-in for the performance SDK's slow-message callback (outside code, not in this source).
package com.efs.sdk.pa;

public interface PAMsgListener {
    void msg(TraceInfo info);
}
