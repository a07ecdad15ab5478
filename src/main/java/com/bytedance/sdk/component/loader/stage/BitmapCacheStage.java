/*
 * Looks for an already decoded Bitmap before any byte lookup, for item types 1 and 2 only. Sync or
 * offline requests ask the engine's BitmapLoader collection, and other requests read the
 * per-request bitmap cache by cache key. A hit finishes the item through ResultStage, while a miss
 * or any other type adds ByteCacheStage next.
 */
package com.bytedance.sdk.component.loader.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.loader.BitmapLoader;
import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

import java.util.Collection;

public class BitmapCacheStage extends Stage {
    private Bitmap loadFromCache(DownloadPackageUtils item) {
        DownloadEngine engine = item.getEngine();
        return engine.getBitmapCache(item.getRequest()).get(item.getCacheKey());
    }

    /**
     * Asks each loader in iteration order and stops at the first non-null Bitmap; a null
     * collection or all misses give null.
     */
    private Bitmap loadFromLoaders(DownloadPackageUtils item) {
        DownloadEngine engine = item.getEngine();
        Collection<BitmapLoader> loaders = engine.getBitmapLoaders();
        if (loaders == null) {
            return null;
        }
        Bitmap result = null;
        for (BitmapLoader loader : loaders) {
            result = loader.load(item.getCacheKey());
            if (result != null) {
                break;
            }
        }
        return result;
    }

    @Override
    public void process(DownloadPackageUtils item) {
        int type = item.getType();
        Bitmap bitmap = null;
        // Other types skip both lookups, so bitmap stays null and the item always moves on to the
        // byte cache.
        if (type == 2 || type == 1) {
            if (item.isSync() || item.getRequest().isOffline()) {
                bitmap = loadFromLoaders(item);
            } else {
                bitmap = loadFromCache(item);
            }
        }
        if (bitmap == null) {
            item.addStage(new ByteCacheStage());
        } else {
            item.addStage(new ResultStage(bitmap, null, null, false));
        }
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                4252, 241, 249, 241, 243, 238, 229, 195, 255, 253, 255, 244, 249
        });
    }
}
