/*
 * Loads, renders and handles clicks for a template-driven ad view placed inside a host ViewGroup.
 * loadData takes the item list from the subclass's createItems, fetches template JSON through
 * TemplateFetcher, and then renderData passes both to the TemplateLoader built in the constructor.
 * When rendering finishes, the view is added to container, a centred overlay may be added, and
 * loadListener is told of success or failure. Clicks reach handleClick, which either toggles a
 * video switch or reports the first click and then dispatches through ClickHandler or
 * loadAdWithDownload. Overlay clicks call postResult, and LoadTaskCallback then writes counters,
 * retry state and dataJson back into the public fields of its task's owner.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.appinfo.AdActivityHost;
import com.bytedance.sdk.openadsdk.core.appinfo.UrlPrefixHelper;
import com.bytedance.sdk.openadsdk.core.click.ClickContext;
import com.bytedance.sdk.openadsdk.core.click.action.ClickHandler;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdPreloader;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.manager.StateManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressClickListener;
import com.bytedance.sdk.openadsdk.core.pm.AdDownloadManager.ProgressStats;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.feed.AdStyle;
import com.bytedance.sdk.openadsdk.core.ugeno.feed.OverlayTouchListener;
import com.bytedance.sdk.openadsdk.core.ugeno.feed.VideoRecyclerComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.listener.LoadListener;
import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig;
import com.bytedance.sdk.openadsdk.net.AdRequestSender;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.hc;
import com.xiaomi.ad.mediation.sdk.he;
import com.xiaomi.ad.mediation.sdk.jn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态视图基类
 * 负责动态模板的加载与渲染
 */
public abstract class BaseUgenoView implements ExpressClickListener, RenderStateListener, ViewPrepareListener, TemplateCallback {

    public Context context;
    /**
     * Created in the constructor and never reassigned; the static getLoader exposes it to the
     * anonymous render callback.
     */
    private TemplateLoader loader;
    public InteractionView eventListener;
    public LoadListener loadListener;
    public ViewGroup container;
    public AdPlayStats errorReporter;
    public TemplateConfig renderConfig;
    public AdInfo adModel;
    /**
     * Set only when a render completes, so it stays null before then and isVisible returns false.
     */
    public gt<View> currentView;
    public String eventTag;
    /**
     * Sent with the show report in reportAdData, which also stops before its timed event while
     * this counter is zero.
     */
    public AtomicInteger exposureCount;
    public Map<Integer, Boolean> stateMap;
    /**
     * Private and never changed after this, so reportAdData always skips the timed event when
     * exposureCount is zero.
     */
    private boolean skipWhenEmpty = true;
    /**
     * Cleared on the first click that takes the non-switch branch of handleClick, so the show
     * report and the two click-start events go out once per instance.
     */
    private boolean firstLoad = true;
    public LoadCallback callback;
    public List<hc> items;
    public Map<String, Object> extraParams;
    /**
     * The loader's view captured after rendering; the overlay's click passes it to postResult and
     * checks whether it is an he.
     */
    public gt<View> attachedView;
    /**
     * Grows by the size of each non-empty batch in LoadTaskCallback, while loadedCount holds only
     * the latest batch size and pendingCount the result of computeRemaining.
     */
    public int totalCount;
    public int loadedCount;
    public int maxCount;
    public int pendingCount;
    /**
     * Starts at 2; each empty batch posts another load and decrements it, so at most two retries
     * happen before callback.onFailure.
     */
    public AtomicInteger retryCount = new AtomicInteger(2);
    public JSONObject dataJson;
    private FrameLayout overlayLayout;
    private boolean overlayEnabled;

