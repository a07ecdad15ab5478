/*
 * Looks up raw bytes by the item's file key in the engine's per-request byte cache. A hit goes to
 * ResponseStage with no Response attached, and a miss adds LoadStage so the resource cache, peers
 * or network are tried next.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

public class ByteCacheStage extends Stage {
    @Override
    public void process(DownloadPackageUtils item) {
        DownloadEngine engine = item.getEngine();
        byte[] result = engine.getByteCache(item.getRequest()).get(item.getFileKey());
        if (result == null) {
            item.addStage(new LoadStage());
        } else {
            item.addStage(new ResponseStage(result, null));
        }
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                52883, 225, 242, 228, 204, 240, 242, 240, 251, 246
        });
    }
}
