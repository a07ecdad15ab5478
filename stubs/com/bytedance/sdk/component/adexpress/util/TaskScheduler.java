// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class TaskScheduler {
    public TaskScheduler() {}
    public static <R> R schedule(com.bytedance.sdk.component.adexpress.dynamic.animation.effect.AbstractAnimation.RepeatTask a0, long a1, java.util.concurrent.TimeUnit a2) { return null; }
}