    /**
     * 构造函数
     */
    public BaseUgenoView(Context context, ViewGroup container, AdPlayStats errorReporter, AdInfo adInfo, String eventTag, int targetId) {
        this.context = context;
        this.container = container;
        this.errorReporter = errorReporter;
        this.adModel = adInfo;
        this.eventTag = eventTag;
        this.renderConfig = adInfo.getPlayerInfo();
        this.exposureCount = new AtomicInteger();
        this.stateMap = new HashMap<>();

        // The loader uses the same reporter, ad and tag, and this object is registered as its
        // callback and render listener before any render can start.
        this.loader = new TemplateLoader(this.context, this.errorReporter, adInfo, eventTag, targetId);
        this.loader.setCallback(this);
        this.loader.setRenderListener(this);

        // The event listener is registered only when the ad has a report object; onPrepare makes
        // the same check before acting.
        if (this.adModel.getReportObj() != null) {
            this.loader.setEventListener(this);
        }
    }

    public int computeRemaining() {
        // Builds a debug line from loadedCount, maxCount and totalCount.
        String line1 = decrypt_string.decrypt(new int[]{48057, 77848, 114734, 74557, 77902, 120827, 128244, 115927, 153,
                212, 250, 204, 203, 203, 220, 215, 205, 248, 221, 250, 214, 204, 215, 205, 153, 132, 153}) + loadedCount
                + decrypt_string.decrypt(new int[]{41005, 22, 13, 64, 125, 95, 72, 127, 72, 92, 88, 72, 94, 89, 99, 88,
                64, 13, 16, 13}) + this.maxCount + decrypt_string.decrypt(new int[]{20659, 136, 147, 222, 231, 220, 199, 210,
                223, 242, 215, 240, 220, 198, 221, 199, 147, 142, 147}) + totalCount;
        LogUtils.debug(decrypt_string.decrypt(new int[]{50777, 27, 56, 42, 60, 9, 56, 62, 60, 16, 55, 63, 53, 56, 45, 60, 43}),
                line1
        );


        // Subtracts whichever of loadedCount and maxCount is smaller from totalCount. For example,
        // loaded 3, max 5 and total 10 give 10 - 3 = 7; loaded 6, max 5 and total 10 give 10 - 5 =
        // 5.
        int awaitingCount = loadedCount < this.maxCount ? totalCount - loadedCount : totalCount - this.maxCount;

        // Negative results are clamped, so total 2 with max 5 and loaded 6 gives -3, which becomes
        // 0.
        return Math.max(awaitingCount, 0);
    }

    /**
     * 加载并渲染广告数据
     */
    public void loadData() {
        try {

            // createItems runs before the fetch, and the callback below reads this field when the
            // template arrives.
            this.items = createItems();

            TemplateFetcher.fetch(this.renderConfig, new TemplateFetcher.Callback() {
                @Override
                public void onResult(JSONObject data) {
                    // A missing template is reported with code -1 and sent to loadListener as
                    // onFailed(-1); nothing is rendered.
                    if (data == null) {
                        errorReporter.reportError(-1, decrypt_string.decrypt(new int[]{35239, 211, 194, 202, 215, 203, 198, 211, 194, 135,
                                206, 201, 193, 200, 135, 203, 200, 198, 195, 135, 193, 198, 206, 203}));
                        // The listener is copied into a local so the null check and the call use
                        // the same reference.
                        LoadListener onLoadListener = loadListener;
                        if (onLoadListener != null) {
                            onLoadListener.onFailed(-1);
                        }
                    } else {
                        renderData(data, items);
                    }
                }
            });
        } catch (Exception exception) {
            // Any exception raised while creating items or starting the fetch is reported with
            // code -3 and its message.
            errorReporter.reportError(-3, exception.getMessage());
            LoadListener onLoadListener = loadListener;
            if (onLoadListener != null) {
                onLoadListener.onFailed(-3);
            }
        }
    }

