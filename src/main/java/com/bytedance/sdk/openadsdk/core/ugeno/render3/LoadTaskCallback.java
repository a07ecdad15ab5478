/*
 * Takes each batch of ads loaded for a LoadTask and writes its effects into the task's owner. A
 * null or empty batch either posts another load while retryCount is positive or calls
 * callback.onFailure. A non-empty batch updates the counters and dataJson, converts the ads and
 * posts them to the main thread, then calls callback.onSuccess.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.load.ListLoadCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.hc;

import java.util.List;

/**
 * 加载任务回调
 * 处理数据加载完成后的逻辑
 */
public class LoadTaskCallback implements ListLoadCallback {
    public final LoadTask task;

    public LoadTaskCallback(LoadTask loadTask) {
        this.task = loadTask;
    }

    @Override
    public void onLoaded(boolean success, List<AdInfo> data, boolean isPrefetch) {
        if (data == null || data.size() <= 0) {
            // The retry is posted before the decrement. Starting from 2, the first two empty
            // batches each retry, and a third empty batch triggers onFailure.
            if (task.owner.retryCount.get() > 0) {
                // 重试
                task.owner.postResult(task.view);
                task.owner.retryCount.decrementAndGet();
            } else {
                if (task.owner.callback != null) {
                    task.owner.callback.onFailure();
                }
            }
            return;
        }

        // Both counts are set before computeRemaining reads them. For example, total 4 and a batch
        // of 3 give loaded 3 and total 7; with maxCount 5 that yields 7 - 3 = 4.
        task.owner.loadedCount = data.size();
        task.owner.totalCount = task.owner.totalCount + data.size();
        task.owner.pendingCount = task.owner.computeRemaining();
        String countInfo = decrypt_string.decrypt(new int[]{38695, 114703, 108343}) + task.owner.pendingCount
                + decrypt_string.decrypt(new int[]{46358, 99591, 129627, 117368, 125970, 80589, 81242, 77202, 81633,
                121172});

        LogUtils.debug(decrypt_string.decrypt(new int[]{27223, 21, 54, 36, 50, 7, 54, 48, 50, 30, 57, 49, 59, 54, 35, 50, 37}),
                countInfo);

        // Only the first ad supplies dataJson; a null first ad keeps the earlier value.
        AdInfo firstAd = data.get(0);
        if (firstAd != null) {
            task.owner.dataJson = firstAd.getRewardInfo();
        }

        List<hc> items = task.owner.convertAds(data);
        // Conversion happens on the calling thread, and only the posted runnable gets the items;
        // onSuccess below may run before that runnable does.
        MainHandlerProvider.getHandler().post(new LoadTaskCallback$1(this, items));

        if (task.owner.callback != null) {
            task.owner.callback.onSuccess();
        }
    }
}
