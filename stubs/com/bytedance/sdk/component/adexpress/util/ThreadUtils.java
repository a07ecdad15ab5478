// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class ThreadUtils {
    public ThreadUtils() {}
    public static void execute(com.bytedance.sdk.component.pool.CacheTask a0, int a1) { }
    public static void submit(com.bytedance.sdk.component.pool.CacheTask a0, int a1) { }
    public static void submitInit(com.bytedance.sdk.component.pool.CacheTask a0, int a1) { }
}
