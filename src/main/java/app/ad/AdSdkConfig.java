package app.ad;

import ad.strategy.cache.AdViewBinder;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;
import ads.callback.RewardAdListener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The ad adapter contract: one channel ad SDK behind the calls that AdManager2 makes (splash,
 * banner, interstitial, native and reward video). The plugin factory makes the channel's adapter
 * (SettingsManager type 7); each load answers through the listener it is given.
 */
public interface AdSdkConfig {

    boolean isSupportMethod(String method);

    void onDestory();

    void showSplashAd(Activity activity, AdRequestConfig config, AdListener listener);

    void showBannerAd(Activity activity, AdRequestConfig config, ViewGroup container, AdListener listener);

    void closeBannerAd(Activity activity);

    void showInterstitialAd(Activity activity, AdRequestConfig config, AdListener listener);

    void loadInterstitialAd(Activity activity, AdRequestConfig config, AdListener listener);

    void loadNativeAd(Activity activity, AdRequestConfig config, NativeAdListener2 listener);

    void showNativeAd(AdViewBinder binder, Activity activity, AdRequestConfig config, NativeAdListener2 listener);

    void loadRewardVideoAd(Activity activity, AdRequestConfig config, AdEventListener listener);

    boolean bindAdToView(Activity activity, String slotId, NativeAdData adData, ViewGroup container,
                         List<View> clickViews, View creativeView, AdListener listener);

    void showRewardVideoAd(Activity activity, AdRequestConfig config, RewardAdListener listener);
}
