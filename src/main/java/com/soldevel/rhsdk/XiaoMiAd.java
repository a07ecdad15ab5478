/*
 * Adapts the AdSdkConfig contract to a set of process-wide ad managers. Each ad call is forwarded,
 * with its activity, request config and listener unchanged, to a singleton, mostly MiMoAdManager,
 * and results reach the caller only through those listeners. Constructing an instance initializes
 * MiMoAdManager, so the object must exist before any load or show call goes through it. onDestory
 * and closeBannerAd tear down shared banner and template state. The class keeps no fields of its
 * own, so two instances drive the same managers.
 */
package com.soldevel.rhsdk;

import app.ad.AdSdkConfig;
import ad.banner.BannerAdManager;
import ad.banner.TemplateAdShower;
import ad.config.MiMoAdManager;
import ad.strategy.cache.AdViewBinder;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;
import ads.callback.RewardAdListener;
import app.device.info.SdkManager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class XiaoMiAd implements AdSdkConfig {


    /**
     * Initializes the shared MiMoAdManager with this activity and the storage held by SdkManager;
     * a second instance initializes the same singleton again.
     */
    public XiaoMiAd(Activity activity) {
        MiMoAdManager.getInstance().init(activity, SdkManager.getInstance().getStorage());
    }

    /**
     * Answers true for any method name, null included, so a caller's check never rules a call out.
     */
    @Override
    public boolean isSupportMethod(final String method) {
        return true;
    }

    /**
     * Releases the shared MiMoAdManager and then destroys whatever BannerAdManager holds; both are
     * singletons, so this affects every user of them, not just this instance.
     */
    @Override
    public void onDestory() {
        MiMoAdManager.getInstance().release();
        BannerAdManager.getInstance().destroy();
    }

    /**
     * 显示开屏广告
     */
    @Override
    public void showSplashAd(final Activity activity, final AdRequestConfig config, final AdListener listener) {

        MiMoAdManager.getInstance().loadSplashAd(activity,
                config,
                listener);

    }

    /**
     * 显示banner 广告
     */
    @Override
    public void showBannerAd(final Activity activity, final AdRequestConfig config, ViewGroup viewGroup,
                             final AdListener listener) {

        // The container is handed through unchanged; how the banner is placed in it is left to
        // MiMoAdManager.
        MiMoAdManager.getInstance().loadBannerAd(activity,
                config,
                viewGroup,
                listener);
    }

    /**
     * The activity argument is not used: the global banner and template state is cleared whichever
     * activity is passed.
     */
    @Override
    public void closeBannerAd(Activity activity) {
        BannerAdManager.getInstance().destroy();
        TemplateAdShower.getInstance().release();
    }

    /**
     * 显示插屏广告
     */
    @Override
    public void showInterstitialAd(Activity activity, AdRequestConfig config, final AdListener listener) {
        MiMoAdManager.getInstance().loadRewardAd(activity,
                config,
                listener);
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdRequestConfig config, final AdListener listener) {
        MiMoAdManager.getInstance().loadInterstitialAd(activity,
                config, listener);
    }


    /**
     * 加载信息流广告
     */
    @Override
    public void loadNativeAd(final Activity activity, final AdRequestConfig config, final NativeAdListener2 listener) {

        MiMoAdManager.getInstance().loadFeedAd(activity,
                config,
                listener);

    }

    /**
     * 显示自渲染广告
     */
    @Override
    public void showNativeAd(final AdViewBinder adViewBinder, final Activity activity, final AdRequestConfig config, final NativeAdListener2 listener) {
        MiMoAdManager.getInstance().loadBoundFeedAd(adViewBinder,
                activity,
                config,
                listener);
    }

    /**
     * 加载激励视频广告
     */
    @Override
    public void loadRewardVideoAd(final Activity activity, final AdRequestConfig config, final AdEventListener listener) {


        MiMoAdManager.getInstance().loadNativeFeedAd(activity,
                config,
                listener);

    }

    /**
     * Performs no binding and returns false for every input, leaving the arguments and the
     * listener untouched.
     */
    @Override
    public boolean bindAdToView(Activity activity, String slotId, NativeAdData adData,
                                ViewGroup containerView, List<View> clickList,
                                View creativeView, final AdListener listener) {

        return false;
    }

    /**
     * 显示激励视频广告
     */
    @Override
    public void showRewardVideoAd(final Activity activity, final AdRequestConfig config, final RewardAdListener listener) {

        MiMoAdManager.getInstance().loadDrawAd(activity,
                config,
                listener);

    }

}
