/*
 * Wraps an SSWebView that renders an ad template and reports the outcome to a RenderListener. The
 * constructor takes a WebView from WebViewPool, from the preload or the normal pool according to
 * the ad model, and falls back to a new SSWebView; isCached records whether the pool supplied one.
 * loadPage checks the view, page URL and ad JSON, then starts a load, and onSizeChanged later
 * finishes the render on the main thread by sizing and showing the view or by releasing it and
 * reporting a code. release, also reached through onActivityDestroyed, runs at most once per call
 * sequence and either recycles the WebView or hands it to the pool to destroy; subclasses supply
 * setVisibility and the lifecycle hooks.
 */
package com.bytedance.sdk.component.adexpress.pool;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.DownloadPackageUtils;
import com.bytedance.sdk.component.adexpress.ExpressView;
import com.bytedance.sdk.component.adexpress.theme.ThemeChangeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.bytedance.sdk.component.adexpress.yp.ActionListener;
import com.bytedance.sdk.component.adexpress.yp.AdModel;
import com.bytedance.sdk.component.adexpress.yp.AdModelHolder;
import com.bytedance.sdk.component.adexpress.yp.ExpressLifecycle;
import com.bytedance.sdk.component.adexpress.yp.LayoutInfo;
import com.bytedance.sdk.component.adexpress.yp.RenderListener;
import com.bytedance.sdk.component.adexpress.template.model.CacheEntry;
import com.bytedance.sdk.component.adexpress.cache.CacheHelper;
import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewHelper;
import com.bytedance.sdk.component.widget.SSWebView;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 基础的模版渲染器，实现普通的模版渲染逻辑
 */
public abstract class BaseExpressWebView implements ExpressView, ThemeChangeListener, ExpressLifecycle, AdModelHolder {

    /**
     * May be null when neither the pool nor any context could supply a WebView; loadPage then
     * fails with code 102 instead of loading.
     */
    public SSWebView webView;
    private ActionListener actionListener;
    /**
     * Volatile because onSizeChanged may run off the main thread and reads the listener there
     * before posting applyLayout.
     */
    private volatile RenderListener renderListener;
    private AdModel adModel;
    private String cacheKey;
    private String pageUrl;
    /**
     * True only when the pool returned a WebView; loadPage reports it to the render monitor and
     * uses it to choose between the fixed decoded address and pageUrl.
     */
    private boolean isCached = false;
    /**
     * Default visibility applied in applyLayout unless changed. The view is shown on success.
     */
    public int visibility = View.VISIBLE;
    /**
     * Set at the start of release so that a repeated release call returns without touching the
     * WebView again.
     */
    public AtomicBoolean isReleased = new AtomicBoolean(false);
    /**
     * Chooses which ad JSON check loadPage applies to models that are not preloaded.
     */
    private boolean isFullScreen = false;
    /**
     * Last visibility reported through onSizeChanged; release recycles the WebView when true and
     * has the pool release it when false.
     */
    public boolean isVisible;
    public JSONObject adJson;
    public CacheEntry expressBridge;
    private Context context;
    /**
     * Hash of the host Activity taken in onHostAttached; 0 means none was recorded, and
     * onActivityDestroyed then ignores every Activity.
     */
    private int activityHash;
    /**
     * When true, a visible layout is reported through reportStatus instead of being sized and
     * reported as a success.
     */
    private boolean isFirstShow;

    /**
     * Registers for theme changes first, then obtains the WebView; the pool path goes through
     * initWebView, which can substitute the provider context, while the other path uses the given
     * context and only creates a fallback view if a provider context exists.
     */
    public BaseExpressWebView(Context context, AdModel model,
            ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver) {
        this.context = context;
        this.adModel = model;
        this.cacheKey = model.getCacheKey();
        themeStatusBroadcastReceiver.register(this);

        if (AdContextProvider.isPoolEnabled()) {
            initWebView();

        } else {
            webView = createWebView();
            String cacheTag = decrypt_string.decrypt(new int[]{18786,53,7,0,52,11,7,21,48,7,12,6,7,16});

            if (webView == null) {
                Log.d(cacheTag,decrypt_string.decrypt(new int[]{2419,26,29,26,7,36,22,17,37,26,22,4,73,83,16,1,22,18,7,22,83,36,22,17,37,26,22,4}));
                // With no provider context either, webView stays null here and the failure
                // surfaces later in loadPage.
                if (AdContextProvider.getContext() != null) {
                    webView = new SSWebView(AdContextProvider.getContext());
                }
            } else {
                isCached = true;
                Log.d(cacheTag,decrypt_string.decrypt(new int[]{21129,224,231,224,253,222,236,235,223,224,236,254,179,169,251,236,252,250,236,169,222,236,235,223,224,236,254}));
            }


        }

    }

