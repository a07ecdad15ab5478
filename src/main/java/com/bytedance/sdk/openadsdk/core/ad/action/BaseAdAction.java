/*
 * Decides what happens when an ad is clicked: it may start a download preload and then hands the
 * click result to the host app through a Bridge. shouldHandle first checks that every required
 * field is set with isReady. startRequest then drops expired ads and ads with no slot id, and only
 * shows a toast when there is no network. requestAndDispatch runs the host policy check and binds
 * a preload task. It then gets a compliance listener from the subclass and either preloads or
 * posts the result. Every result ends in handleResult, which reports through bridge call 16 or
 * sends a callback event through bridge call 17. Subclasses supply the download-mode test,
 * auto-download switching and the listener factories.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener.ComplianceListener;
import com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.download.report.DownloadStatusReporter;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.download.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.mr.click.AdTextHelper;
import com.bytedance.sdk.openadsdk.core.download.click.callback.PreloadCallback;
import com.bytedance.sdk.openadsdk.core.preload.AdPreloadManager;
import com.bytedance.sdk.openadsdk.core.download.click.preload.DefaultPreloadTask;
import com.bytedance.sdk.openadsdk.core.download.click.preload.DirectPreloadTask;
import com.bytedance.sdk.openadsdk.core.download.click.preload.DownloadModePreloadTask;
import com.bytedance.sdk.openadsdk.core.preload.PreloadTask;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.core.settings.SlotInfo;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告点击处理链的基类，定义各类点击处理器的公共行为
 */
public abstract class BaseAdAction implements AdActionHandler {
    /** 广告展示上下文 */
    public Context context;
    /** 事件标记 */
    public String tag;
    /** 广告位 id */
    public String codeId;
    /** 下载预加载管理器 */
    public AdPreloadManager downloader;
    /** 广告数据模型 */
    public AdInfo adModel;
    /** 宿主调用桥 */
    public Bridge bridge;
    public DownloadStatusReporter listener;
    /**
     * Passed to handleDownloadStatus at the start of each request. It is cleared to false once a
     * result is handled or posted.
     */
    private volatile boolean requesting;
    public boolean marketInterceptEnabled;
    /**
     * Makes createDownloader pick DirectPreloadTask when not in download mode. It also becomes the
     * report flag of the local app-launch handler.
     */
    public volatile boolean isDirectDownload = false;
    /**
     * Read only by checkBlockedByPolicy; when null, the host is never asked to block the click.
     */
    private SdkConfig adStatus;
    /**
     * Asked before any preload starts; if it consumes the click, the preload is skipped.
     */
    private AdActionHandler fallbackAction;
    /**
     * Selects the dispatchByMode branch: 1 tries a local launch, 2 looks up slot info on a pool
     * thread, and any other value dispatches at once.
     */
    private int requestMode = 0;

    public BaseAdAction() {
        // Taken from the global config at construction; when it is null, isReady fails and no
        // click is ever handled.
        this.bridge = AdConfigManager.get().getBridge();
    }

    public void setDirectDownload(boolean directDownload) {
        isDirectDownload = directDownload;
    }

    /**
     * 根据下载模式创建对应的预加载任务
     */
    public PreloadTask createDownloader() {
        // Download mode takes precedence, so with both flags true a DownloadModePreloadTask is
        // returned.
        if (isDownloadMode()) {
            return new DownloadModePreloadTask();
        }
        if (isDirectDownload) {
            return new DirectPreloadTask();
        }
        return new DefaultPreloadTask();
    }

    /**
     * 是否为下载模式（由子类实现）
     */
    public abstract boolean isDownloadMode();

    /**
     * 返回下一处理节点
     */
    public abstract ComplianceListener createNextAction(SlotInfo slotInfo, Map<String, Object> params);

    /**
     * 创建最终点击处理器
     */
    public abstract ItemClickListener createAction(Map<String, Object> params, ParamsBuilder<String, Object> paramsBuilder);

