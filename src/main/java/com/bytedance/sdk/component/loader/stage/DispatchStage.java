/*
 * Chooses where lookup starts. Bitmap-enabled requests begin at BitmapCacheStage and byte-enabled
 * ones go straight to LoadStage; the bitmap check wins when both flags are set. A null request, or
 * one with neither flag, goes directly to the network through ExecuteStage.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.DownloadRequest;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

public class DispatchStage extends Stage {
    @Override
    public void process(DownloadPackageUtils item) {
        DownloadRequest request = item.getRequest();
        if (request != null) {
            if (request.isBitmapEnabled()) {
                item.addStage(new BitmapCacheStage());
                return;
            } else if (request.isByteEnabled()) {
                item.addStage(new LoadStage());
                return;
            }
        }
        item.addStage(new ExecuteStage());
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                42085, 6, 4, 6, 13, 0, 58, 21, 10, 9, 12, 6, 28
        });
    }
}
