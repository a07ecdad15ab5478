/*
 * Runs the click flow for app-download ads, holding the download controller and download model the
 * base class needs. Download mode means the controller's mode is 2. createDialogHandler writes the
 * model id, event config and controller into params. Outside download mode it dispatches at once
 * and returns null so the base flow stops. In download mode it returns a listener whose
 * market-failure callback switches the controller to mode 0, rebinds the preload task and retries.
 * createAction builds the item click listener sent to the host, and setAutoDownload refreshes a
 * market interceptor before toggling the controller's auto-download.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener.ComplianceListener;
import com.bytedance.sdk.openadsdk.core.ad.click.chain.action.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.web.page.PageLauncher;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.mr.click.BaseAction;
import com.bytedance.sdk.openadsdk.core.mr.download.config.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.preload.AdPreloadManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.SlotInfo;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.ext.market.model.MarketConfig;
import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadController;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载类广告点击处理链
 */
public class DownloadAdAction extends BaseAdAction {
    /** 广告下载控制器 */
    private AdDownloadController adDownloadController;
    /** 广告下载需要的基础 model */
    private DownloadModel downloadModel;

    /**
     * bridge is set by the base constructor; everything else comes from the arguments, and isReady
     * fails if the controller or model is null.
     */
    public DownloadAdAction(AdInfo adModel, Context context, String tag, AdPreloadManager downloader, String codeId, AdDownloadController downloadController, DownloadModel downloadModel) {
        this.adDownloadController = downloadController;
        this.downloadModel = downloadModel;
        this.adModel = adModel;
        this.context = context;
        this.tag = tag;
        this.downloader = downloader;
        this.codeId = codeId;
    }

    private void updateMarketInterceptor() {
        if (adModel == null) return;
        String rawId = adModel.getCacheKey();
        // An empty cache key or a version code below 6400 leaves any existing interceptor in
        // place.
        if (TextUtils.isEmpty(rawId) || SdkConstants.versionCode < 6400) return;
        String id = adModel.getRawId();
        String flutterId = adModel.getFixedKey();
        // A null parse result, an empty video URL or a concurrency other than 1 clears the
        // interceptor below.
        MarketConfig downloadAd = AdCache.parse(rawId, MarketConfig.class);

        // 条件不满足时清除应用市场拦截
        if (downloadAd == null || TextUtils.isEmpty(adModel.getVideoUrl()) || adModel.getBannerInfo().getConcurrency() != 1) {
            LogUtils.e(decrypt_string.decrypt(new int[]{22292, 108, 115, 119, 75, 112, 123, 119}),decrypt_string.decrypt(new int[]{49302, 229, 249, 251, 243, 226, 254, 255, 248, 241, 182, 255, 248, 224, 247, 250, 255, 242}));
            adDownloadController.setDownloadMarketInterceptor(null);
            return;
        }
        
        // With a map, the cached config is applied with argument 100 and then merged with the
        // saved flag and both ids. With a null map, a report is logged and null is returned.
        adDownloadController.setDownloadMarketInterceptor(map -> {
            if (map != null){
                LogUtils.d(decrypt_string.decrypt(new int[]{39480, 64, 95, 91, 103, 92, 87, 91}), decrypt_string.decrypt(new int[]{39865, 214, 213, 221, 153, 208, 215, 205, 220, 203, 244, 216, 203}));
                // Written before the read below, so when interception is disabled the saved value
                // is false.
                if (!marketInterceptEnabled)map.put(decrypt_string.decrypt(new int[]{21603, 10, 16, 60, 1, 22, 23, 23, 12, 13}),false);
                Object oldObj =map.get(decrypt_string.decrypt(new int[]{21603, 10, 16, 60, 1, 22, 23, 23, 12, 13}));
                downloadAd.applyTo(100,map);
                BaseAction.applyMarketParams(map, oldObj, id, flutterId);
            }else {
                AdLogHelper.getInstance().report(false, false, decrypt_string.decrypt(new int[]{6717, 77, 92, 79, 92, 80, 29, 84, 78, 29, 83, 72, 81, 81}), id, flutterId);
            }
            return map;
        });
    }

    public static AdDownloadController getAdDownloadController(DownloadAdAction self) {
        return self.adDownloadController;
    }

    @Override
    public boolean isDownloadMode() {
        // A null controller counts as not download mode.
        return adDownloadController != null && adDownloadController.getDownloadMode() == 2;
    }

