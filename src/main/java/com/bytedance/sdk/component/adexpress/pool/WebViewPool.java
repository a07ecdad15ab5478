/*
 * Keeps a reusable cache pool and a preload pool of SSWebView instances behind a lazily created
 * singleton, along with per-view bridge wrappers in maps keyed by the view's hashCode. recycle and
 * recycleToPreload reset a view with configureView, unbind its bridge, and pass it to cacheView or
 * cachePreload. Those add the view only when there is room and destroy it otherwise. obtain and
 * obtainPreloaded take views back from the front of each list. bindJsBridge and addJsInterface
 * create or reuse one wrapper per view, and detachBridge, removeJsInterface and release clear it.
 */
package com.bytedance.sdk.component.adexpress.pool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.core.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.core.config.WebViewConfig;
import com.bytedance.sdk.component.bridge.WebBridge;
import com.bytedance.sdk.component.utils.DownloadRecordManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {

    // 最大缓存数量
    private static int maxCachedViews = 10;

    // 预加载池最大数量
    private static int maxPreloadViews = 10;

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully constructed pool
     * to other threads.
     */
    private static volatile WebViewPool instance;
    private static final byte[] lock = new byte[0];

    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Runs once, from getInstance. It copies both pool limits from ConfigManager's WebViewConfig
     * into the static fields and keeps the defaults of 10 when no config is returned.
     */
    private WebViewPool() {
        WebViewConfig webViewConfig = ConfigManager.getInstance().getWebViewConfig();
        if (webViewConfig!=null) {
            maxCachedViews = webViewConfig.getMaxCachedViews();
            maxPreloadViews = webViewConfig.getMaxPreloadViews();
        }
    }

    /**
     * Kept in insertion order: cacheView appends and obtain removes index 0, so the oldest
     * recycled view is handed out first.
     */
    private List<SSWebView> cachedViews = new ArrayList<>();

    // 预加载池
    private List<SSWebView> preloadedViews = new ArrayList<>();

    // 存储JsBridge和SWebView的映射
    private Map<Integer, JsBridge> jsBridges = new HashMap<>();
    /**
     * Like jsBridges above, keyed by the view's hashCode, but holding wrappers for plain WebView
     * instances used by addJsInterface and removeJsInterface.
     */
    private Map<Integer, WebJsBridge> webJsBridges = new HashMap<>();

    /**
     * The outer check skips the class lock once the pool exists. The inner check stops two threads
     * that both saw null from building two pools.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * 释放WebView资源，此资源无法被复用
     * @param webView WebView/SSWebView
     * @return 是否成功
     */
    public boolean release(SSWebView webView) {
        // Returns false only for null. Otherwise the view is destroyed, true is returned, and the
        // view goes into neither pool.
        if (webView == null) {
            return false;
        }
        LogUtils.d(decrypt_string.decrypt(new int[]{65360, 7, 53, 50, 6, 57, 53, 39, 0, 63, 63, 60}), decrypt_string.decrypt(new int[]{39056, 199, 245, 242, 198, 249, 245, 231, 176, 226, 245, 254, 244, 245, 226, 176, 246, 241, 249, 252, 176, 241, 254, 244, 176, 241, 242, 241, 254, 244, 255, 254}));
        // Removing the entry, not just clearing it, means a later view with the same hashCode gets
        // a fresh wrapper instead of this one.
        JsBridge jsBridge = jsBridges.remove(webView.hashCode());
        if (jsBridge != null) {
            jsBridge.setCoreBridge(null);
        }
        webView.destroyWebView();
        return true;
    }

    /**
     * Returns a recycled view to one fixed baseline: children removed, state reset, clients and
     * download listener cleared, JavaScript and DOM storage on, zoom off, wide viewport, plus a
     * fixed user agent and encoding from decrypt_string and font size 16. Both recycle paths call
     * it first, so a view from either pool starts the same.
     */
    private void configureView(SSWebView webView) {
        // 清除已有内容
        webView.removeAllViews();
        webView.resetState();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setDownloadListener(null);
        webView.setJavaScriptEnabled(true);
        webView.setAppCacheEnabled(false);
        webView.setSupportZoom(false);
        webView.setUseWideViewPort(true);
        webView.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDomStorageEnabled(true);
        webView.setBuiltInZoomControls(false);
        webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setLoadWithOverviewMode(false);
        webView.setUserAgentString(decrypt_string.decrypt(new int[]{27505, 16, 31, 21, 3, 30, 24, 21, 46, 18, 29, 24, 20, 31, 5}));
        webView.setDefaultTextEncodingName(decrypt_string.decrypt(new int[]{14462, 43, 42, 56, 83, 70}));
        webView.setDefaultFontSize(16);
    }

    /**
     * 回收WebView或SWebView到缓存池
     * @param webView WebView/SSWebView
     */
    @UiThread
    public void recycle(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // The order matters: reset settings, drop the interface, unbind the bridge, and only then
        // cache. This way a pooled view never still exposes the previous user's bridge.
        configureView(webView);
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{58185, 26, 13, 2, 22, 0, 7, 3, 12, 10, 29, 22, 14, 5, 6, 11, 8, 5}));
        // 在回收视图前与桥接对象解绑
        detachBridge(webView);
        cacheView(webView);
    }

    /**
     * 回收WebView或SWebView到预加载池
     * @param webView WebView/SSWebView
     */
    @UiThread
    public void recycleToPreload(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Same sequence as recycle, but the view lands in the preload pool through cachePreload
        // and is bounded by maxPreloadViews.
        configureView(webView);
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{47750, 213, 194, 205, 217, 207, 200, 204, 195, 197, 210, 217, 193, 202, 201, 196, 199, 202}));
        // 在回收视图前与桥接对象解绑
        detachBridge(webView);
        cachePreload(webView);
    }


    /**
     * 解除SWebView与当前桥接JsBridge的绑定关系.此方法确保WebView不再持有JsBridge的引用
     * @param webView WebView/SSWebView
     */
    public void detachBridge(SSWebView webView) {
        // Leaves the jsBridges entry in place, so a later bindJsBridge for this view reuses the
        // wrapper and only sets a new core bridge. Only release removes the entry.
        if (webView == null) {
            return;
        }
        int webViewHashCode = webView.hashCode();
        JsBridge jsBridge = jsBridges.get(webViewHashCode);
        if (jsBridge != null) {
            jsBridge.setCoreBridge(null);
        }
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{2382, 29, 10, 5, 17, 7, 0, 4, 11, 13, 26, 17, 9, 2, 1, 12, 15, 2}));
    }

    /**
     * 回收WebView或SWebView到缓存池
     * @param webView WebView/SSWebView
     */
    public void cacheView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // When the pool is full, the incoming view is destroyed rather than cached. With a limit
        // of 10 and 10 cached views, an 11th recycle destroys that view and the size stays 10.
        if (cachedViews.size() >= maxCachedViews) {
            // 如果池已满，直接销毁这个WebView
            LogUtils.d(decrypt_string.decrypt(new int[]{5282, 245, 199, 192, 244, 203, 199, 213, 242, 205, 205, 206}), decrypt_string.decrypt(new int[]{46615, 64, 114, 117, 65, 126, 114, 96, 55, 103, 120, 120, 123, 55, 126, 100, 55, 113, 98, 123, 123, 84251, 115, 114, 100, 99, 101, 120, 110, 55, 96, 114, 117, 97, 126, 114, 96}));
            webView.destroyWebView();
        } else {
            // 检查是否已存在，避免重复添加
            if (!cachedViews.contains(webView)) {
                // contains compares with equals, so recycling the same view twice stores it once,
                // and the second call neither destroys nor logs.
                cachedViews.add(webView);
                LogUtils.d(decrypt_string.decrypt(new int[]{5282, 245, 199, 192, 244, 203, 199, 213, 242, 205, 205, 206}), decrypt_string.decrypt(new int[]{4701, 47, 56, 62, 36, 62, 49, 56, 125, 10, 56, 63, 11, 52, 56, 42, 126289, 62, 40, 47, 47, 56, 51, 41, 125, 60, 43, 60, 52, 49, 60, 63, 49, 56, 125, 62, 50, 40, 51, 41, 103, 125}) + getCachedSize());
            }
        }
    }

    /**
     * 从缓存池取出WebView或SWebView
     * @param context context
     * @param tag 未使用
     * @return WebView/SWebView/null
     */
    public SSWebView obtain(Context context, String tag) {
        // Returns null when the cache is empty; context and tag are not read. The returned view
        // leaves the list, so the pool holds no reference to it until it is recycled again.
        if (getCachedSize() <= 0) {
            return null;
        }
        SSWebView webView = cachedViews.remove(0);

        // 确保不返回null
        if (webView == null) {
            return null;
        }
        LogUtils.d(decrypt_string.decrypt(new int[]{17170, 69, 119, 112, 68, 123, 119, 101, 66, 125, 125, 126}), decrypt_string.decrypt(new int[]{7324, 251, 249, 232, 188, 203, 249, 254, 202, 245, 249, 235, 188, 250, 238, 243, 241, 188, 236, 243, 243, 240, 167, 188, 255, 233, 238, 238, 249, 242, 232, 188, 253, 234, 253, 245, 240, 253, 254, 240, 249, 188, 255, 243, 233, 242, 232, 166, 188}) + getCachedSize());
        return webView;
    }

    /**
     * 获取当前缓存池总数量
     * @return 当前缓存池总数量
     */
    public int getTotalSize() {
        // Sum of both pools; for example, 3 cached plus 2 preloaded gives 5.
        return cachedViews.size() + getPreloadedSize();
    }

    /**
     * 获取当前缓存池数量
     * @return 缓存池数量
     */
    public int getCachedSize() {
        return cachedViews.size();
    }

    /**
     * 获取预创建的WebView或SWebView
     * @param context context
     * @param tag 未使用
     * @return WebView/SWebView/null
     */
    public SSWebView obtainPreloaded(Context context, String tag) {
        // Counterpart of obtain for the preload pool: null when empty, otherwise it removes and
        // returns the oldest preloaded view. context and tag are ignored.
        if (getPreloadedSize() <= 0) {
            return null;
        }
        SSWebView webView = preloadedViews.remove(0);
        if (webView == null) {
            return null;
        }
        LogUtils.d(decrypt_string.decrypt(new int[]{45695, 40, 26, 29, 41, 22, 26, 8, 47, 16, 16, 19}), decrypt_string.decrypt(new int[]{39297, 230, 228, 245, 161, 214, 228, 227, 215, 232, 228, 246, 161, 231, 243, 238, 236, 161, 241, 238, 238, 237, 186, 161, 226, 244, 243, 243, 228, 239, 245, 161, 224, 247, 224, 232, 237, 224, 227, 237, 228, 161, 226, 238, 244, 239, 245, 187, 161}) + preloadedViews.size());
        return webView;
    }

    /**
     * 获取预创建WebView或SWebView当前数量
     * @return 当前数量
     */
    public int getPreloadedSize() {
        return preloadedViews.size();
    }

    /**
     * 清理
     */
    public void clearAll() {
        // Destroys every pooled view before clearing each list, so views are torn down rather than
        // just losing their list reference. The bridge maps are left as they are.
        for (SSWebView view : cachedViews) {
            if (view != null) {
                view.destroyWebView();
            }
        }
        cachedViews.clear();

        for (SSWebView view : preloadedViews) {
            if (view != null) {
                view.destroyWebView();
            }
        }
        preloadedViews.clear();
    }

    /**
     * 缓存预创建的WebView或SWebView
     * @param webView WebView/SWebView
     */
    public void cachePreload(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Same rule as cacheView, using maxPreloadViews: a full pool destroys the incoming view,
        // and a view already present is not added twice.
        if (preloadedViews.size() >= maxPreloadViews) {
            // 池满时销毁
            LogUtils.d(decrypt_string.decrypt(new int[]{9355, 220, 238, 233, 221, 226, 238, 252, 219, 228, 228, 231}), decrypt_string.decrypt(new int[]{15684, 19, 33, 38, 18, 45, 33, 51, 100, 52, 43, 43, 40, 100, 45, 55, 100, 34, 49, 40, 40, 115272, 32, 33, 55, 48, 54, 43, 61, 100, 51, 33, 38, 50, 45, 33, 51}));
            webView.destroyWebView();
        } else {
            // 检查是否已存在，避免重复添加
            if (!preloadedViews.contains(webView)) {
                preloadedViews.add(webView);
                LogUtils.d(decrypt_string.decrypt(new int[]{9355, 220, 238, 233, 221, 226, 238, 252, 219, 228, 228, 231}), decrypt_string.decrypt(new int[]{43137, 243, 228, 226, 248, 226, 237, 228, 161, 214, 228, 227, 215, 232, 228, 246, 87949, 226, 244, 243, 243, 228, 239, 245, 161, 224, 247, 224, 232, 237, 224, 227, 237, 228, 161, 226, 238, 244, 239, 245, 187, 161}) + preloadedViews.size());
            }
        }
    }

    /**
     * 绑定JsBridge桥接
     * @param webView WebView/SWebView
     * @param jsCoreBridge jsBridge桥接
     */
    @SuppressLint("JavascriptInterface")
    public void bindJsBridge(SSWebView webView, JsCoreBridge jsCoreBridge) {
        // Does nothing if either argument is null. A second bind for the same view swaps the core
        // bridge inside the existing wrapper instead of creating another. Unlike addJsInterface,
        // the registration under the fixed name runs on the calling thread.
        if (webView == null || jsCoreBridge == null) {
            return;
        }
        int webViewViewHashCode = webView.hashCode();
        JsBridge existingJsBridge = jsBridges.get(webViewViewHashCode);
        if (existingJsBridge != null) {
            // 更新现有JsBridge的JsCoreBridge引用
            existingJsBridge.setCoreBridge(jsCoreBridge);
        } else {
            // 为WebView创建新的JsBridge
            existingJsBridge = new JsBridge(jsCoreBridge);
            jsBridges.put(webViewViewHashCode, existingJsBridge);
        }
        webView.addJavascriptInterface(existingJsBridge,
                decrypt_string.decrypt(new int[]{13434, 41, 62, 49, 37, 51, 52, 48, 63, 57, 46, 37, 61, 54, 53, 56, 59, 54}));
    }


    /**
     * Runs the task at once on the main looper's thread. Otherwise it posts to
     * DownloadRecordManager's Handler, so a call from another thread returns before the task runs.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        }else {
            DownloadRecordManager.getHandler().post(runnable);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(WebView webView, WebBridge jsBridge, String bridgeName) {
        // Ignores a null view, a null bridge or an empty name. The wrapper is created or updated
        // immediately, while addJavascriptInterface goes through runOnMainThread. Because one
        // wrapper per view serves every name, adding a second name for a view also changes the
        // bridge behind the first.
        if (webView == null || jsBridge == null || TextUtils.isEmpty(bridgeName)) {
            return;
        }
        int webViewViewHashCode = webView.hashCode();
        WebJsBridge existingJsBridge = webJsBridges.get(webViewViewHashCode);
        if (existingJsBridge != null) {
            // 更新现有WebJsBridge的WebBridge引用
            existingJsBridge.setBridge(jsBridge);
        } else {
            // 为WebView创建新的WebJsBridge
            existingJsBridge = new WebJsBridge(jsBridge);
            webJsBridges.put(webViewViewHashCode, existingJsBridge);
        }
        WebJsBridge finalExistingJsBridge = existingJsBridge;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webView.addJavascriptInterface(finalExistingJsBridge, bridgeName);
            }
        });
    }

    /**
     * Clears the bridge in the view's shared wrapper immediately but keeps the map entry for reuse
     * by addJsInterface. The actual interface removal goes through runOnMainThread and may happen
     * later.
     */
    public void removeJsInterface(WebView webView, String bridgeName) {
        if (webView == null || TextUtils.isEmpty(bridgeName)) {
            return;
        }
        int webViewViewHashCode = webView.hashCode();
        WebJsBridge existingJsBridge = webJsBridges.get(webViewViewHashCode);
        if (existingJsBridge != null) {
            // 清除现有WebJsBridge的WebBridge引用
            existingJsBridge.setBridge(null);
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webView.removeJavascriptInterface(bridgeName);
            }
        });
    }

}
