/*
 * Makes sure the item has a cache key before queueing. If the key is empty, the engine's key
 * generator sets one and supplies an extra stage to add. In every case QueueStage is added
 * afterwards.
 */
package com.bytedance.sdk.component.loader.stage;

import android.text.TextUtils;

import com.bytedance.sdk.component.loader.KeyGenerator2;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

public class KeyStage extends Stage {
    @Override
    public void process(DownloadPackageUtils item) {
        if (TextUtils.isEmpty(item.getCacheKey())) {
            KeyGenerator2 generator2 = item.getEngine().getKeyGenerator();
            item.setKey(generator2.generateKey(item));
            item.addStage(generator2.createStage(item));
        }
        item.addStage(new QueueStage());
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                50593, 198, 196, 207, 196, 211, 192, 213, 196, 254, 202, 196, 216
        });
    }
}
