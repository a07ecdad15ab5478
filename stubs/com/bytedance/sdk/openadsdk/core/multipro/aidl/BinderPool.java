// Stand-in for the bundled ad SDK's BinderPool (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class BinderPool {
    public BinderPool() {}
    private static final BinderPool INSTANCE = new BinderPool();
    public static BinderPool getInstance(java.lang.Object p0) { return INSTANCE; }
    /** No other process serves binders here, so every query finds none. */
    public android.os.IBinder queryBinder(int p0) { return null; }
}
