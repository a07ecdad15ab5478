package ad.banner;

import ad.strategy.cache.DebugLog;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

import java.util.List;

/**
 * Banner ads: one banner at a time, loaded through the mediation SDK into the given container and
 * shown as soon as it arrives. A new load destroys the banner before it.
 */
public class BannerAdManager {
    private static BannerAdManager instance;

    private MMAdBanner adBanner;
    private MMBannerAd bannerAd;
    private ViewGroup container;

    public static synchronized BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, final ViewGroup adContainer, final AdRequestConfig request, final AdListener listener) {
        destroy();
        container = adContainer;
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.setBannerContainer(adContainer);

        adBanner = new MMAdBanner(activity, request.getPosCode());
        adBanner.onCreate();
        adBanner.load(config, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFailed(9996, "banner empty: " + request.getPosCode());
                    return;
                }
                bannerAd = ads.get(0);
                listener.onLoaded();
                bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onClicked();
                    }

                    @Override
                    public void onAdDismissed() {
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                        }
                        listener.onClosed();
                    }

                    @Override
                    public void onAdRenderFail(int code, String message) {
                        listener.onFailed(code, message);
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("banner load failed: " + error);
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    /**
     * Destroys the banner on screen, if any, and empties its container.
     */
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        adBanner = null;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
