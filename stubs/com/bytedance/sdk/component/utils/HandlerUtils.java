// Stand-in for the ad SDK component library's HandlerUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import com.bytedance.sdk.component.pool.CacheTask;

public class HandlerUtils {
    public static com.bytedance.sdk.component.utils.HandlerUtils getHandler() { return null; }
    public void postDelayed(Runnable p0, long p1) { }
    public void postDelayed(Runnable p0, int p1) { }
    public void post(Runnable p0) { }
    public void post(CacheTask p0) { }
}
