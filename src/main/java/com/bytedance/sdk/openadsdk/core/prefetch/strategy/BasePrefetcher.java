/*
 * Shared helpers for the prefetchers: they read delays and the request timeout from the controller
 * config and save results into PrefetchManager.
 */
package com.bytedance.sdk.openadsdk.core.prefetch.strategy;

import com.bytedance.sdk.openadsdk.core.prefetch.PrefetchManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 策略拉取器的基类
 */
abstract public class BasePrefetcher {

    /**
     * States 2 and 3 read their delay from the second config key; StrategyPrefetcher also takes
     * their reference time from getDuration.
     */
    public boolean usesDuration(int status) {
        return status == 2 || status == 3;
    }

    public boolean usesTimestamp(int status) {
        return status == 0 || status == 1;
    }

    /**
     * Returns -1 when there is no controller or the state is outside 0 to 3, so any non-negative
     * elapsed time passes the caller's check; a configured 100000000 is capped to 86400000.
     */
    public int getDelayMillis(int status) {
        JSONObject controller = AppContext.getSettings().getControllerConfig();
        int respFail = -1;
        if (controller != null) {
            if (usesTimestamp(status)) {
                respFail = controller.optInt(decrypt_string.decrypt(new int[]{37608, 141, 144, 152, 132, 129, 139, 129,
                        156, 183, 129, 134, 156, 141, 154, 158, 137, 132}), 0);
            } else if (usesDuration(status)) {
                respFail = controller.optInt(decrypt_string.decrypt(new int[]{17416, 105, 101, 106, 97, 111, 125, 103,
                        125, 123, 87, 97, 102, 124, 109, 122, 126, 105, 100}), 0);
            }
        }
        // 间隔最长为一天
        return respFail > 86400000 ? 86400000 : respFail;
    }

    /**
     * Falls back to 200 ms both when the controller is null and when its key is missing.
     */
    public int getRequestTimeout(JSONObject controller) {
        return controller != null
                ? controller.optInt(decrypt_string.decrypt(new int[]{23762, 182, 183, 190, 179, 171}), 200) : 200;
    }

    public void saveState(int status, long conftime, long respFail) {
        PrefetchManager mgr = PrefetchManager.getInstance();
        mgr.setState(status);
        mgr.setTiming(conftime, respFail);
    }


}