    /**
     * 写入下载参数并返回合规弹窗回调
     */
    public abstract ComplianceListener createDialogHandler(Map<String, Object> params);

    /**
     * 参数齐全时开始处理点击
     */
    @Override
    public boolean shouldHandle(Map<String, Object> params) {
        // isReady runs first, so startRequest never reads a null adModel or context.
        return isReady() && startRequest();
    }

    /**
     * 广告过期或无广告位时不处理；无网络时仅提示，否则发起请求
     */
    public boolean startRequest() {
        // Returning false means this handler does not take the click.
        if (adModel.isExpiredFlag()) return false;
        if (TextUtils.isEmpty(codeId)) return false;
        // For network type 0 a toast from a named string resource is shown and true is returned,
        // so the click counts as handled without any dispatch.
        if (NetworkUtils.getNetworkType(context) == 0) {
            String resName = decrypt_string.decrypt(new int[]{51031, 35, 35, 8, 57, 56, 8, 57, 50, 35, 32, 56, 37, 60});
            // Toast or resource lookup failures are swallowed, so the method still returns true.
            try {
                Toast.makeText(
                        context,
                        ResourceUtils.getString(
                                context,
                                resName
                        ),
                        Toast.LENGTH_SHORT
                ).show();
            } catch (Exception ignored) {
            }
            return true;
        }
        requestAndDispatch();
        return true;
    }

    /**
     * 执行下载请求与结果分发
     */
    private void requestAndDispatch() {
        // Uses the current requesting value before any check; in download mode this reaches the
        // subclass's setAutoDownload.
        handleDownloadStatus(requesting);
        if (context == null || TextUtils.isEmpty(codeId)) return;
        // A veto from the host stops the flow before any task is bound.
        if (!checkBlockedByPolicy()) return;

        // The task must be bound before tryDownload so the preload manager runs the task chosen
        // for the current mode.
        downloader.bindTask(createDownloader(), adModel);
        Map<String, Object> params = new ParamsBuilder<String, Object>()
                .add(decrypt_string.decrypt(new int[]{28785, 21, 30, 6, 31, 29, 30, 16, 21, 36, 3, 29}), codeId);

        // The subclass fills params here and may dispatch on its own and return null, in which
        // case nothing more happens.
        ComplianceListener dialogHandler = createDialogHandler(params);
        if (dialogHandler == null) return;

        // When the preload path takes over, the result arrives later through the preload callback
        // instead of postResult.
        if (tryDownload(null, dialogHandler, params)) return;

        // Auto-download is switched on before the result is queued on the executor.
        handleDownloadStatus(true);
        postResult(params, dialogHandler);
    }

    /**
     * 由宿主判断是否拦截本次点击，拦截时提示并返回 false
     */
    private boolean checkBlockedByPolicy() {
        // No bridge, no status, an error count of exactly 1 or an enabled status all let the click
        // through. Only otherwise is the host asked.
        if (bridge == null) return true;
        SdkConfig status = this.adStatus;
        if (status == null) return true;
        if (status.getErrorCount() == 1) return true;
        if (status.isEnabled()) return true;

        Map<String, Object> params = new ParamsBuilder<String, Object>()
                .add(decrypt_string.decrypt(new int[]{1124, 0, 11, 19, 10, 8, 11, 5, 0, 49, 22, 8}), codeId);

        // A true answer from bridge call 6 means blocked: a toast is posted to the main thread and
        // false stops the request.
        if (bridge.call(6, com.xiaomi.ad.mediation.sdk.b.a().a(0, params).b(), Boolean.class)) {
            ThreadUtils.runOnMainThread(() -> Toast.makeText(context, decrypt_string.decrypt(new int[]{52242, 103046, 112954, 108401, 105274, 98841, 82799, 60, 60, 60}), Toast.LENGTH_SHORT).show());
            return false;
        }
        return true;
    }

