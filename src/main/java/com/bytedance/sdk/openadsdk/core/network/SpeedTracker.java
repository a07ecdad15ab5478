/*
 * Estimates download speed from GET responses and keeps the latest figure in two volatile static
 * fields shared across threads. SpeedInterceptor times each call through the chain and, for large
 * enough bodies, stores a formatted speed and its timestamp. getFreshSpeedInfo returns that figure
 * only while it is under two hours old.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.component.http.request.a;
import com.bytedance.sdk.component.http.request.ck;
import com.bytedance.sdk.component.http.request.dq;
import com.bytedance.sdk.component.http.request.o;
import com.common.decrypt_string;

import java.io.IOException;

/**
 * 网络测速
 */
public class SpeedTracker {
    private static volatile String speedInfo = "0";
    private static volatile long lastUpdateTime;

    public static long setLastUpdateTime(long time) {
        lastUpdateTime = time;
        return time;
    }

    public static String getSpeedInfo() {
        return speedInfo;
    }

    public static String setSpeedInfo(String netSpeed) {
        speedInfo = netSpeed;
        return netSpeed;
    }

    /**
     * 如果超过2小时，则认为速度信息过时
     */
    public static String getFreshSpeedInfo() {
        // Two hours is 7,200,000 ms. lastUpdateTime starts at 0, so until the interceptor records
        // a speed the fallback string is returned.
        if (System.currentTimeMillis() - lastUpdateTime < 2 * 60 * 60 * 1000) {
            return speedInfo;
        }
        return decrypt_string.decrypt(new int[]{33282,50});
    }

    public static class SpeedInterceptor implements o {

        @Override
        public a p(o.p chain) throws IOException {
            // The start time is taken before chain.p(request), so the measurement covers the whole
            // call down the chain.
            long startTms = SystemClock.elapsedRealtime();
            ck request = chain.p();
            a response = chain.p(request);
            if ("GET".equalsIgnoreCase(request.e())) {
                dq body = response.q();
                if (body == null) {
                    return response;
                }
                long contentLength = body.p();
                long endTms = SystemClock.elapsedRealtime();
                // Bodies of 10,240 bytes or less, and zero elapsed time, are ignored. For example,
                // 20,480 bytes over 500 ms gives 20 KB / 500 ms × 1000 = 40 KB per second.
                if (endTms - startTms > 0 && contentLength > 10 * 1024) {
                    double returnSpeedPerSecond = (contentLength / 1024.0 / (endTms - startTms)) * 1000.0;
                    setSpeedInfo(String.format(decrypt_string.decrypt(new int[]{35775,154,145,141,217}),
                            returnSpeedPerSecond));
                    setLastUpdateTime(System.currentTimeMillis());
                    String tag = decrypt_string.decrypt(new int[]{28465,66,65,84,84,85});
                    String logMsg = decrypt_string.decrypt(new int[]{43521,116,113,101,96,117,100,33,117,110,59})
                            + getSpeedInfo();
                    nb.yp(tag, logMsg);
                }
            }
            return response;
        }

    }
}