    /**
     * Fills a missing context from AdContextProvider; if the pool has no WebView, a new one is
     * built on the application context inside a MutableContextWrapper, so it does not hold the
     * caller's Activity. With no context at all, webView is left unset.
     */
    private void initWebView() {
        if (context == null) {
            if (AdContextProvider.getContext() != null) {
                context = AdContextProvider.getContext();
            }
        }
        if(context != null){
            webView = createWebView();
            String tag = decrypt_string.decrypt(new int[]{19719,80,98,101,81,110,98,112,85,98,105,99,98,117});


            if (webView == null) {
                Log.d(tag,decrypt_string.decrypt(new int[]{60676,109,106,109,112,83,97,102,82,109,97,115,62,36,103,118,97,101,112,97,36,83,97,102,82,109,97,115,36,102,125,36,101,103,112}));
                Context src = new MutableContextWrapper( context.getApplicationContext());
                webView = new SSWebView(src);
            } else {
                isCached = true;
                Log.d(tag,decrypt_string.decrypt(new int[]{7823,230,225,230,251,216,234,237,217,230,234,248,181,175,253,234,250,252,234,175,216,234,237,217,230,234,248}));
            }
        }
    }

    /**
     * Returns the WebView to the same pool that createWebView draws from for this model, so
     * preloaded and normal views stay in separate pools.
     */
    private void attachWebView() {
        if (adModel.isPreload()) {
            WebViewPool.getInstance().recycleToPreload(webView);
        } else {
            WebViewPool.getInstance().recycle(webView);
        }
    }

    /**
     * Can return null when the pool has nothing for this key; both callers then build their own
     * SSWebView.
     */
    private SSWebView createWebView() {
        if (adModel.isPreload()) { // 从预加载池中获取缓存的 webview
            return WebViewPool.getInstance().obtainPreloaded(context, cacheKey);
        } else {
            return WebViewPool.getInstance().obtain(context, cacheKey);
        }
    }

    @Override
    public View getAdView() {
        return findWebView();
    }

