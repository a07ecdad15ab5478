// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor;

public class NamedRunnable {
    public NamedRunnable() {}
    public NamedRunnable(java.lang.String a0) {}
    public void run() { }
}
