/*
 * Keeps the cached template model in step with the latest model from the web view config and
 * downloads the files that model needs. A one-time background init loads the stored model, opens
 * the ready gate, validates the cache and starts the first update. It then posts onTemplateReady
 * to the config's handler when running in the main process. Each update pass compares the latest
 * model with the cached one, clears the web view pool, downloads the config file and changed
 * resources, and saves the model only when the collection step and checkConfig succeed.
 * update(true) calls that arrive during a pass are counted and may start another pass afterwards.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.pool.WebViewPool;
import com.bytedance.sdk.component.adexpress.template.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel.ResourceItem;
import com.bytedance.sdk.component.adexpress.util.ThreadUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 模板缓存更新器 - 管理模板数据的更新逻辑
 * 负责根据最新模板配置更新缓存，合并更新中收到的重复请求，并下载所需资源
 */
public class TemplateCacheUpdater extends ResourceCache {
    private static volatile TemplateCacheUpdater instance;
    /**
     * Starts true and makes every update return at once until the init task sets it false after
     * TemplateCache2 has loaded.
     */
    private AtomicBoolean ready = new AtomicBoolean(true);
    /**
     * Set while an update pass runs; a call that finds it set returns early.
     */
    private AtomicBoolean updating = new AtomicBoolean(false);
    /**
     * Result of the last checkConfig made by syncFromCache, read through hasChanges.
     */
    private boolean changed = false;
    private AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Counts update(true) calls that arrived while a pass was running; refreshIfStale reads and
     * resets it.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Milliseconds of the last finished pass or the last template mismatch.
     */
    private AtomicLong lastUpdateTime = new AtomicLong();
    private static File cacheDir;

    private TemplateCacheUpdater() {
        init();
    }

    public static TemplateCacheUpdater getInstance() {
        if (instance == null) {
            synchronized (TemplateCacheUpdater.class) {
                if (instance == null) {
                    instance = new TemplateCacheUpdater();
                }
            }
        }
        return instance;
    }

