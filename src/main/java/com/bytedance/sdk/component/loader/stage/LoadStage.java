/*
 * Looks for the item's bytes by file key before going to the network. Sync or offline requests ask
 * each SimpleCache peer from the engine, and other requests ask the per-request ResourceCache. A
 * hit goes to ResponseStage without a Response and is copied into the byte cache so ByteCacheStage
 * finds it next time; a miss adds ExecuteStage.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.ResourceCache;
import com.bytedance.sdk.component.loader.SimpleCache;
import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.common.decrypt_string;

import java.util.Collection;

public class LoadStage extends Stage {

    private byte[] loadFromCache(DownloadPackageUtils item, String key) {
        DownloadEngine engine = item.getEngine();
        ResourceCache resourceCache = engine.getResourceCache(item.getRequest());
        // A request with no resource cache counts as a miss and falls through to the network.
        if (resourceCache == null) {
            return null;
        }
        return (byte[]) resourceCache.get(key);
    }

    @Override
    public void process(DownloadPackageUtils item) {

        String key = item.getFileKey();
        byte[] result;
        if (item.isSync() || item.getRequest().isOffline()) {
            result = loadFromPeers(item, key);
        } else {
            result = loadFromCache(item, key);
        }
        if (result == null) {
            item.addStage(new ExecuteStage());
        } else {
            item.addStage(new ResponseStage(result, null));
            DownloadEngine engine = item.getEngine();
            engine.getByteCache(item.getRequest()).put(key, result);
        }
    }

    /**
     * Returns the first non-null byte array in peer iteration order, or null if the collection is
     * null or every peer misses.
     */
    private byte[] loadFromPeers(DownloadPackageUtils item, String key) {
        byte[] result = null;
        DownloadEngine engine = item.getEngine();
        engine.getResourceCache(item.getRequest());
        Collection<SimpleCache> peers = engine.getSimpleCaches();
        if (peers == null) {
            return null;
        }
        for (SimpleCache peer : peers) {
            result = peer.get(key);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                16935, 67, 78, 84, 76, 120, 68, 70, 68, 79, 66
        });
    }
}
