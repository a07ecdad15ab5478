/*
 * Checks whether the cache is ready, logs the result and records one AdLogHelper event for the
 * outcome. When the cache is ready it logs the event with arguments 2, 0 and 4. When it is not
 * ready and the runtime remote check is enabled, it passes a callback to ol.a. That callback later
 * logs 0, 1, 8 or 0, 1, 16, depending on the boolean it receives. Otherwise it logs 1, 1 and 32.
 */
package com.bytedance.sdk.openadsdk.monitor;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.CacheStatus;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.my;
import com.xiaomi.ad.mediation.sdk.ol;

public final class ErrorReporter$3 implements Runnable {
    @Override
    public void run() {
        boolean res = CacheStatus.isReady();
        String result = decrypt_string.decrypt(new int[]{27510, 20, 5, 31, 76});
        // String concatenation appends "true" or "false" to the decoded prefix for the log line.
        result += res;
        LogUtils.log(decrypt_string.decrypt(new int[]{9199, 161, 191, 187, 167, 186, 155, 134, 131, 156}), result);
        String tag = decrypt_string.decrypt(new int[]{4160, 33, 48, 45});
        if (res) {
            AdLogHelper.getInstance().logEvent(tag, 2, 0, 4);
        } else {
            boolean hit = AppContext.getRuntimeConfig().isRemoteCheckEnabled();
            if (hit) {
                // In this branch nothing is recorded by run() itself. The event is logged only
                // when the callback's p is invoked.
                ol.a(new my() {

                    @Override
                    public void p(boolean passed) {
                        String result = decrypt_string.decrypt(new int[]{30315, 25, 14, 24, 30, 7, 31, 81});
                        result += passed;
                        LogUtils.log(decrypt_string.decrypt(new int[]{3638, 120, 102, 98, 126, 99, 66, 95, 90, 69}), result);
                        if (passed) {
                            AdLogHelper.getInstance().logEvent(decrypt_string.decrypt(new int[]{37885, 156, 141, 144}), 0, 1, 8);
                        } else {
                            AdLogHelper.getInstance().logEvent(decrypt_string.decrypt(new int[]{37885, 156, 141, 144}), 0, 1, 16);
                        }

                    }
                });
            } else {
                AdLogHelper.getInstance().logEvent(tag, 1, 1, 32);
            }

        }

    }

}
