// Stand-in for a bundled SDK class (com.bytedance.sdk.component.o.ut) (outside code, not in this source): a named thread that runs its Runnable.
package com.bytedance.sdk.component.o.ut;

public class e {
    private final java.lang.Runnable task;
    private final java.lang.String name;

    public e(java.lang.Runnable a0, java.lang.String a1) { task = a0; name = a1; }
    public void start() { new java.lang.Thread(task, name).start(); }
}