    /**
     * 尝试预加载，完成后继续分发
     */
    public boolean tryDownload(SlotInfo slotInfo, ComplianceListener listener, Map<String, Object> params) {
        // If the manager declines to preload, the caller goes on with its own dispatch.
        if (!downloader.tryPreload()) return false;
        // The fallback gets an empty map; if it handles the click, true is returned and no preload
        // starts.
        if (fallbackAction != null && fallbackAction.shouldHandle(new HashMap<>())) return true;

        // On completion in download mode, auto-download is re-enabled and the result is queued
        // through postResult. Otherwise the listener is handled directly on the callback's thread.
        downloader.preload(slotInfo, tag, codeId, new PreloadCallback() {
            @Override
            public void onPreloaded() {
                if (isDownloadMode()) {
                    handleDownloadStatus(true);
                    dispatchResult(BaseAdAction.this, params, listener);
                    return;
                }
                handleResult(listener, params);
            }
        });
        return true;
    }

    /**
     * 调用下一个广告处理链
     */
    private void dispatchInternal(SlotInfo slotInfo, Map<String, Object> params) {
        // The subclass builds the listener for the given slot, which may be null, and handleResult
        // delivers it or reports.
        ComplianceListener next = createNextAction(slotInfo, params);
        handleResult(next, params);
    }

    /**
     * 设置下载状态
     */
    public void handleDownloadStatus(boolean downloading) {
        // No-op below version code 5400 or outside download mode.
        if (SdkConstants.versionCode < 5400) return;
        if (!isDownloadMode()) return;
        setAutoDownload(downloading);
    }

    /**
     * 设置是否自动下载（由子类实现）
     */
    public abstract void setAutoDownload(boolean downloading);

    public void setAdStatus(SdkConfig status) {
        this.adStatus = status;
    }

    public void setRequestMode(int mode) {
        this.requestMode = mode;
    }

    public void setFallbackAction(AdActionHandler fallbackAction) {
        this.fallbackAction = fallbackAction;
    }

    private void postResult(Map<String, Object> params, ComplianceListener listener) {
        // The result runs on TaskExecutor for this ad, and requesting is cleared right away,
        // before that task runs.
        TaskExecutor.execute(() -> handleResult(listener, params), adModel);
        requesting = false;
    }

    public void handleResult(ComplianceListener listener, Map<String, Object> params) {
        // Any throwable is swallowed; requesting is only cleared when the delivery call returns
        // normally.
        try {
            // A null listener means no compliance step, so params are only reported through bridge
            // call 16.
            if (listener == null) {
                reportAction(params);
                requesting = false;
                return;
            }
            sendCallbackEvent(listener, params);
            requesting = false;
        } catch (Throwable ignored) {
        }
    }

    private void reportAction(Map<String, Object> params) {
        if (bridge != null) {
            bridge.call(16, com.xiaomi.ad.mediation.sdk.b.a().a(0, params).b(), Void.class);
        }
    }

