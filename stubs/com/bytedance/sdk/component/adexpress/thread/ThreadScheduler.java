// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.thread) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.thread;

public class ThreadScheduler {
    public ThreadScheduler() {}
    public static <R> R schedule(com.bytedance.sdk.component.adexpress.dynamic.render.DynamicRenderManager.RenderTimeoutTask a0, int a1, java.util.concurrent.TimeUnit a2) { return null; }
}
