/*
 * Stores ad requests as JSON strings in one key-value store shared by all instances, under keys
 * the caller chooses, and turns them back into requests on read; every error on either path is
 * swallowed.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.device.AdRequestJson;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.common.decrypt_string;

public class AdInfoStore {

    /**
     * Static, so every instance reads and writes the same store.
     */
    private static final KeyValueStore cache =
            StorageFactory.create(decrypt_string.decrypt(new int[]{28354, 164, 183, 174, 174, 157, 176, 167, 181, 163, 176, 166, 157, 163, 166, 177, 174, 173, 182}));

    public com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getInfo(String key) {
        try {
            // A missing key passes null to fromJson, and any exception there yields null.
            String json = cache.getString(key, null);
            return AdRequestJson.fromJson(json);
        } catch (Throwable ignore) {
            return null;
        }
    }

    public void putInfo(String key, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest info) {
        try {
            // A null request or empty key is ignored.
            if (info == null || TextUtils.isEmpty(key)) {
                return;
            }
            // The key is also passed into the JSON conversion along with the request.
            String json = AdRequestJson.toJson(info, key).toString();
            cache.putString(key, json);
        } catch (Throwable ignore) {
        }
    }
}
