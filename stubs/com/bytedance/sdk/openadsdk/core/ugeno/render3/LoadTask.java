// Stand-in for the bundled ad SDK's LoadTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class LoadTask implements java.lang.Runnable {
    public LoadTask() {}
    @Override public void run() {}
    public com.bytedance.sdk.openadsdk.core.ugeno.render3.Owner owner;
    public java.lang.Object view;
    public LoadTask(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
