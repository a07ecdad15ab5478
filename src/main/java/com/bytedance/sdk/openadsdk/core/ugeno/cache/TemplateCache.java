/*
 * Holds one template bundle in memory, keeps its resource files on disk, and serves those files to
 * web views. preload runs on a pool task. First readTemplate parses the saved bundle JSON from the
 * cache directory into the static template reference. Then applyTemplate sets loaded according to
 * hasValidFiles, and checkUpdate compares the bundle built from settings with the held one, saves
 * a newer valid bundle and applies again. getWebResourceResponse answers a request from a cached
 * file only while loaded is true, and checkUpdate returns early while loading is set.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.pool.WebViewPool;
import com.bytedance.sdk.component.adexpress.cache.CacheDirs;
import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.web.ResourceTypes;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateBundle;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class TemplateCache extends ResourceCache {
    /**
     * Set once by getInstance. Volatile, so a thread that sees it non-null also sees the
     * constructed object.
     */
    private static volatile TemplateCache instance;
    /**
     * Static and resolved lazily by getCacheDir, so every instance shares one directory; it stays
     * null until a lookup succeeds.
     */
    private static volatile File cacheDir;
    /**
     * Static, so the held bundle is shared by every instance. Null means no bundle is held:
     * readTemplate then reads the disk, and clearTemplate restores null.
     */
    private static AtomicReference<TemplateBundle> template = new AtomicReference<TemplateBundle>(null);
    /**
     * loading is set while checkUpdate runs; loaded records the outcome of the last applyTemplate
     * that got past its completeness check, and getResourceFile reads it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * 读取本地文件模板信息
     */
    private void readTemplate() {
        String tag = decrypt_string.decrypt(new int[]{5750, 38, 26, 23, 15, 53, 25, 27, 6, 25, 24, 19, 24, 2, 51, 24, 17, 31, 24, 19, 53, 23, 21, 30, 19, 59, 23, 24, 23, 17, 19, 4});
        InputStream fIs = null;

        try {
            // 存在缓存
            if (template.get() != null) {
                return;
            }

            // The bundle JSON sits directly in the cache directory that getCacheDir resolves.
            File cacheDir = this.getCacheDir();
            String jsonFile = decrypt_string.decrypt(new int[]{27837, 205, 220, 222, 214, 220, 218, 216, 226, 200, 218, 216, 211, 226, 201, 216, 208, 205, 147, 215, 206, 210, 211});
            File bundleJson = new File(cacheDir, jsonFile);

            // File.length() is 0 for a missing file, so an absent or empty file is rejected here
            // before any stream is opened.
            Long length = bundleJson.length();
            if (length <= 0 || !bundleJson.exists() || !bundleJson.isFile()) {
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{63572, 50, 58, 49}));
                return;
            }

            byte[] bytes = new byte[length.intValue()];
            fIs = new FileInputStream(bundleJson);
            fIs.read(bytes);

            String content = new String(bytes, decrypt_string.decrypt(new int[]{12864, 53, 52, 38, 109, 120}));
            JSONObject jsonbj = new JSONObject(content);
            TemplateBundle bundle = TemplateBundle.fromJson(jsonbj);

            // The bundle is published only after reading and JSON parsing both succeed; any
            // exception is logged and leaves template null.
            template.set(bundle);

        } catch (Throwable t) {
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{15504, 230, 245, 226, 227, 249, 255, 254, 176, 249, 254, 249, 228, 176, 245, 226, 226, 255, 226}), t);
        } finally {
            // Runs on every path, including the early returns before the stream was opened, when
            // fIs is still null.
            try {
                if (fIs != null) {
                    fIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取本地存储模板文件数据
     *
     * @param cache 模板缓存
     */
    public static void readFromDisk(TemplateCache cache) {
        // Calls readTemplate on the given instance; a null cache throws NullPointerException.
        cache.readTemplate();
    }

    /**
     * 获取单例实例
     */
    public static TemplateCache getInstance() {
        // Double-checked locking: the outer test skips the class lock once the instance exists,
        // and the inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }

        return instance;
    }

    /**
     * 应用本地的模板
     */
    public void applyTemplate() {
        String tag = decrypt_string.decrypt(new int[]{9275, 107, 87, 90, 66, 120, 84, 86, 75, 84, 85, 94, 85, 79, 126, 85, 92, 82, 85, 94, 120, 90, 88, 83, 94, 118, 90, 85, 90, 92, 94, 73});
        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{33965, 206, 197, 200, 206, 198, 141, 217, 200, 192, 221, 193, 204, 217, 200, 141, 216, 222, 204, 207, 193, 200, 156}));

        TemplateBundle bundle = template.get();

        // A missing or incomplete bundle returns without touching loaded, so a true value from an
        // earlier call stays in place.
        if (bundle == null || !bundle.isComplete()) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{1802, 105, 98, 111, 105, 97, 42, 126, 111, 103, 122, 102, 107, 126, 111, 42, 127, 121, 107, 104, 102, 111, 56}));
            return;
        }

        List<TemplateModel.ResourceItem> resources = bundle.getResources();
        // If hasValidFiles rejects the resources, clearTemplate drops the bundle and its files and
        // loaded becomes false; otherwise loaded becomes true.
        boolean p = this.hasValidFiles(resources);
        if (!p) {
            this.clearTemplate();
        }

        this.loaded.set(p);
    }

    /**
     * 清除本地的模板文件
     */
    public void clearTemplate() {
        // The current bundle is passed before the reference is cleared, so deleteCachedFiles still
        // receives it rather than null.
        ResourceCache.deleteCachedFiles(this.getCacheDir(), template.get(), decrypt_string.decrypt(new int[]{19751, 87, 70, 68, 76, 70, 64, 66, 120, 82, 64, 66, 73, 120, 83, 66, 74, 87, 9, 77, 84, 72, 73}));
        template.set(null);
    }

    /**
     * 预加载模板
     */
    public void preload() {
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{4276, 209, 218, 211, 221, 218, 209, 215, 213, 215, 220, 209, 153, 221, 218, 221, 192})) {

            @Override
            public void run() {
                String tag = decrypt_string.decrypt(new int[]{37698, 18, 46, 35, 59, 1, 45, 47, 50, 45, 44, 39, 44, 54, 7, 44, 37, 43, 44, 39, 1, 35, 33, 42, 39, 15, 35, 44, 35, 37, 39, 48});

                try {
                    // Order matters: the disk read fills template, applyTemplate validates it and
                    // sets loaded, then checkUpdate compares the settings bundle with what was
                    // just loaded.
                    TemplateCache.readFromDisk(TemplateCache.this);
                    TemplateCache.this.applyTemplate();
                    TemplateCache.this.checkUpdate();

                    LogUtils.debug(tag, decrypt_string.decrypt(new int[]{27298, 215, 193, 143, 203, 196}));
                } catch (Throwable t) {
                    // Any failure in the three steps is only logged at debug level, and the task
                    // ends.
                    LogUtils.debug(tag, decrypt_string.decrypt(new int[]{43488, 149, 131, 205, 137, 133}));
                }
            }
        });
    }

    /**
     * 清除模板缓存
     */
    public void clearCache() {
        try {
            // The held bundle and its files go first, then the parent of the cache directory,
            // which is the level created above it in getCacheDir.
            this.clearTemplate();
            File cacheDir = this.getCacheDir();

            if (cacheDir != null && cacheDir.exists()) {
                if (cacheDir.getParentFile() != null) {
                    FileUtils.delete(cacheDir.getParentFile());
                } else {
                    FileUtils.delete(cacheDir);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 获取模板加载状态
     */
    public boolean isLoaded() {
        return this.loaded != null && this.loaded.get();
    }

    /**
     * 检测更新
     */
    public void checkUpdate() {
        String tag = decrypt_string.decrypt(new int[]{43566, 126, 66, 79, 87, 109, 65, 67, 94, 65, 64, 75, 64, 90, 107, 64, 73, 71, 64, 75, 109, 79, 77, 70, 75, 99, 79, 64, 79, 73, 75, 92});

        try {
            // Another run has the flag set; each early return below resets it before leaving.
            if (this.loading.get()) {
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{10163, 223, 220, 210, 215, 231, 214, 222, 195, 223, 210, 199, 214, 147, 214, 193, 193, 220, 193, 129, 137, 147}));
                return;
            }

            this.loading.set(true);
            // The candidate bundle is built from the settings entry with key 2 and is considered
            // only if isComplete is true.
            TemplateBundle newBundle = new TemplateBundle(AppContext.getInstance().getSetting(2));
            TemplateBundle oldBundle = template.get();
            if (!newBundle.isComplete()) {
                this.loading.set(false);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{44008, 132, 135, 137, 140, 188, 141, 133, 152, 132, 137, 156, 141, 200, 141, 154, 154, 135, 154, 219}));
                return;
            }

            // When isConfigVersionNewer reports no newer version, nothing is replaced and the flag
            // is reset.
            boolean isChanged = ResourceCache.isConfigVersionNewer(oldBundle, newBundle.getVersion());
            if (!isChanged) {
                this.loading.set(false);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{43264, 108, 111, 97, 100, 84, 101, 109, 112, 108, 97, 116, 101, 32, 101, 114, 114, 111, 114, 52}));
                return;
            }
            //清除webview缓存
            MainHandlerProvider.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebViewPool.getInstance().clearAll();
                }
            });

            // A null list means a fetch failed. The new bundle is adopted only if all its
            // files are valid; it is then saved, and the stale resources are deleted.
            List<TemplateModel.ResourceItem> resourceItems = this.collectAddedResources(newBundle, oldBundle);
            boolean hasUpdate = resourceItems != null;

            if (resourceItems == null) {
                this.loading.set(false);
            }

            if (hasUpdate && hasValidFiles(newBundle.getResources())) {
                template.set(newBundle);
                // template now holds the new bundle, so this saves newBundle as the bundle JSON
                // file in the cache directory.
                ResourceCache.writeConfigFile(this.getCacheDir(), template.get(), decrypt_string.decrypt(new int[]{21993, 153, 136, 138, 130, 136, 142, 140, 182, 156, 142, 140, 135, 182, 157, 140, 132, 153, 199, 131, 154, 134, 135}));
                this.deleteStaleResources(resourceItems);
            }

            // Runs even when nothing was adopted, so loaded reflects whichever bundle is held
            // after the update.
            this.applyTemplate();

            this.loading.set(false);
        } catch (Throwable t) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{35060, 152, 155, 149, 144, 160, 145, 153, 132, 152, 149, 128, 145, 212, 145, 134, 134, 155, 134, 206, 212}), t);
        }
    }

    @Override
    public File getCacheDir() {
        // Built as root/a/b under CacheDirs.getRootDir() and cached even if mkdirs returns false;
        // if anything throws, the field stays null and the next call tries again.
        if (cacheDir == null) {
            try {
                File f = CacheDirs.getRootDir();
                File templates = new File(f, decrypt_string.decrypt(new int[]{32972, 184, 184, 147, 185, 171, 169, 162, 147, 188, 167, 171}));

                File file = new File(templates, decrypt_string.decrypt(new int[]{45921, 4, 15, 6, 8, 15, 4}));
                file.mkdirs();
                cacheDir = file;
            } catch (Throwable t) {
                LogUtils.error(decrypt_string.decrypt(new int[]{32969, 153, 165, 168, 176, 138, 166, 164, 185, 166, 167, 172, 167, 189, 140, 167, 174, 160, 167, 172, 138, 168, 170, 161, 172, 132, 168, 167, 168, 174, 172, 187}), decrypt_string.decrypt(new int[]{51982, 105, 107}), t);
            }
        }

        return cacheDir;
    }

    /**
     * Returns a file only when loaded is true, the first item whose URL equals the request has a
     * file named md5Hex(url) in the cache directory, and that file's content MD5 equals the item's
     * name. For example, for url U the file md5Hex(U) is served only if fileMd5 of it equals
     * getName().
     */
    private File getResourceFile(String resourceUrl) {
        if (this.isLoaded()) {
            TemplateBundle bundle = template.get();
            if (bundle == null) {
                return null;
            }

            List<TemplateModel.ResourceItem> itemList = bundle.getResources();

            for (TemplateModel.ResourceItem item : itemList) {
                if (item.getUrl() != null && item.getUrl().equals(resourceUrl)) {
                    String digestFileName = EncodingUtils.md5Hex(item.getUrl());
                    File f = new File(this.getCacheDir(), digestFileName);
                    String md5 = EncodingUtils.fileMd5(f);

                    // The item's name holds the expected content digest, so a changed or partly
                    // written file is not served.
                    if (item.getName() != null && item.getName().equals(md5)) {
                        return f;
                    }
                    // only the first entry with this url is checked
                    break;
                }
            }
        }

        return null;
    }

    public WebResourceResponse getWebResourceResponse(WebView webView, ResourceTypes.Type type, String purePath) {
        try {
            // Empty paths, HTML requests and requests without a verified cached file all return
            // null.
            if (TextUtils.isEmpty(purePath)) {
                return null;
            }
            // html 的不管了
            if (type == ResourceTypes.Type.HTML) {
                return null;
            }

            File file = this.getResourceFile(purePath);
            if (file == null) {
                return null;
            }

            String resType = type.getType();
            String encoding = decrypt_string.decrypt(new int[]{57642, 95, 94, 76, 7, 18});

            // The MIME type comes from the resource type, and the stream opened here is handed to
            // the response.
            return new WebResourceResponse(resType, encoding, new FileInputStream(file));
        } catch (Throwable t) {
            // Any failure, including opening the file, is logged, and the method falls through to
            // return null.
            LogUtils.error(decrypt_string.decrypt(new int[]{8479, 79, 115, 126, 102, 92, 112, 114, 111, 112, 113, 122, 113, 107, 90, 113, 120, 118, 113, 122, 92, 126, 124, 119, 122, 82, 126, 113, 126, 120, 122, 109}), decrypt_string.decrypt(new int[]{20171, 172, 185, 188, 174}), t);
        }

        return null;
    }
}
