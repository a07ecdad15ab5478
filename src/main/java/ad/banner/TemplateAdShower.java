package ad.banner;

import ad.strategy.cache.AdViewBinder;
import ad.strategy.cache.EnvironmentGuard;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdListener2;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * Template ads in the banner scene: one at a time, in the binder's container or a bottom strip
 * behind the game; release removes the one on screen.
 */
public class TemplateAdShower {
    private static TemplateAdShower instance;

    private MMTemplateAd currentAd;
    private ViewGroup container;

    public static synchronized TemplateAdShower getInstance() {
        if (instance == null) {
            instance = new TemplateAdShower();
        }
        return instance;
    }

    public void showTemplateAd(AdViewBinder binder, Activity activity, AdRequestConfig request, NativeAdListener2 listener) {
        release();
        container = binder != null && binder.adContainer != null
                ? binder.adContainer : EnvironmentGuard.attachBackgroundAdView(activity, request);
        TemplateAdManager.showTemplate(activity, request, container, listener, new TemplateAdManager.Holder() {
            @Override
            public void hold(MMTemplateAd ad) {
                currentAd = ad;
            }
        });
    }

    public void release() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
