// Stand-in for a bundled SDK class (com.bytedance.sdk.component.looper) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.looper;

public class ObjectPool {
    public ObjectPool() {}
    public static <R> R create(int a0) { return null; }
}