    private void init() {
        // Loading comes before clearing ready, so no update runs against an unloaded
        // TemplateCache2; syncFromCache then clears an invalid cached model before the first
        // update.
        ThreadUtils.submitInit(new CacheTask(decrypt_string.decrypt(new int[]{41764, 77, 74, 77, 80})) {
            @Override
            public void run() {
                TemplateCache2.load();
                ready.set(false);
                syncFromCache();
                updateAsync();

                // The config is checked again inside the posted runnable before onTemplateReady is
                // called.
                if (ConfigManager.getInstance().getWebViewConfig() != null && ContextUtils.isMainProcess(ConfigManager.getInstance().getWebViewConfig().getContext())) {
                    ConfigManager.getInstance().getWebViewConfig().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ConfigManager.getInstance().getWebViewConfig() != null) {
                                ConfigManager.getInstance().getWebViewConfig().onTemplateReady();
                            }
                        }
                    });
                }
            }
        }, 10);
    }

    /**
     * Lazily creates the directory under the storage root. If creating it throws, the error is
     * logged, null is returned and the next call tries again.
     */
    public static File getCacheDir2() {
        if (cacheDir == null) {
            try {
                File base = StorageUtils.getRootDir();
                File cacheRoot = new File(base, decrypt_string.decrypt(new int[]{26419, 71, 71, 108, 71, 94, 67, 95, 108, 67, 88, 84}));
                File dir = new File(cacheRoot, decrypt_string.decrypt(new int[]{24469, 225, 240, 248, 229, 249, 244, 225, 240}));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable t) {
                LogUtils.error(decrypt_string.decrypt(new int[]{46320, 164, 149, 157, 128, 156, 145, 132, 149, 189, 145, 158, 145, 151, 149, 130}), decrypt_string.decrypt(new int[]{59933, 122, 120, 105, 73, 120, 112, 109, 113, 124, 105, 120, 89, 116, 111, 61, 120, 111, 111, 114, 111}), t);
            }
        }
        return cacheDir;
    }

    @Override
    public File getCacheDir() {
        return getCacheDir2();
    }

    public TemplateModel getConfig() {
        return TemplateCache2.getCachedTemplate();
    }

    /**
     * Only a complete cached model is checked, and an invalid one is cleared from TemplateCache2;
     * a missing or incomplete model leaves changed as it was.
     */
    public void syncFromCache() {
        TemplateModel tmpl = TemplateCache2.getCachedTemplate();
        if (tmpl != null && tmpl.isComplete()) {
            boolean valid = checkConfig(tmpl);
            if (!valid) {
                TemplateCache2.clear();
            }
            changed = valid;
        }
    }

    public void updateAsync() {
        update(false);
    }

    public boolean hasChanges() {
        return changed;
    }

    /**
     * Passes when any one of the three checks passes: the child resources, the config files or the
     * resource files.
     */
    public boolean checkConfig(TemplateModel model) {
        if (model == null) {
            return false;
        }
        return hasAllResources(model.getChildren()) ||
               hasValidConfigFiles(model.getConfig()) ||
               hasValidFiles(model.getResources());
    }

    /**
     * The count is read and reset in one step. Another pass starts only when some calls were
     * counted and more than 600000 ms (ten minutes) have passed since lastUpdateTime.
     */
    private void refreshIfStale() {
        int pending = pendingCount.getAndSet(0);
        if (pending > 0) {
            long delta = System.currentTimeMillis() - lastUpdateTime.get();
            if (delta > 600000L) {
                updateAsync();
            }
        }
    }

    /**
     * Only calls with fromPending true, as TemplateCache makes them, are counted when they arrive
     * during a running pass; other calls made then are dropped.
     */
    public void update(boolean fromPending) {
        if (ready.get()) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{14384, 100, 85, 93, 64, 92, 81, 68, 85, 125, 81, 94, 81, 87, 85, 66}), decrypt_string.decrypt(new int[]{60237, 33, 34, 44, 41, 25, 40, 32, 61, 33, 44, 57, 40, 109, 40, 63, 63, 34, 63, 124}));
            return;
        }
        try {
            if (updating.get()) {
                // 更新进行中时记录请求，结束后按需补做一次
                if (fromPending) {
                    pendingCount.getAndIncrement();
                }
                LogUtils.debug(decrypt_string.decrypt(new int[]{14384, 100, 85, 93, 64, 92, 81, 68, 85, 125, 81, 94, 81, 87, 85, 66}), decrypt_string.decrypt(new int[]{31703, 187, 184, 182, 179, 131, 178, 186, 167, 187, 182, 163, 178, 247, 178, 165, 165, 184, 165, 229, 237, 247}) + fromPending);
                return;
            }
            updating.set(true);

            TemplateModel latestTmpl = ConfigManager.getInstance().getWebViewConfig().getLatestTemplate();
            TemplateModel cachedTmpl = TemplateCache2.getCachedTemplate();

            // An absent or incomplete latest model ends the pass with status 109 and changes
            // neither the cache nor lastUpdateTime.
            if (latestTmpl == null || !latestTmpl.isComplete()) {
                updating.set(false);
                reportStatus(109);
                return;
            }

            // When isSameTemplate returns false, the pass stops before any download but still
            // records the time.
            if (!TemplateCache2.isSameTemplate(latestTmpl)) {
                updating.set(false);
                lastUpdateTime.set(System.currentTimeMillis());
                LogUtils.debug(decrypt_string.decrypt(new int[]{14384, 100, 85, 93, 64, 92, 81, 68, 85, 125, 81, 94, 81, 87, 85, 66}), decrypt_string.decrypt(new int[]{16456, 36, 39, 41, 44, 28, 45, 37, 56, 36, 41, 60, 45, 104, 45, 58, 58, 39, 58, 124}));
                return;
            }

            if (ConfigManager.getInstance().getWebViewConfig() != null) {
                // Pool clearing is posted to the config's handler instead of running on this
                // worker thread.
                ConfigManager.getInstance().getWebViewConfig().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance().clearAll();
                    }
                });
            }

            // cachedTmpl was read before this overwrite, so the collect calls below compare the
            // latest template against the previous cached one.
            TemplateCache2.setCachedTemplate(latestTmpl);

            boolean configOk = false;
            boolean childOk;
            List<ResourceItem> staleResources = null;

            // configOk becomes true only when the latest model has a config url and
            // downloadResource reports success.
            if (latestTmpl.getConfig() != null && !TextUtils.isEmpty(latestTmpl.getConfig().getUrl())) {
                configOk = downloadResource(latestTmpl.getConfig().getUrl());
            }

            // With children, a null list from collectChangedResources marks failure.
            if (latestTmpl.getChildren().size() != 0) {
                staleResources = collectChangedResources(latestTmpl, cachedTmpl);
                childOk = staleResources != null;
            } else {
                // Without children, the child step takes the config download result.
                childOk = configOk;
            }

            // The config url is not cached yet, so resource updates are also collected and merged
            // into one stale list.
            if (!configOk) {
                List<ResourceItem> more = collectAddedResources(latestTmpl, cachedTmpl);
                if (staleResources != null && more != null) {
                    staleResources.addAll(more);
                } else {
                    staleResources = more;
                }
                childOk = more != null;

                if (more == null) {
                    updating.set(false);
                }
            }

            // Saving and stale-resource deletion need both a successful collection and
            // checkConfig; otherwise the latest model stays set in TemplateCache2 from the earlier
            // call but is not saved.
            if (childOk && checkConfig(latestTmpl)) {
                TemplateCache2.setCachedTemplate(latestTmpl);
                TemplateCache2.save();
                deleteStaleResources(staleResources);
            }

            syncFromCache();
            updating.set(false);
            lastUpdateTime.set(System.currentTimeMillis());

            // Pending requests counted during this pass are considered last.
            refreshIfStale();

        } catch (Throwable e) {
            updating.set(false);
            LogUtils.warn(decrypt_string.decrypt(new int[]{14384, 100, 85, 93, 64, 92, 81, 68, 85, 125, 81, 94, 81, 87, 85, 66}), decrypt_string.decrypt(new int[]{43553, 77, 78, 64, 69, 117, 68, 76, 81, 77, 64, 85, 68, 1, 68, 83, 83, 78, 83, 27, 1}), e);
        }
    }

}