    @Override
    public ComplianceListener createDialogHandler(Map<String, Object> params) {
        DownloadEventConfig eventConfig = AdDownloadHelper.withExtraEventObject(
                AdDownloadHelper.createEventConfig(tag).build(),
                adModel.getShareObj());
        // These entries go into the caller's map, so the bridge calls and later retries see them.
        params.put(decrypt_string.decrypt(new int[]{7525, 12, 1}), downloadModel.getId());
        params.put(decrypt_string.decrypt(new int[]{2806, 151, 149, 130, 159, 153, 152, 169, 130, 143, 134, 147, 169, 148, 131, 130, 130, 153, 152}), 2);
        params.put(decrypt_string.decrypt(new int[]{42911, 251, 240, 232, 241, 243, 240, 254, 251, 218, 233, 250, 241, 235, 220, 240, 241, 249, 246, 248}), eventConfig);
        params.put(decrypt_string.decrypt(new int[]{45852, 120, 115, 107, 114, 112, 115, 125, 120, 95, 115, 114, 104, 110, 115, 112, 112, 121, 110}), adDownloadController);
        // Returning null after dispatching tells requestAndDispatch to stop.
        if (!isDownloadMode()) {
            dispatchByMode(params, true);
            return null;
        }
        ComplianceListener dialogListener = new ComplianceListener() {
            @Override
            public void handleMarketFailedComplianceDialog() {
                if (params == null || getAdDownloadController(DownloadAdAction.this) == null) return;
                // Mode 0 makes isDownloadMode false, so createDownloader now returns a direct or
                // default task.
                getAdDownloadController(DownloadAdAction.this).setDownloadMode(0);
                DownloadAdAction.this.downloader.setTask(createDownloader());
                params.remove(decrypt_string.decrypt(new int[]{37931, 79, 68, 92, 69, 71, 68, 74, 79, 105, 94, 95, 95, 68, 69, 104, 71, 66, 72, 64, 103, 66, 88, 95, 78, 69, 78, 89}));
                // Retried with no listener; if no preload starts, the base dispatch runs with
                // direct set to true.
                if (DownloadAdAction.this.tryDownload(null, null, params)) return;
                DownloadAdAction.this.dispatchByMode(params, true);
            }

            @Override
            public void handleComplianceDialog(boolean isConfirmed) {

            }
        };
        AdDownloadHelper.putClickListener(params, dialogListener);
        return dialogListener;
    }

    @Override
    public boolean isReady() {
        // The controller and model are checked before the base fields.
        if (adDownloadController == null)return false;
        if (downloadModel == null)return false;
        return super.isReady();
    }

    @Override
    public ItemClickListener createAction(Map<String, Object> params, ParamsBuilder<String, Object> paramsBuilder) {
        return new ItemClickListener() {
            @Override
            public void onItemClick(DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
                // Neither direct download nor an owner set opens a landing page instead, and
                // nothing is sent to the host.
                if (!isDirectDownload && !adModel.isOwnerSet()) {
                    PageLauncher pageLauncher = new PageLauncher(adModel, context, tag, AdUtils.getTypeFromName(tag));
                    pageLauncher.setParamsEnabled(true);
                    pageLauncher.isVideoReady(new HashMap<>());
                    return;
                } 
                // Only with an event config in params is the download scene set to 1. An entry is
                // then removed from the shared builder and bridge call 17 is sent again.
                Object configObj = params.get(decrypt_string.decrypt(new int[]{47667, 87, 92, 68, 93, 95, 92, 82, 87, 118, 69, 86, 93, 71, 112, 92, 93, 85, 90, 84}));
                if (configObj instanceof DownloadEventConfig) {
                    ((DownloadEventConfig) configObj).setDownloadScene(1);
                    paramsBuilder.remove(decrypt_string.decrypt(new int[]{26405, 76, 81, 64, 72, 102, 73, 76, 70, 78, 105, 76, 86, 81, 64, 75, 64, 87}));
                    bridge.call(17, com.xiaomi.ad.mediation.sdk.b.a().a(0, paramsBuilder).b(), Void.class);
                }
            }
        };
    }

    @Override
    public ComplianceListener createNextAction(SlotInfo slotInfo, Map<String, Object> params) {
        return new ComplianceListener() {
            @Override
            public void handleComplianceDialog(boolean isConfirmed) {
                // A confirmed dialog whose preload starts waits for the preload callback; any
                // other case is only reported.
                if (isConfirmed && tryDownload(slotInfo, null, params)) return;
                handleResult(null, params);
            }

            @Override
            public void handleMarketFailedComplianceDialog() {
            }
        };
    }

    @Override
    public void setAutoDownload(boolean enabled) {
        // Called from handleDownloadStatus only in download mode; exceptions from the interceptor
        // update or the controller are swallowed.
        if (adDownloadController == null) return;
        try {
            updateMarketInterceptor();
            adDownloadController.setEnableOppoAutoDownload(enabled);
        } catch (Throwable ignored) {
        }
    }
}
