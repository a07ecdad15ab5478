// Stand-in for the ad SDK component library's HandlerUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class HandlerUtils {
    public static com.bytedance.sdk.component.utils.HandlerUtils getHandler() { return null; }
    public void post(java.lang.Runnable a0) { }
    public void postDelayed(java.lang.Runnable a0, boolean a1) { }
    public <R> R postDelayed(java.lang.Runnable a0, int a1) { return null; }
    public void postDelayed(java.lang.Runnable a0, long a1) { }
}
