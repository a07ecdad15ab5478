package ad.banner;

import ad.strategy.cache.AdViewBinder;
import ad.strategy.cache.DebugLog;
import ad.strategy.cache.EnvironmentGuard;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Template (SDK-rendered) native ads. loadTemplateAd only loads and hands the ad over as native
 * data; bindTemplateAd loads into the binder's container (or a full-size one) and shows at once.
 */
public class TemplateAdManager {
    private static TemplateAdManager instance;

    private final Map<String, MMTemplateAd> loadedAds = new HashMap<>();

    public static synchronized TemplateAdManager getInstance() {
        if (instance == null) {
            instance = new TemplateAdManager();
        }
        return instance;
    }

    public void loadTemplateAd(Activity activity, final AdRequestConfig request, final NativeAdListener2 listener) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        MMAdTemplate loader = new MMAdTemplate(activity, request.getPosCode());
        loader.onCreate();
        loader.load(config, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFailed(9994, "template empty: " + request.getPosCode());
                    return;
                }
                MMTemplateAd ad = ads.get(0);
                synchronized (loadedAds) {
                    loadedAds.put(request.getPosCode(), ad);
                }
                NativeAdData data = new NativeAdData();
                data.setTitle(request.getTitle());
                data.setAdId(request.getPosCode());
                data.setExtra(ad);
                listener.onLoaded();
                listener.onNativeAdLoaded(data);
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("template load failed: " + error);
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    public void bindTemplateAd(AdViewBinder binder, Activity activity, AdRequestConfig request, NativeAdListener2 listener) {
        ViewGroup container = binder != null && binder.adContainer != null
                ? binder.adContainer : EnvironmentGuard.attachFullSizeAdView(activity, request);
        MMTemplateAd kept;
        synchronized (loadedAds) {
            kept = loadedAds.remove(request.getPosCode());
        }
        // A kept ad was loaded without a container, so it cannot render into this one; it is
        // released and a new one is loaded into the container.
        if (kept != null) {
            kept.destroy();
        }
        showTemplate(activity, request, container, listener, null);
    }

    /**
     * Receives the template ad that showTemplate has shown.
     */
    interface Holder {
        void hold(MMTemplateAd ad);
    }

    /**
     * Loads one template ad into the container and shows it. A failed load empties and hides the
     * container before the listener hears of it.
     */
    static void showTemplate(Activity activity, final AdRequestConfig request, final ViewGroup container,
                             final AdListener listener, final Holder holder) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.setTemplateContainer(container);
        MMAdTemplate loader = new MMAdTemplate(activity, request.getPosCode());
        loader.onCreate();
        loader.load(config, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    clear(container);
                    listener.onFailed(9994, "template empty: " + request.getPosCode());
                    return;
                }
                MMTemplateAd ad = ads.get(0);
                if (holder != null) {
                    holder.hold(ad);
                }
                listener.onLoaded();
                render(ad, container, listener);
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("template load failed: " + error);
                clear(container);
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    static void render(final MMTemplateAd ad, final ViewGroup container, final AdListener listener) {
        ad.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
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
                clear(container);
                ad.destroy();
                listener.onClosed();
            }

            @Override
            public void onError(MMAdError error) {
                clear(container);
                ad.destroy();
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    static void clear(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
