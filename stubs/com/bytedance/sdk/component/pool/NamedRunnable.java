// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class NamedRunnable {
    public NamedRunnable() {}
    public NamedRunnable(java.lang.String a0, int a1) {}
    public NamedRunnable(java.lang.String a0) {}
    public void run() { }
}
