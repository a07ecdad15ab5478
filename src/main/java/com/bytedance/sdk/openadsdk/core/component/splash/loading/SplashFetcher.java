/*
 * Requests a splash ad from the network through AdRequestDispatcher.loadSplashAd and turns the
 * reply into SplashAdData or a failure SplashAdInfo. fetch passes the context's ad request and ad
 * slot plus retryCount. The dispatcher callback copies report timings and the context's page and
 * slot info onto the new data object. Every failure reuses one result object.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loading;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdRequestDispatcher;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdContext;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;
import com.common.decrypt_string;

/**
 * 开屏广告拉取器
 */
public class SplashFetcher {

    // 请求结果容器
    private SplashAdInfo result = new SplashAdInfo();
    /**
     * Fixed at 3 and passed as the third argument of loadSplashAd; nothing in this class changes
     * it.
     */
    private int retryCount = 3;
    // 广告管理类（用于广告请求调度）
    private final AdRequestDispatcher adManager;

    /**
     * 初始化广告拉取器，并获取广告管理实例。
     */
    public SplashFetcher() {
        // The dispatcher is looked up once; if it is null, every fetch returns without a callback.
        this.adManager = AppContext.getAdRequestDispatcher();
    }

    /**
     * 开始拉取开屏广告数据。
     *
     * @param context  开屏广告请求上下文
     * @param callback 加载回调（用于接收成功或失败结果）
     */
    public void fetch(SplashAdContext context, SplashLoadCallback<SplashAdData, SplashAdInfo> callback) {
        // A null dispatcher or context returns silently; callback itself is not checked here.
        if (adManager == null || context == null) return;

        // Marks the shared result as not finished, the opposite of what SplashCacheLoader sets.
        result.setFinished(false);

        // 向广告管理器发起广告请求
        adManager.loadSplashAd(
                context.getAdResponse(),
                context.getAdSlot(),
                retryCount,
                new AdRequestDispatcher.Callback() {
                    @Override
                    public void onSuccess(AdResponse response, ReportData report) {
                        // 成功返回且具有有效广告内容
                        if (response != null && response.getData() != null) {
                            // Only a response with non-null data becomes SplashAdData.
                            SplashAdData adData = new SplashAdData(response, false);
                            // Field mapping is fixed: report code goes to priority, end time to
                            // load time, start time to timestamp, and the report timestamp to time
                            // spent.
                            adData.setPriority(report.getCode());
                            adData.setLoadTime(report.getEndTime());
                            adData.setTimestamp(report.getStartTime());
                            adData.setTimeSpent(report.getTimestamp());
                            adData.setPageName(context.getPageName());
                            adData.setSlotInfo(context.getSlotInfo());
                            callback.onSuccess(adData);
                        } else {
                            // 请求成功但结果无效
                            result.setSourceType(1);
                            result.setPageName(decrypt_string.decrypt(new int[]{27952, 94, 95, 16, 81, 84, 16, 95,
                                    66, 16, 93, 81, 68, 85, 66, 89, 81, 92}));
                            callback.onFailure(result);
                        }
                    }

                    @Override
                    public void onError(int code, String message, ReportData report) {
                        // 请求失败
                        result.setSourceType(code);
                        result.setPriority((report != null) ? report.getPriority() : 0);
                        // An empty or null message is replaced by a fixed default message.
                        String m = TextUtils.isEmpty(message) ?
                                decrypt_string.decrypt(new int[]{19817, 5, 6, 8, 13, 73, 8, 13, 73, 12, 27, 27, 6,
                                        27}) : message;
                        result.setPageName(m);
                        callback.onFailure(result);
                    }
                }
        );
    }
}
