package ad.banner;

import ad.strategy.cache.DebugLog;
import ads.callback.AdEvent2;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitialad.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitialad.MMFullScreenInterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen interstitials through the mediation SDK. load keeps the loaded ad per position code
 * and hands it to the listener as an ad result; show plays the kept ad of that code, or loads one
 * and plays it as soon as it arrives.
 */
public class FullScreenInterstitial {
    private final Map<String, MMFullScreenInterstitialAd> loadedAds = new HashMap<>();

    public void load(Activity activity, AdRequestConfig request, AdListener listener) {
        request(activity, request, listener, false);
    }

    public void show(Activity activity, AdRequestConfig request, AdListener listener) {
        MMFullScreenInterstitialAd ad;
        synchronized (loadedAds) {
            ad = loadedAds.remove(request.getPosCode());
        }
        if (ad != null) {
            play(activity, ad, listener);
        } else {
            request(activity, request, listener, true);
        }
    }

    private void request(final Activity activity, final AdRequestConfig request, final AdListener listener, final boolean showWhenLoaded) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        MMAdFullScreenInterstitial loader = new MMAdFullScreenInterstitial(activity, request.getPosCode());
        loader.onCreate();
        loader.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    listener.onFailed(9994, "interstitial empty: " + request.getPosCode());
                    return;
                }
                listener.onLoaded();
                if (showWhenLoaded) {
                    play(activity, ad, listener);
                } else {
                    synchronized (loadedAds) {
                        loadedAds.put(request.getPosCode(), ad);
                    }
                    AdEvent2 event = new AdEvent2();
                    event.setEventName(request.getPosCode());
                    event.setPayload(ad);
                    listener.onAdResult(event);
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("interstitial load failed: " + error);
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    private void play(Activity activity, final MMFullScreenInterstitialAd ad, final AdListener listener) {
        ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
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
            public void onAdClosed() {
                ad.destroy();
                listener.onClosed();
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                ad.destroy();
                listener.onFailed(code, message);
            }
        });
        ad.showAd(activity);
    }

    /**
     * Destroys every kept ad that was never shown.
     */
    public void destroy() {
        synchronized (loadedAds) {
            for (MMFullScreenInterstitialAd ad : loadedAds.values()) {
                ad.destroy();
            }
            loadedAds.clear();
        }
    }
}