    /**
     * 设置数据加载监听器.
     *
     * @param listener 回调接口
     */
    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * 执行具体的模板渲染流程.
     */
    public void renderData(JSONObject renderData, List<hc> items) {
        // The start is reported before rendering, and the loader gets this object as its template
        // info first.
        errorReporter.reportStart();
        loader.setTemplateInfo(this);
        loader.render(renderData, items, new RenderCallback() {
            @Override
            public void onRendered(gt<View> renderedView) {
                currentView = renderedView;
                attachedView = getLoader(BaseUgenoView.this).getView();
                // The rendered view is added to container before loadListener hears of it, so
                // onLoaded receives a view that already has a parent.
                container.addView(renderedView.o(), new FrameLayout.LayoutParams(renderedView.y(), renderedView.jz()));

                // The 200dp square overlay is added after the ad view, so it draws on top in the
                // FrameLayout. A new overlay is built on each render through getOverlayView.
                if (isOverlayEnabled(BaseUgenoView.this)) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtils.dpToPx(context, 200f), (int) ScreenUtils.dpToPx(context, 200f));
                    lp.gravity = Gravity.CENTER;
                    container.addView(getOverlayView(BaseUgenoView.this), lp);
                }
                LoadListener cb = loadListener;
                if (cb != null) {
                    cb.onLoaded(renderedView.o());
                }
                AdEventReporter.sendEvent(adModel, eventTag, decrypt_string.decrypt(new int[]{12616, 61, 47, 45, 38, 39, 23, 43, 39, 33,
                        38, 23, 45, 11, 39, 37, 37, 45, 58, 43, 45, 23, 56, 41, 47, 45, 23, 59, 32, 39, 63, 23, 59, 61, 43, 43,
                        45, 59, 59}), null);
            }

            @Override
            public void onError(int code, String msg) {
                // Render errors pass their code straight to loadListener; no event is reported
                // here.
                LoadListener cb = loadListener;
                if (cb != null) {
                    cb.onFailed(code);
                }
            }
        });
    }

    /**
     * 设置交互视图监听
     *
     * @param listener 交互视图监听
     */
    public void setEventListener(InteractionView listener) {
        this.eventListener = listener;
        if (loader != null) {
            // The same listener is also set as the loader's data source.
            loader.setDataSource(listener);
        }
    }

    public void postResult(gt root) {
        // Queues a LoadTask for root through PoolConstants.execute; its results come back through
        // LoadTaskCallback, which may call this method again to retry.
        PoolConstants.execute(new LoadTask(this, decrypt_string.decrypt(new int[]{50384, 163, 184, 191, 160, 143, 160, 177, 183,
                181}), root));
    }


    /**
     * @param items 广告列表
     */
    public List<hc> convertAds(List<AdInfo> items) {
        // Returns null, not an empty list, for null or empty input. LoadTaskCallback only calls
        // this with a non-empty list.
        if (items != null && items.size() > 0) {
            List<hc> results = new ArrayList<>();
            hc uAdModel;
            for (AdInfo ad : items) {
                uAdModel = new hc();

                JSONObject adJson = ad.getShareObj();
                try {
                    // The interaction type comes from adModel, the view's own ad, not from the ad
                    // in the loop, and it is written into each ad's share JSON.
                    adJson.put(decrypt_string.decrypt(new int[]{2264, 174, 183, 177, 187, 189, 135, 186, 172, 182, 135, 168,
                            183, 171, 177, 172, 177, 183, 182}), AdDownloadChecker.getInteractionType(adModel));
                } catch (JSONException ex) {
                    // 忽略异常
                }

                uAdModel.a(-2134548432);
                uAdModel.a(adJson);
                results.add(uAdModel);
            }
            return results;
        }
        return null;
    }


    @Override
    public void onPrepare(gt root) {
        Log.d(decrypt_string.decrypt(new int[]{14592, 105, 110, 116, 101, 114, 97, 99, 116}), decrypt_string.decrypt(new int[]{52637,
                242, 243, 201, 244, 240, 248, 239, 167, 189, 234, 248, 255, 235, 244, 248, 234, 111449, 99179, 102856, 111783}));
        // Without an ad or report object nothing is done, which matches the constructor
        // registering the event listener only in that case.
        if (adModel == null || adModel.getReportObj() == null) {
            return;
        }
        root.yp(0);
    }


    public void handleClick(final AdInfo adInfo, final gt view) {
        // Clicks whose qx() equals one fixed string toggle the video instead of running the ad
        // click path.
        if (TextUtils.equals(view.qx(), decrypt_string.decrypt(new int[]{5593, 180, 172, 173, 188}))) {

            gt<View> parent = view.ri();
            if (parent != null) {
                // Finds the target among the parent's children by a name built from a fixed prefix
                // plus the ad's interaction type; if it is not a VideoComponent, nothing happens.
                gt<View> targetView = parent.e(decrypt_string.decrypt(new int[]{46705, 7, 24, 21, 20, 30, 46}) + adInfo.getInteractionType());
                if (targetView instanceof VideoComponent) {
                    VideoComponent videoComponent = (VideoComponent) targetView;
                    // The switch is flipped, and when the clicked view is a jn its drawable is
                    // replaced to match the new state.
                    if (videoComponent.isSwitchOn()) {
                        videoComponent.setSwitchOn(false);
                        if (view instanceof jn) {
                            ((jn) view).a(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{9249, 85, 85, 126,
                                    84, 79, 76, 84, 85, 68})));
                        }
                    } else {
                        videoComponent.setSwitchOn(true);
                        if (view instanceof jn) {
                            ((jn) view).a(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{60336, 196, 196,
                                    239, 221, 197, 196, 213})));
                        }
                    }
                }
            }
        } else {

            // Only the first such click sends the show report (unless AdHelper skips it) and the
            // two start events.
            if (firstLoad) {
                if (!AdHelper.isReportSkipped(adModel)) {
                    reportAdShow(adModel, extraParams);
                }
                AdEventReporter.sendEvent(adInfo, eventTag, decrypt_string.decrypt(new int[]{33824, 85, 71, 69, 78, 79, 127, 67,
                        79, 73, 78, 127, 69, 99, 79, 77, 77, 69, 82, 67, 69, 127, 67, 76, 73, 67, 75, 127, 67, 79, 78, 84, 69,
                        78, 84}), null);
                AdEventReporter.sendEvent(adInfo, eventTag, decrypt_string.decrypt(new int[]{20366, 254, 239, 233, 235, 209, 237,
                        226, 231, 237, 229}), null);
                firstLoad = false;
            }

            // Applied before the click is dispatched, so handlers see the interaction info taken
            // from the style JSON.
            applyInteractionConfig(adInfo);

            // Only the VideoRecyclerComponent subclass marks the ad and copies the view's player
            // info into it.
            if (this instanceof VideoRecyclerComponent) {
                adInfo.setUnderlyingValue(1);
                if (adModel != null) {
                    adInfo.setPlayerInfo(adModel.getPlayerInfo());
                }
            }

            // When ClickHandler is ready and supports the ad, ClickResultHandler receives the
            // result and itself calls loadAdWithDownload through invokeLoad; otherwise the
            // download path runs directly.
            if (ClickHandler.isReady(adInfo, context) && ClickHandler.isSupported(adInfo)) {
                ClickHandler mNativeVideoHandler = new ClickHandler(adInfo, context);
                mNativeVideoHandler.setListener(new ClickResultHandler(this, adInfo, view));
                mNativeVideoHandler.setDoneListener(new ClickHandler.DoneListener() {
                    @Override
                    public void onDone() {
                        //ignore
                    }
                });
            } else {
                loadAdWithDownload(adInfo, view);
            }
        }
    }

    /**
     * 应用实际需要的配置信息
     *
     * @param adInfo 广告参数
     */
    private void applyInteractionConfig(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        AdStyle uAdStyle = adInfo.getAdStyle();
        if (uAdStyle == null) {
            return;
        }
        JSONObject obj = uAdStyle.getStyleJson();
        if (obj != null) {
            AdTrackInfo trackInfo = AdTrackInfo.fromJson(obj);
            // Only track levels 0 and 5 are applied; any other level, or a style with no JSON,
            // leaves the ad's interact info unchanged.
            if (trackInfo != null && (trackInfo.getLevel() == 0 || trackInfo.getLevel() == 5)) {
                adInfo.setInteractInfo(trackInfo);
            }
        }
    }

    /**
     * 解析广告数据并上报计数
     */
    public void reportAdData(JSONObject data) {
        if (data == null) {
            return;
        }
        // Input that does not parse into an ad reports nothing.
        AdInfo adInfo = AdInfoParser.parse(data);
        if (adInfo == null) {
            return;
        }
        String adKey = AdUtils.getDeviceIdOrNull(adModel);
        Map<String, Object> params = new HashMap<>();
        String countKey = decrypt_string.decrypt(new int[]{9391, 198, 220, 240, 220, 195, 198, 203, 202});
        // The AtomicInteger object itself is stored under the count key, not a snapshot of its
        // value.
        params.put(countKey, exposureCount);
        AdEventReporter.reportAdShowEvent(adInfo, adKey, params, null);
        StateManager.getInstance().notifyChanged();
        JSONObject extra = new JSONObject();
        try {
            // This check runs after the show event has already gone out, so a zero count still
            // sends the first event and skips only the timed one.
            if (skipWhenEmpty && exposureCount.get() == 0) {
                return;
            }
            extra.put(countKey, exposureCount);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        String timeKey = decrypt_string.decrypt(new int[]{20235, 127, 98, 102, 110, 120, 127, 106, 102, 123});
        try {
            // The timed event carries the same count plus the current wall-clock time in
            // milliseconds.
            extra.put(timeKey, System.currentTimeMillis());
            AdEventReporter.sendEventWithListener(adInfo, adKey, countKey, extra, null);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置扩展参数，用于广告信息上报
     */
    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    private void loadAdWithDownload(AdInfo adInfo, gt view) {
        // The key comes from adModel rather than the clicked ad, and the type is derived from that
        // key.
        String adKey = AdUtils.getDeviceIdOrNull(adModel);
        int type = AdUtils.getTypeFromName(adKey);
        ClickContext clickContext = new ClickContext(context, adInfo, adKey, type);

        Map<String, Object> clickExtra = clickContext.getComponent(ClickReportEvent.class).getExtras();
        String extraParam = view.qx();
        // The view's qx() value is stored under a fixed key, and extraParams is merged afterwards,
        // so a same-named entry there overwrites it.
        clickExtra.put(decrypt_string.decrypt(new int[]{63343, 12, 3, 6, 12, 4, 48, 10, 3, 10, 2, 10, 1, 27, 48, 27, 22, 31,
                10}), extraParam);

        // 添加扩展参数
        if (this.extraParams != null) {
            clickExtra.putAll(this.extraParams);
        }
        // Copied for the listener, which records progress under the clicked ad's key.
        final String adKeyFinal = adInfo.getAdKey();
        AdClickHandler handler = AdClickFactory.create(context, adInfo, adKey);
        // The download handler is attached before dispatchClick, and the progress listener only
        // after it.
        clickContext.getComponent(BaseClickHandler.class).setDownloadHandler(handler);
        clickContext.dispatchClick(null, new ClickInfo());

        if (handler != null) {
            handler.setDownloadListener(new EventListenerHolder() {
                @Override
                public void onDownloadFailed(long total, long current, String fileName, String appName) {
                    if (total > 0) {
                        // Progress is a whole percentage; for example, 250 of 1000 gives 25. A
                        // total of 0 or less is skipped, so there is never a division by zero.
                        int progress = (int) (current * 100 / total);
                        ProgressStats.recordProgress(adKeyFinal, 4, progress);
                    }
                }

                @Override
                public void onIdle() {
                    // States recorded: 1 idle, 2 active, 3 paused, 4 failed, 5 finished (100), 6
                    // installed (100).
                    ProgressStats.recordProgress(adKeyFinal, 1, 0);
                }

                @Override
                public void onDownloadActive(long total, long current, String fileName, String appName) {
                    if (total > 0) {
                        int progress = (int) (current * 100 / total);
                        ProgressStats.recordProgress(adKeyFinal, 2, progress);
                    }
                }

                @Override
                public void onDownloadPaused(long total, long current, String fileName, String appName) {
                    if (total > 0) {
                        int progress = (int) (current * 100 / total);
                        ProgressStats.recordProgress(adKeyFinal, 3, progress);
                    }
                }

                @Override
                public void onDownloadFinished(long total, String fileName, String appName) {
                    ProgressStats.recordProgress(adKeyFinal, 5, 100);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    ProgressStats.recordProgress(adKeyFinal, 6, 100);
                }
            });
        }

        Context context = this.context;
        // A hosting activity that implements AdActivityHost is told of action 2 after every click
        // dispatched here.
        if (context instanceof AdActivityHost) {
            AdActivityHost actionHandler = (AdActivityHost) context;
            actionHandler.onAction(2);
        }
    }


    /**
     * 数据加载回调接口
     */
    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }

    public void onRecycle() {
    }

    /**
     * Supplies the items rendered with the template; loadData calls it before fetching.
     */
    public abstract List<hc> createItems();

    /**
     * 上报广告事件.
     */
    private void reportAdShow(AdInfo adInfo, Map<String, Object> extra) {
        if (adInfo == null) {
            return;
        }

        String adKey = AdUtils.getDeviceIdOrNull(adInfo);
        int dpi = ScreenUtils.getDensityDpi(AppContext.getContext());
        float density = ScreenUtils.getDensity(AppContext.getContext());
        float scaledDensity = ScreenUtils.getScaledDensity(AppContext.getContext());
        // Values with no measurement are set to -1 (quality to -1024). Style is 1 when
        // AdConfigManager is enabled and 2 otherwise, and the display metrics are read from the
        // application context.
        MediaConfig viewInfo = new MediaConfig.Builder()
                .setScaleY(-1.0F)
                .setScaleX(-1.0F)
                .setHeight(-1.0F)
                .setWidth(-1.0F)
                .setDuration(-1L)
                .setTimestamp(-1L)
                .setIndex(-1)
                .setCount(-1)
                .setQuality(-1024)
                .setStyle(AdConfigManager.getInstance().isEnabled() ? 1 : 2)
                .setMode(dpi)
                .setRotation(density)
                .setVolume(scaledDensity)
                .build();
        AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{54890, 9, 6, 3, 9, 1}), adInfo, viewInfo, adKey, true, extra, -1, false);
    }

    public boolean isVisible() {
        if (currentView == null) {
            return false;
        }
        boolean isVisible = false;
        // Looks up a child by a fixed name; the result is true only when that child exists, has a
        // view and is VISIBLE.
        gt<View> root = currentView.e(decrypt_string.decrypt(new int[]{28890, 179, 180, 174, 191, 168, 187, 185, 174, 179, 181,
                180, 141, 191, 184, 140, 179, 191, 173}));
        if (root != null && root.o() != null) {
            isVisible = root.o().getVisibility() == View.VISIBLE;
        }
        return isVisible;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createOverlayView() {
        // Each call replaces overlayLayout, so getOverlayLayout returns the most recently built
        // overlay.
        overlayLayout = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(18.0F);
        background.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{54083, 96, 122, 122, 115, 115, 115, 115,
                115, 115})));
        background.setShape(GradientDrawable.RECTANGLE);
        overlayLayout.setBackground(background);

        GifView imageView = new GifView(context);

        // The image loads asynchronously. GIF bytes feed the GifView directly, other bytes are
        // decoded to a drawable, and failures or exceptions leave the image empty.
        AdRequestSender.load(UrlPrefixHelper.withBaseUrl(decrypt_string.decrypt(new int[]{32161,
                210, 201, 206, 209, 254, 209, 192, 198, 196, 254, 198, 212, 200, 197, 196, 254, 198, 200, 199, 143, 198,
                200, 199})))
                .setMode(3)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .enqueue(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(ImageResponse response) {
                        Object result = response.getData();
                        try {
                            if (result instanceof byte[]) {
                                if (response.isGif()) {
                                    imageView.setGifData((byte[]) result, false);
                                } else {
                                    Drawable drawable = AdPreloader.bytesToDrawable((byte[]) result, 0);
                                    imageView.setImageDrawable(drawable);
                                }
                            }
                        } catch (Throwable ignored) {

                        }
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int resultCode, String errorMessage, Throwable exception) {

                    }
                });
        int imageSize = ScreenUtils.dpToPxRounded(context, 120.0F);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageSize, imageSize);
        lp.gravity = Gravity.CENTER;
        // The 120dp image sits centred with a 10dp bottom margin, and the text below gets a 70dp
        // top margin, so the two stack in the middle of the overlay.
        lp.bottomMargin = ScreenUtils.dpToPxRounded(context, 10.0F);
        imageView.setLayoutParams(lp);
        overlayLayout.addView(imageView);

        TextView tipsTxt = new TextView(context);
        tipsTxt.setText(decrypt_string.decrypt(new int[]{15014, 109990, 111399, 88041, 111470, 107219, 110020, 88299,
                113243, 107040, 92528, 91120, 92183}));
        tipsTxt.setTextSize(14.0F);
        tipsTxt.setTypeface(Typeface.SERIF, Typeface.BOLD);

        tipsTxt.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{61869, 142, 203, 203, 203, 203, 203, 203})));

        FrameLayout.LayoutParams tipsLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tipsLp.gravity = Gravity.CENTER;
        tipsLp.topMargin = ScreenUtils.dpToPxRounded(context, 70.0F);
        tipsTxt.setLayoutParams(tipsLp);
        overlayLayout.addView(tipsTxt);
        // A click first calls e(1) on the attached view's RecyclerView when it is an he, then
        // requests more ads through postResult, hides the overlay and reports an event. Dismissing
        // only hides it.
        overlayLayout.setOnTouchListener(new OverlayTouchListener(context, new OverlayTouchListener.Callback() {
            @Override
            public void onClick() {
                gt<View> attached = attachedView;
                if (attached instanceof he && attached.o() != null) {
                    ((RecyclerView) attachedView.o()).e(1);
                }
                postResult(attachedView);
                overlayLayout.setVisibility(View.GONE);
                AdEventReporter.sendEvent(adModel,
                        decrypt_string.decrypt(new int[]{31454, 178, 191, 176, 186, 183, 176, 185, 174, 191, 185, 187}),
                        decrypt_string.decrypt(new int[]{31553, 40, 47, 30, 54, 36, 35, 30, 34, 45, 40, 34, 42}),
                        null);
            }

            @Override
            public void onDismiss() {
                overlayLayout.setVisibility(View.GONE);
            }
        }, 200));
        // The overlay hides itself after 3000 ms whether or not it was touched.
        overlayLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayLayout.setVisibility(View.GONE);
            }
        }, 3000L);

        return overlayLayout;
    }

    /**
     * These static accessors let the anonymous callbacks and ClickResultHandler reach private
     * state and methods.
     */
    public static View getOverlayView(BaseUgenoView view) {
        return view.createOverlayView();
    }

    public static TemplateLoader getLoader(BaseUgenoView view) {
        return view.loader;
    }

    public static FrameLayout getOverlayLayout(BaseUgenoView view) {
        return view.overlayLayout;
    }

    public static boolean isOverlayEnabled(BaseUgenoView view) {
        return view.overlayEnabled;
    }

    public static void invokeLoad(BaseUgenoView view, AdInfo adInfo, gt target) {
        view.loadAdWithDownload(adInfo, target);
    }

    public void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
    }
}
