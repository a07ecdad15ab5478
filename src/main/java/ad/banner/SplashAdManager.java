/*
 * Shows a full-screen splash ad through the Xiaomi mediation SDK and turns its callbacks into
 * AdListener events for the caller. One shared instance configures and loads an MMAdSplash into
 * the given container. Each callback logs through DebugLog and reports outcomes to
 * AdStrategyManager. Error, dismiss and skip share a one-shot flag, so only the first of them
 * clears the container and notifies the caller. Show and dismiss record timestamps in public
 * fields that are reset on each call.
 */
package ad.banner;

import ads.callback.AdRequestConfig;
import ads.callback.AdListener;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import ad.strategy.cache.DebugLog;

import android.app.Activity;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/**
 * 开屏广告
 */
public class SplashAdManager {
    private static SplashAdManager instance = null;

    /**
     * Creates the single shared instance on the first call and returns that same object on every
     * later call.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * Overwritten by every showSplashAd call, so only the most recently requested ad stays
     * referenced here.
     */
    private MMAdSplash splashAd;

    /**
     * 展示开屏广告
     */
    public void showSplashAd(Activity activity, ViewGroup adContainer, AdRequestConfig request_config, AdListener listener) {
        // Resets both timestamps so latency reported for this ad never uses times from an earlier
        // ad.
        showTime = 0;
        dismissTime = 0;

        // Requests a portrait 1080x1920 image with deeplink support, and tells the SDK which
        // activity and container to render into.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.setSplashActivity(activity);
        adConfig.setSplashContainer(adContainer);

        // Builds the ad for the request's position code and calls onCreate before load.
        splashAd = new MMAdSplash(activity, request_config.getPosCode());
        splashAd.onCreate();

        // Ensures only the first of skip/dismiss/error finishes the ad
        final boolean[] isCalled = {true};
        splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError error) {
                if (isCalled[0]) {
                    isCalled[0] = false;

                    // The failure text joins a decoded prefix, the SDK's external error code,
                    // another decoded piece and the SDK's error message.
                    String msg = decrypt_string.decrypt(new int[]{27171, 87, 75, 70, 3, 80, 83, 79, 66, 80, 75, 3, 76, 77,
                            102, 81, 81, 76, 81, 15, 70, 81, 81, 76, 81, 96, 76, 71, 70, 25}) + error.externalErrorCode
                            + decrypt_string.decrypt(new int[]{30955, 199, 142, 153, 153, 132, 153, 166, 152, 140, 209})
                            + error.errorMessage;
                    DebugLog.getInstance().error(msg);

                    // Reports the failure under a label ending in the position code, with the same
                    // text that was logged.
                    AdStrategyManager.getInstance().hasAdShown(request_config,
                            decrypt_string.decrypt(new int[]{41090, 180, 221, 130263, 121272, 129459, 77223, 221})
                                    + request_config.getPosCode(), msg,
                            decrypt_string.decrypt(new int[]{59126, 103390, 99521, 169, 197, 169, 112777, 111292, 169,
                                    113142, 113337}));
                    // Stores the failure text under the scene that parseAdScene derives from the
                    // request title.
                    AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request_config.getTitle()),
                            decrypt_string.decrypt(new int[]{443, 228, 89582, 96385, 88202, 101534}),
                            decrypt_string.decrypt(new int[]{22337, 112, 113, 30}) + msg);
                    // Callers get the fixed code 9996 for every SDK load or display error.
                    listener.onFailed(9996, msg);
                }
            }

            @Override
            public void onAdDismissed() {
                if (isCalled[0]) {
                    isCalled[0] = false;
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{7438, 122, 102, 107, 46, 125, 126, 98,
                            111, 125, 102, 46, 97, 96, 79, 106, 74, 103, 125, 99, 103, 125, 125, 107, 106}));

                    // Latency runs from the showTime set in onAdShow to now; if onAdShow never
                    // ran, showTime is still 0.
                    dismissTime = System.currentTimeMillis();
                    AdStrategyManager.getInstance().reportLatency(request_config, showTime, dismissTime);

                    // Empties the container before onClosed, so the caller gets it back with no ad
                    // views left.
                    adContainer.removeAllViews();
                    listener.onClosed();
                }
            }

            @Override
            public void onAdSkip() {
                // Skip closes the ad the same way as dismiss, but sets no dismissTime and reports
                // no latency.
                if (isCalled[0]) {
                    isCalled[0] = false;
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{397, 249, 229, 232, 173, 254, 253, 225,
                            236, 254, 229, 173, 226, 227, 204, 233, 222, 230, 228, 253}));

                    adContainer.removeAllViews();
                    listener.onClosed();
                }
            }

            @Override
            public void onAdShow() {
                // Not guarded by the one-shot flag, so this still runs if error, dismiss or skip
                // came first.
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{46608, 100, 120, 117, 48, 99, 96, 124, 113,
                        99, 120, 48, 127, 126, 81, 116, 67, 120, 127, 103}));
                showTime = System.currentTimeMillis();
                String detail = decrypt_string.decrypt(new int[]{59250});
                AdStrategyManager.getInstance().hasAdShown(request_config,
                        decrypt_string.decrypt(new int[]{30477, 56, 82, 76632, 69175, 70941, 75154, 82})
                                + request_config.getPosCode(), detail,
                        decrypt_string.decrypt(new int[]{27354, 73714, 67821, 133, 233, 133, 79013, 81552, 133, 79322,
                                79509}));
                // Records the show under the same title-derived scene used on error, with the same
                // detail text.
                AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request_config.getTitle()),
                        decrypt_string.decrypt(new int[]{8535, 8, 97538, 88173, 82759, 95176}), detail);
                listener.onShow();
            }

            @Override
            public void onAdClicked() {
                // Also not guarded, so every click is reported and forwarded to the caller.
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{62522, 78, 82, 95, 26, 73, 74, 86, 91, 73,
                        82, 26, 85, 84, 123, 94, 121, 86, 83, 89, 81, 95, 94}));
                AdStrategyManager.getInstance().hasAdShown(request_config,
                        decrypt_string.decrypt(new int[]{45436, 75, 35, 115141, 123015, 126723, 124214, 35})
                                + request_config.getPosCode(), decrypt_string.decrypt(new int[]{7890}),
                        decrypt_string.decrypt(new int[]{20444, 80628, 77291, 131, 239, 131, 70051, 72598, 131, 69852,
                                70547}));
                listener.onClicked();
            }
        });
    }

    /**
     * Written by the callbacks and readable from outside, so another caller can see the last ad's
     * timings.
     */
    public long showTime = 0;
    public long dismissTime = 0;
}
