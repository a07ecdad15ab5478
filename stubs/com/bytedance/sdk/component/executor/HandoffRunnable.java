// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor;

public class HandoffRunnable {
    public HandoffRunnable() {}
    public HandoffRunnable(java.lang.Runnable a0) {}
}
