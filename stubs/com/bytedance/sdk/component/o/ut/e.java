// Stand-in for a bundled SDK class (com.bytedance.sdk.component.o.ut) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.o.ut;

public class e {
    public e() {}
    public e(java.lang.Runnable a0, java.lang.String a1) {}
    public <R> R start() { return null; }
}