    /**
     * direct true dispatches to the next action with the slot, and false only reports. Mode 1
     * ignores both flags and params and tries a local app launch, showing a toast if that fails.
     * Mode 2 does the same only when no valid slot info is found.
     */
    public void dispatchByMode(Map<String, Object> params, boolean direct) {
        switch (requestMode) {
            case 1:
                if (tryLocalAction(this)) return;
                AdTextHelper.showToast(AppContext.getContext());
                break;
            case 2:
                PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{63687, 179, 179, 152, 163, 168, 176, 169, 171, 168, 166, 163, 152, 164, 175, 162, 164, 172})) {
                    @Override
                    public void run() {
                        // Runs on the pool thread, so the slot lookup never blocks the caller.
                        SlotInfo slotInfo = AppContext.getAdManager().getSlotInfo(adModel, codeId);
                        if (slotInfo != null && slotInfo.isValid()) {
                            if (direct) {
                                BaseAdAction.dispatchAd(BaseAdAction.this, slotInfo, params);
                            } else {
                                handleResult(null, params);
                            }
                            return;
                        }
                        if (tryLocalAction(BaseAdAction.this)) return;
                        AdTextHelper.showToast(AppContext.getContext());
                    }
                });
                break;
            default:
                if (direct) {
                    dispatchInternal(null, params);
                } else {
                    handleResult(null, params);
                }
                break;
        }
    }

    /**
     * Static pass-through used by the mode-2 pool task to reach the private dispatch with an
     * explicit instance.
     */
    public static void dispatchAd(BaseAdAction self, SlotInfo slotInfo, Map<String, Object> params) {
        self.dispatchInternal(slotInfo, params);
    }

    /**
     * Static pass-through used by the preload callback to reach the private postResult.
     */
    public static void dispatchResult(BaseAdAction self, Map<String, Object> params, ComplianceListener listener) {
        self.postResult(params, listener);
    }

    /**
     * Static pass-through used by both local-launch branches of dispatchByMode.
     */
    public static boolean tryLocalAction(BaseAdAction self) {
        return self.runLocalAction();
    }

    private boolean runLocalAction() {
        // Builds an app-launch handler from the ad's render info and runs it with empty params.
        // Its boolean decides whether the toast fallback is skipped.
        AppLaunchHandler appLaunchHandler = new AppLaunchHandler(adModel.getAdRenderInfo(), context, tag);
        appLaunchHandler.setAd(adModel);
        appLaunchHandler.setReportEnabled(isDirectDownload);
        return appLaunchHandler.handle(new HashMap<>());
    }

    private void sendCallbackEvent(ComplianceListener listener, Map<String, Object> params) {
        if (bridge == null) return;
        // The first key starts with a null value so the pre-4500 path sends it empty; the second
        // key carries the compliance listener, and then all incoming params are merged in.
        ParamsBuilder<String, Object> dispatchParams = new ParamsBuilder<String, Object>()
                .add(decrypt_string.decrypt(new int[]{10972, 181, 168, 185, 177, 159, 176, 181, 191, 183, 144, 181, 175, 168, 185, 178, 185, 174}), null)
                .add(decrypt_string.decrypt(new int[]{56463, 235, 224, 248, 225, 227, 224, 238, 235, 205, 250, 251, 251, 224, 225, 204, 227, 230, 236, 228, 195, 230, 252, 251, 234, 225, 234, 253}), listener)
                .addAll(params);

        // Below version code 4500 no item click listener is built and the map goes out with the
        // null entry.
        if (SdkConstants.versionCode < 4500) {
            bridge.call(17, com.xiaomi.ad.mediation.sdk.b.a().a(0, dispatchParams).b(), Void.class);
            return;
        }

        // createAction receives this same builder, so its listener can later remove entries from
        // it and resend it.
        ItemClickListener itemClickListener = createAction(params, dispatchParams);
        dispatchParams.put(decrypt_string.decrypt(new int[]{10972, 181, 168, 185, 177, 159, 176, 181, 191, 183, 144, 181, 175, 168, 185, 178, 185, 174}), itemClickListener);
        bridge.call(17, com.xiaomi.ad.mediation.sdk.b.a().a(0, dispatchParams).b(), Void.class);
    }

    /**
     * All six fields must be set; codeId and tag must also be non-empty.
     */
    public boolean isReady() {
        if (adModel == null) return false;
        if (context == null) return false;
        if (bridge == null) return false;
        if (TextUtils.isEmpty(codeId)) return false;
        if (TextUtils.isEmpty(tag)) return false;
        if (downloader == null) return false;
        return true;
    }

    public void setListener(DownloadStatusReporter listener) {
        this.listener = listener;
    }

    /**
     * Read by the market interceptor in DownloadAdAction, which forces a flag to false when this
     * is off.
     */
    public void setMarketInterceptEnabled(boolean enabled) {
        this.marketInterceptEnabled = enabled;
    }
}
