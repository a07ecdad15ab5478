/*
 * Collects template cache resources for ads that lack material and schedules one background
 * CacheTask per resource, which stores it through TemplateCache. The caller's callback is passed
 * unchanged to every task. onFailure is called directly when the input list is null or empty, or
 * when no resource could be built.
 */
package com.bytedance.sdk.openadsdk.core.preload2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.TemplateCache;
import com.bytedance.sdk.component.adexpress.template.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.template.model.CacheResource;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材预加载器
 * 负责将广告素材加载到缓存中
 */
public class MaterialPreloader {
    public static void preloadMaterials(final List<AdInfo> adInfoList, final TemplateCache.Callback callback) {
        // With no callback the method returns at once, scheduling nothing and reporting nothing.
        if (callback == null) {
            return;
        }
        if (adInfoList == null || adInfoList.size() <= 0) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        List<CacheResource> caches = new ArrayList<>();
        for (AdInfo adInfo : adInfoList) {
            if (adInfo == null) {
                continue;
            }
            // Ads for which hasMaterial() is true are skipped, as are null entries.
            if (adInfo.hasMaterial()) {
                continue;
            }
            // The template model is preferred and the template directory is the fallback; an ad
            // with neither is dropped.
            CacheResource cache = adInfo.buildAdTemplateModel();
            if (cache == null) {
                cache = adInfo.getTemplateDir();
            }
            if (cache == null) {
                continue;
            }

            caches.add(cache);
        }


        if (caches.size() <= 0) {
            callback.onFailure();
            return;
        }

        for (final CacheResource cache : caches) {
            final String dynamicSdk = cache.dynamicSdk;
            final String url = cache.url;
            final String key = cache.key;
            final String dirPath = cache.dirPath;
            final String fileName = cache.fileName;
            final String md5 = cache.md5;
            final String module;
            // The module is chosen per resource: a non-empty dynamicSdk overrides the settings
            // version, and a fixed fallback string is used when no settings exist.
            if (ConfigManager.getInstance().getSettings() != null) {
                module = ConfigManager.getInstance().getSettings().getVersion();
            } else {
                module = com.common.decrypt_string.decrypt(new int[]{54239});
            }
            final String finalModule = TextUtils.isEmpty(dynamicSdk) ? module : dynamicSdk;
            // The resource fields are read when the task is scheduled, not when it runs, and each
            // task hands them to storeTemplateWithCallback together with the shared callback.
            PoolConstants.execute(new CacheTask(com.common.decrypt_string
                    .decrypt(new int[]{11533,126,108,123,104,89,104,96,125,97,108,121,104})) {
                @Override
                public void run() {
                    TemplateCache.getInstance().storeTemplateWithCallback(url, key, dirPath, fileName, md5, finalModule, callback);
                }
            }, 10);
        }
    }
}
