/*
 * Terminal error stage that records an ErrorResult on the item and reports the stored code,
 * message and throwable through Callback.onError. It reads the engine's queue map that QueueStage
 * fills, so one failure reaches every item waiting under the same map key. The queue is then
 * emptied and the key removed, so a later request for that key starts a new pipeline.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.Callback;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.bytedance.sdk.component.loader.core.ErrorResult;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class DownloadRecordManager extends Stage {
    private int code;
    private String message;
    private Throwable error;

    public DownloadRecordManager(int code, String message, Throwable error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    private void dispatch(DownloadPackageUtils item) {
        Callback callback = item.getCallback();
        if (callback != null) {
            callback.onError(code, message, error);
        }
    }

    @Override
    public void process(DownloadPackageUtils item) {
        ErrorResult errorResult = new ErrorResult(code, message, error);

        item.addStage(errorResult);
        String key = item.getMapKey();
        Map<String, List<DownloadPackageUtils>> queueMap = item.getEngine().getQueueMap();
        List<DownloadPackageUtils> queue = queueMap.get(key);
        // No queue means the item was never queued or its queue was already drained, so only this
        // item's callback is told.
        if (queue == null) {
            dispatch(item);
        } else {
            synchronized (queue) {
                for (DownloadPackageUtils e : queue) {
                    dispatch(e);
                }
                queue.clear();
                queueMap.remove(key);
            }
        }

    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                662, 240, 247, 255, 250, 243, 242
        });
    }
}
