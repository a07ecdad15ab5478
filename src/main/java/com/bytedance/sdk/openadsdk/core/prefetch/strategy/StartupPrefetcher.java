/*
 * Startup prefetch strategy: if enough time has passed since PrefetchManager's timestamp, it runs
 * a PrefetchLoader once on a background task and records success as state 1 or failure as state 0.
 */
package com.bytedance.sdk.openadsdk.core.prefetch.strategy;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.PrefetchLoader;
import com.bytedance.sdk.openadsdk.core.prefetch.PrefetchManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 启动预拉取策略
 */
public class StartupPrefetcher extends BasePrefetcher {

    private PrefetchLoader runPrefetch() {
        PrefetchLoader loader = new PrefetchLoader(AppContext.getContext(),
                1, AdConfigManager.getInstance().isPrefetchEnabled());
        int status;
        // start() decides the outcome directly; unlike StrategyPrefetcher there is no callback
        // wait here.
        boolean result = loader.start();
        if (result) {
            status = 1;
        } else {
            status = 0;
        }
        String msg = decrypt_string.decrypt(new int[]{54524, 142, 153, 155, 220, 137, 144, 136, 220, 198}) + result;
        LogUtils.debug(decrypt_string.decrypt(new int[]{25073, 146, 130, 155, 174, 130, 148, 159}), msg);
        // Saves the current time as the timestamp and 0 as the duration, so the next startup
        // prefetch waits its delay counted from now.
        saveState(status, System.currentTimeMillis(), 0L);
        loader.release();
        return null;
    }

    public void prefetch(JSONObject controller, int status) {

        int duration = getDelayMillis(status);
        long timestamp = PrefetchManager.getInstance().getTimestamp();
        // Always measures from the timestamp, whatever the status; e.g. with a delay of 60000 and
        // a timestamp 30000 ms ago the run is skipped and only logged.
        if (System.currentTimeMillis() - timestamp > duration) {
            ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{22808, 106, 125, 127, 71, 107, 125,
                    118, 107, 119, 106})) {
                @Override
                public void run() {
                    StartupPrefetcher.this.runPrefetch();
                }
            });
        } else {
            LogUtils.debug(decrypt_string.decrypt(new int[]{3136, 56, 39, 35, 31, 51, 37, 46}),
                    decrypt_string.decrypt(new int[]{36033, 164, 185, 177, 225, 162, 160, 175, 162, 164, 173}));
        }
    }
}
