package ad.banner;

import ad.strategy.cache.AdViewBinder;
import ad.strategy.cache.DebugLog;
import ads.callback.AdRequestConfig;
import ads.callback.AdSize;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Self-rendered native ads of the full-screen slot (priority 8). load hands the ad's material over
 * as native data; bind draws it with the binder's layout in a window over the game and registers
 * its views for clicks.
 */
public class TemplateAdWindow {
    private static TemplateAdWindow instance;

    public static synchronized TemplateAdWindow getInstance() {
        if (instance == null) {
            instance = new TemplateAdWindow();
        }
        return instance;
    }

    public void load(Activity activity, final AdRequestConfig request, final NativeAdListener2 listener) {
        request(activity, request, listener, new Loaded() {
            @Override
            public void onLoaded(MMFeedAd ad, NativeAdData data) {
                listener.onLoaded();
                listener.onNativeAdLoaded(data);
            }
        });
    }

    public void bind(final AdViewBinder binder, final Activity activity, final AdRequestConfig request, final NativeAdListener2 listener) {
        request(activity, request, listener, new Loaded() {
            @Override
            public void onLoaded(MMFeedAd ad, NativeAdData data) {
                View root;
                try {
                    root = binder.inflateAdView(activity, request, request.getOrientation());
                } catch (RuntimeException e) {
                    DebugLog.getInstance().error("native layout missing: " + e.getMessage());
                    root = null;
                }
                if (root == null || binder.adContainer == null) {
                    ad.destroy();
                    listener.onFailed(9994, "no layout for " + request.getPosCode());
                    return;
                }
                if (root.getParent() == null) {
                    binder.adContainer.addView(root);
                }
                binder.bindData(data, listener, request);
                listener.onLoaded();
                List<View> clickViews = new ArrayList<>();
                clickViews.add(root);
                ad.registerView(activity, binder.adContainer, clickViews, new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown() {
                        listener.onShow();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onClicked();
                    }

                    @Override
                    public void onAdError(MMAdError error) {
                        listener.onFailed(error.errorCode, error.errorMessage);
                    }
                });
            }
        });
    }

    private interface Loaded {
        void onLoaded(MMFeedAd ad, NativeAdData data);
    }

    private void request(Activity activity, final AdRequestConfig request, final NativeAdListener2 listener, final Loaded loaded) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        MMAdFeed loader = new MMAdFeed(activity, request.getPosCode());
        loader.onCreate();
        loader.load(config, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFailed(9994, "native empty: " + request.getPosCode());
                    return;
                }
                MMFeedAd ad = ads.get(0);
                loaded.onLoaded(ad, toNativeData(ad, request));
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                DebugLog.getInstance().error("native load failed: " + error);
                listener.onFailed(error.errorCode, error.errorMessage);
            }
        });
    }

    /**
     * The ad's material in the form AdViewBinder draws: icon as parent, images as children,
     * button text as label; without images the fallback style (4) is used.
     */
    static NativeAdData toNativeData(MMFeedAd ad, AdRequestConfig request) {
        NativeAdData data = new NativeAdData();
        data.setTitle(ad.getTitle());
        data.setCover(ad.getDescription());
        data.setLabel(ad.getCTAText());
        if (ad.getIconUrl() != null) {
            data.setParent(new AdSize(ad.getIconUrl()));
        }
        List<String> images = ad.getImageUrls();
        if (images != null && !images.isEmpty()) {
            List<AdSize> children = new ArrayList<>();
            for (String url : images) {
                children.add(new AdSize(url));
            }
            data.setChildren(children);
            data.setStatus(1);
        } else {
            data.setStatus(4);
        }
        data.setExtra(ad);
        return data;
    }
}
