// Stand-in for a bundled SDK class (com.bytedance.sdk.component.o) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.o;

public class t {
    public t() {}
    public <R> R schedule(java.lang.Object a0, int a1, java.util.concurrent.TimeUnit a2) { return null; }
    public static com.bytedance.sdk.component.o.t ut() { return null; }
}
