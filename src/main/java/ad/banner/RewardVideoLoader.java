package ad.banner;

import ad.strategy.cache.DebugLog;
import ads.callback.AdDisplayer;
import ads.callback.AdEvent2;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.RewardAdListener;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward videos through the mediation SDK. loadAd keeps the loaded video per position code and
 * hands it over (as an ad result and as a displayer); showAd plays the kept video of that code,
 * or loads one and plays it as soon as it arrives. The reward reaches the listener as
 * onReward(position code, 1), before onClosed.
 */
public class RewardVideoLoader {
    private final Map<String, MMRewardVideoAd> loadedAds = new HashMap<>();

    public void loadAd(final Activity activity, final AdRequestConfig request, final AdEventListener listener) {
        request(activity, request, new Callback() {
            @Override
            public void onLoaded(final MMRewardVideoAd ad) {
                synchronized (loadedAds) {
                    loadedAds.put(request.getPosCode(), ad);
                }
                AdEvent2 event = new AdEvent2();
                event.setEventName(request.getPosCode());
                event.setPayload(ad);
                listener.onAdResult(event);
                listener.onAdReceived(new AdDisplayer() {
                    @Override
                    public void show(Activity showActivity) {
                        synchronized (loadedAds) {
                            loadedAds.remove(request.getPosCode());
                        }
                        play(showActivity, ad, request.getPosCode(), asAdListener(listener));
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                listener.onFailed(code, message);
            }
        });
    }

    public void showAd(final Activity activity, final AdRequestConfig request, final RewardAdListener listener) {
        MMRewardVideoAd ad;
        synchronized (loadedAds) {
            ad = loadedAds.remove(request.getPosCode());
        }
        if (ad != null) {
            play(activity, ad, request.getPosCode(), listener);
            return;
        }
        request(activity, request, new Callback() {
            @Override
            public void onLoaded(MMRewardVideoAd loaded) {
                listener.onLoaded();
                play(activity, loaded, request.getPosCode(), listener);
            }

            @Override
            public void onFailed(int code, String message) {
                listener.onFailed(code, message);
            }
        });
    }

    private interface Callback {
        void onLoaded(MMRewardVideoAd ad);

        void onFailed(int code, String message);
    }

    private void request(Activity activity, final AdRequestConfig request, final Callback callback) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        MMAdRewardVideo loader = new MMAdRewardVideo(activity, request.getPosCode());
        loader.onCreate();
        loader.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad == null) {
                    callback.onFailed(9994, "reward video empty: " + request.getPosCode());
                } else {
                    callback.onLoaded(ad);
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("reward video load failed: " + error);
                callback.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    private void play(Activity activity, final MMRewardVideoAd ad, final String posCode, final AdListener listener) {
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown() {
                listener.onShow();
            }

            @Override
            public void onAdClicked() {
                listener.onClicked();
            }

            @Override
            public void onAdVideoSkipped() {
                listener.onSkip();
            }

            @Override
            public void onAdReward() {
                listener.onReward(posCode, 1);
            }

            @Override
            public void onAdClosed() {
                ad.destroy();
                listener.onClosed();
            }

            @Override
            public void onAdError(MMAdError error) {
                ad.destroy();
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
        ad.showAd(activity);
    }

    private static AdListener asAdListener(final AdEventListener listener) {
        return new AdListener() {
            @Override
            public void reportEvent(String key, int event) {
            }

            @Override
            public void onNativeAdLoaded(NativeAdData data) {
            }

            @Override
            public void onAdResult(AdEvent2 event) {
                listener.onAdResult(event);
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }

            @Override
            public void onReward(String rewardType, int rewardAmount) {
                listener.onReward(rewardType, rewardAmount);
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }
        };
    }
}
