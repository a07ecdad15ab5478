// Stand-in for the bundled ad SDK's BinderPool (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class BinderPool {
    public BinderPool() {}
    public static <R> R getInstance(java.lang.Object p0) { return null; }
}