    /**
     * WebView.resumeTimers acts on the timers of every WebView in the process, not just this one;
     * any exception is swallowed.
     */
    public void resumeWebTimers() {
        if (getWebView2() == null) {
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the subclass hook and then records the Activity hosting the WebView, so
     * onActivityDestroyed can later match it.
     */
    public void onHostAttached() {
        onPrepare();
        final Activity activity = IntentLauncher.getActivity(webView);
        if (activity != null) {
            activityHash = activityHash(activity);
        }
    }

    /**
     * 释放 WebView：仍在显示时回收复用，否则销毁。
     */
    public void release() {
        if (isReleased.get()) {
            return;
        }
        // The flag is set before any teardown, so the subclass hook and pool calls below run only
        // on the first call.
        isReleased.set(true);
        onAfterRelease();
        // todo 验证父view的引用删除是否充分
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        //如果回收的时候还在显示,则回收
        if (isVisible) {
            attachWebView();
        } else {
            //如果不再显示，则销毁
            WebViewPool.getInstance().release(webView);
        }
    }

    public SSWebView findWebView() {
        return getWebView2();
    }

    public AdModel getAdModel() {
        return adModel;
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    /**
     * Only the hash is kept, so this object holds no reference to the Activity itself.
     */
    private int activityHash(Activity activity) {
        return activity.hashCode();
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }


    public SSWebView getWebView2() {
        return webView;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Codes: 102 for a missing view, empty URL or load exception, 103 for failed ad JSON checks.
     * For example, a preloaded model with render type 9 whose adJson has no template id fails with
     * 103 and nothing is loaded.
     */
    @Override
    public void loadPage(RenderListener listener) {
        //渲染结果监听器
        this.renderListener = listener;
        boolean isInvalid = getWebView2() == null;
        // Only in pool mode is the inner platform WebView also required to exist.
        if (AdContextProvider.isPoolEnabled()) {
            isInvalid = isInvalid || (getWebView2().getWebView() == null);
        }

        // 参数检查
        if (isInvalid) {
            this.renderListener.onRenderFail(102, new StringBuilder()
                    .append(decrypt_string.decrypt(new int[]{65247,140,140,136,186,189,169,182,186,168,255,177,170,179,179,255,182,172,255}))
                    .append(getWebView2() == null).append(decrypt_string.decrypt(new int[]{13228,140,195,222,140,251,201,206,218,197,201,219,140,197,223,140,194,217,192,192})).toString());
            return;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            this.renderListener.onRenderFail(102, decrypt_string.decrypt(new int[]{48628,129,134,152,212,157,135,212,145,153,132,128,141}));
            return;
        }
        if (!adModel.isPreload()) { // 不是预加载的

            // Each check appends whether adJson is null to the message, so a JSON that is merely
            // missing fields reports false.
            if (!isFullScreen && !CacheHelper.hasTemplateName(adJson)) {
                this.renderListener.onRenderFail(103, new StringBuilder().append(decrypt_string.decrypt(new int[]{4256,196,193,212,193,128,206,213,204,204,128,201,211,128})).append(this.adJson == null).toString());
                return;
            }

            if (isFullScreen && !CacheHelper.isValidTemplate(this.adJson)) {
                this.renderListener.onRenderFail(103, new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{44585,74,65,70,64,74,76,9,72,77,9,77,72,93,72,9,71,92,69,69,9,64,90,9}))
                        .append(this.adJson == null).toString());
                return;
            }
        } else {// 是预加载的
            // The preload check applies only to render type 9; this class returns 0, so only
            // subclasses that override getRenderType reach it.
            if (getRenderType() == 9) {
                if (!CacheHelper.containsTemplateId(adJson)) {
                    this.renderListener.onRenderFail(103, new StringBuilder().append(decrypt_string.decrypt(new int[]{4256,196,193,212,193,128,206,213,204,204,128,201,211,128})).append(this.adJson == null).toString());
                    return;
                }
            }

        }

        // The cache flag is recorded before the load starts, so the monitor has it for both
        // branches.
        adModel.getRenderMonitor().setWebViewCached(isCached);

        if (isCached) {

            String key = decrypt_string.decrypt(new int[]{4107,97,106,125,106,120,104,121,98,123,127,49,124,98,101,111,100,124,37,88,79,64,84,89,78,88,78,95,84,89,78,69,79,78,89,35,34,48,124,98,101,111,100,124,37,88,79,
                    64,84,95,89,66,76,76,78,89,84,89,78,69,79,78,89,35,34,48});
            try {
                // Load state is reset before markLoadStart so the monitor times this load and not
                // a previous one on the reused view.
                this.webView.resetLoadState();
                adModel.getRenderMonitor().markLoadStart();
                WebViewHelper.load(this.webView.getWebView(), key);
            } catch (Exception e) {
                LogUtils.log(decrypt_string.decrypt(new int[]{26583,128,178,181,129,190,178,160,133,178,185,179,178,165}), decrypt_string.decrypt(new int[]{10949,183,160,176,182,160,229,178,160,167,179,172,160,178,229,169,170,164,161,229,163,164,172,169,229}));

                // 加载失败时直接销毁 WebView
                WebViewPool.getInstance().release(this.webView);

                this.renderListener.onRenderFail(102, decrypt_string.decrypt(new int[]{61321,229,230,232,237,169,236,241,234,236,249,253,224,230,231,169,224,250,169}) + e.getMessage());

            }
        } else {
            // This path has no try block, so an exception from loadUrl reaches the caller instead
            // of the listener.
            SSWebView wb = getWebView2();
            wb.resetLoadState();
            adModel.getRenderMonitor().markLoadStart();
            wb.loadUrl(this.pageUrl);
        }
    }

    public void setFirstShow(boolean b) {
        isFirstShow = b;
    }

    //通过 onSizeChanged 的回调判断当前控件大小
    @Override
    public void onSizeChanged(final LayoutInfo layoutInfo) {

        // A null layout fails with code 105; without a listener the call is simply dropped.
        if (layoutInfo == null) {
            if (this.renderListener != null) {
                this.renderListener.onRenderFail(105, decrypt_string.decrypt(new int[]{56020,166,177,186,176,177,166,134,177,167,161,184,160,244,189,167,244,186,161,184,184}));
            }
            return;
        }
        final boolean isVisible = layoutInfo.isVisible();
        final float width = (float) layoutInfo.getWidth();
        final float height = (float) layoutInfo.getHeight();

        // Only render type 0 rejects empty sizes, e.g. width 320 with height 0 fails with 105,
        // while other render types accept it.
        if (getRenderType() == 0
                && (width <= 0 || height <= 0)) {
            if (this.renderListener != null) {
                this.renderListener.onRenderFail(105, decrypt_string.decrypt(new int[]{7908,147,141,128,144,140,196,141,151,196}) +
                                width + decrypt_string.decrypt(new int[]{59391,151,154,150,152,151,139,223,150,140,223}) + height);
            }
            return;
        }

        // Stored before any posting so that a release arriving before applyLayout runs already
        // sees the new visibility.
        this.isVisible = isVisible;
        // Layout params and view visibility must be changed on the main thread, so off-thread
        // calls are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyLayout(layoutInfo, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyLayout(layoutInfo, width, height);
                }
            });
        }
    }

    /**
     * Three outcomes: visible and not first show gives size, show and success; not visible
     * releases the WebView through the pool and reports the layout code; visible on first show
     * only reports the code.
     */
    private void applyLayout(LayoutInfo layoutInfo, float width, float height) {
        onVisibilityChanged(this.isVisible, layoutInfo.getCode());
        if (this.isVisible && !isFirstShow) {
            updateLayoutParams(width, height);
            setVisibility(this.visibility);
            if (this.renderListener != null) {
                this.renderListener.onRenderSuccess(getWebView2(), layoutInfo);
            }
        } else if (!this.isVisible) {
            WebViewPool.getInstance().release(webView);
            reportStatus(layoutInfo.getCode(), layoutInfo.getMessage());
        } else {
            reportStatus(layoutInfo.getCode(), layoutInfo.getMessage());
        }
    }

    public abstract void onAfterRelease();

    public void onVisibilityChanged(boolean beforeVisible, int afterVisible) {

    }

    @Override
    public void onItemClick(View view, int actionType, DownloadPackageUtils packageUtils) {
        if (actionListener != null) {
            actionListener.onItemClick(view, actionType, packageUtils);
        }
    }

    @Override
    public void onItemEvent(View view, int eventCode, DownloadPackageUtils packageUtils, int actionType) {
        if (actionListener != null) {
            actionListener.onItemEvent(view, eventCode, packageUtils, actionType);
        }
    }

    /**
     * 设置 webview 的大小
     */
    @UiThread
    private void updateLayoutParams(float width, float height) {
        // Pool mode with render type 9 fills the parent; otherwise the dp sizes are converted,
        // e.g. 100 by 50 dp at density 2 gives 200 by 100 px.
        adModel.getRenderMonitor().markSizeApplied();
        if (AdContextProvider.isPoolEnabled() && getRenderType() == 9) {
            ViewGroup.LayoutParams layoutParams = getWebView2().getLayoutParams();
            // Existing layout params must be FrameLayout.LayoutParams or null; null gets new
            // params, which are then overwritten anyway.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWebView2().setLayoutParams(lp);

        } else {
            int w = (int) ScreenUtil.dipToPxRounded(this.context, width);
            int h = (int) ScreenUtil.dipToPxRounded(this.context, height);
            ViewGroup.LayoutParams layoutParams = getWebView2().getLayoutParams();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(w, h);
            }
            lp.width = w;
            lp.height = h;
            getWebView2().setLayoutParams(lp);
        }


    }

    public abstract void setVisibility(int visibility);

    /**
     * Forwards any layout code and message through onRenderFail; nothing happens when no listener
     * has been set by loadPage.
     */
    private void reportStatus(int code, String msg) {
        if (renderListener != null) {
            this.renderListener.onRenderFail(code, msg);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without a recorded host no Activity can match, so nothing is released.
        if (activityHash == 0) {
            return;
        }
        if (activity != null && activity.hashCode() == activityHash) {
            LogUtils.log(decrypt_string.decrypt(new int[]{34545,166,148,147,167,152,148,134,163,148,159,149,148,131}), decrypt_string.decrypt(new int[]{9853,15,24,17,24,28,14,24,93,27,15,18,16,93,28,30,9,20,11,20,9,4,93,18,19,57,24,14,9,15,18,4}));
            // Release runs before the destroy hook, so the subclass sees the WebView already
            // detached and handed back to the pool.
            release();
            onDestroyed();
        }
    }

    public void onDestroyed() {
    }

    public void onPrepare() {
    }
}
