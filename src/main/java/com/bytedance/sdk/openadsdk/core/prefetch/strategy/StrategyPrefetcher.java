/*
 * Strategy prefetch: after a status-dependent delay it starts a PrefetchLoader on a background
 * task and waits a bounded time for its completion callback. loadAndCheck starts the loader and
 * records state 0 if start fails; the callback records state 1; a wait that ends without the
 * callback records state 3 with the failure time stored as the duration. States 2 and 3 then
 * measure the next delay from that stored time, states 0 and 1 from the timestamp.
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 策略预拉取器
 */
public class StrategyPrefetcher extends BasePrefetcher {

    /**
     * States outside 0 to 3 neither prefetch nor save anything, only log.
     */
    public void prefetch(JSONObject controller, int status) {
        int delay = getDelayMillis(status);
        String msg = decrypt_string.decrypt(new int[]{10973, 190, 168, 175, 253, 185, 175, 184, 231}) + status;
        String tag = decrypt_string.decrypt(new int[]{64484, 156, 131, 135, 187, 151, 129, 138});
        LogUtils.debug(tag, msg);
        if (usesTimestamp(status)) {
            prefetchWithTimeout(controller, PrefetchManager.getInstance().getTimestamp(), delay);
        } else if (usesDuration(status)) {
            prefetchWithTimeout(controller, PrefetchManager.getInstance().getDuration(), delay);
        } else {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{34727, 196, 198, 203, 135, 200, 211, 207, 135, 195,
                    206, 213}));
        }
    }

    /**
     * respFail is the reference time and conftime the delay in milliseconds; e.g. a failure saved
     * at time T with a delay of 300000 lets the next run start only after T + 300000.
     */
    private void prefetchWithTimeout(final JSONObject controller, long respFail, long conftime) {
        if (System.currentTimeMillis() - respFail > conftime) {
            ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{47089, 131, 148, 150, 174, 130, 148,
                    159, 130, 158, 131})) {
                @Override
                public void run() {
                    PrefetchLoader loader = StrategyPrefetcher.this.loadAndCheck();
                    if (loader == null) {
                        return;
                    }
                    // The latch lets this background thread block until onComplete fires, and flag
                    // tells afterwards whether it did, since await also returns on timeout.
                    final CountDownLatch latch = new CountDownLatch(1);
                    final AtomicBoolean flag = new AtomicBoolean(false);
                    loader.setCallback(new PrefetchLoader.Callback() {
                        @Override
                        public void onComplete() {
                            LogUtils.debug(decrypt_string.decrypt(new int[]{37279, 231, 248, 252, 192, 236, 250, 241}),
                                    decrypt_string.decrypt(new int[]{50398, 177, 176, 173, 189}));
                            StrategyPrefetcher.this.saveState(1,
                                    System.currentTimeMillis(), 0L);
                            flag.set(true);
                            latch.countDown();
                        }
                    });
                    // 等待回调,超时未回调则记为失败状态
                    try {
                        // Waits at most the configured request timeout, 200 ms by default; an
                        // interrupt is only logged and is treated like a timeout.
                        int timeout = StrategyPrefetcher.this.getRequestTimeout(controller);
                        latch.await(timeout, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        String err = decrypt_string.decrypt(new int[]{53152, 215, 193, 201, 212, 128, 212, 201, 205, 197,
                                128, 201, 212, 229, 216, 195, 197, 208, 212, 201, 207, 206}) + e.getMessage();
                        LogUtils.error(decrypt_string.decrypt(new int[]{19729, 105, 118, 114, 78, 98, 116, 127}), err);
                    }
                    // The loader is released on every path after start succeeded, whether or not
                    // the callback arrived.
                    loader.release();
                    if (!flag.get()) {
                        // Timestamp 0 and the current time as duration put state 3 on the
                        // duration-based delay.
                        StrategyPrefetcher.this.saveState(3,
                                0L, System.currentTimeMillis());
                    }
                }
            });
        } else {
            LogUtils.info(decrypt_string.decrypt(new int[]{18174, 134, 153, 157, 161, 141, 155, 144}),
                    decrypt_string.decrypt(new int[]{27328, 163, 161, 174, 163, 165, 172}));
        }
    }

    /**
     * Returns the started loader for the caller to wait on and release, or null after saving state
     * 0 and releasing it when start fails.
     */
    private PrefetchLoader loadAndCheck() {
        PrefetchLoader loader = new PrefetchLoader(AppContext.getContext(),
                1, AdConfigManager.getInstance().isPrefetchEnabled());
        boolean result = loader.start();
        String msg = decrypt_string.decrypt(new int[]{21050, 72, 95, 93, 26, 72, 95, 73, 0}) + result;
        LogUtils.info(decrypt_string.decrypt(new int[]{37705, 42, 58, 35, 22, 58, 44, 39}), msg);
        if (!result) {
            saveState(0,
                    System.currentTimeMillis(), 0L);
            loader.release();
            return null;
        }
        return loader;
    }
}
