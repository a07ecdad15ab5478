/*
 * Lazily created singleton that requests ads from AdManager2 for named scenes and turns their
 * outcome into reward callbacks. showAdByScene may refuse one scene up front, then loads the ad on
 * the main thread. Its listener forwards events and rewards to AdEventDispatcher and, on close or
 * failure, tells JavaUnity whether a reward was earned. delayShowAdByScene schedules an ad after a
 * delay, with a listener that only forwards events.
 */
package com.google.android.gms;

import ads.callback.AdEvent2;
import ads.callback.AdEventDispatcher;
import ads.callback.AdListener;
import ads.callback.NativeAdData;
import ads.manager.AdManager2;
import ad.strategy.cache.EnvironmentGuard;
import app.device.info.SdkManager;

import com.common.decrypt_string;
import com.unigame.android.JavaUnity;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance. The
     * second null check inside the lock stops two racing threads from each creating one.
     */
    private static volatile AdManager instance;
    /**
     * Set when a reward arrives and read when the ad closes. It is one flag shared by every
     * listener this instance creates, and each showAdByScene call resets it.
     */
    private boolean isReward = false;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The ad is attached to whichever activity AdManager2 reports as current at the moment of
     * scheduling, not when the ad shows.
     */
    public void delayShowAdByScene(final String scene, long delayMs) {
        AdManager2.getInstance().scheduleAd(AdManager2.getInstance().getCurrentActivity(), scene, delayMs, new AdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onReward(String rewardType, int rewardAmount) {
            }

            @Override
            public void reportEvent(String eventName, int eventValue) {
                // Only reportEvent and onAdResult are forwarded, so no reward or failure callback
                // reaches JavaUnity from a delayed ad.
                AdEventDispatcher.dispatchError(this, eventName, eventValue);
            }

            @Override
            public void onAdResult(AdEvent2 event) {
                AdEventDispatcher.dispatchEvent(this, event);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onNativeAdLoaded(NativeAdData nativeAd) {

            }

        });
    }

    public void doLoginReport(String reportEvent, int reportValue, String reportContent) {
        Map<String, Object> params = new HashMap<>();

        params.put(decrypt_string.decrypt(new int[]{49350, 163, 176, 163, 168, 178, 136, 167, 171, 163}), reportEvent);
        params.put(decrypt_string.decrypt(new int[]{30698, 152, 143, 153, 159, 134, 158, 169, 133, 142, 143}), reportValue);
        params.put(decrypt_string.decrypt(new int[]{13321, 123, 108, 122, 124, 101, 125, 68, 122, 110}), reportContent);
    }

    public void showAdByScene(final String scene) {
        isReward = false;
        // scene must be non-null, because equals is called on it. For one fixed scene name, the
        // request is refused with a toast when isBlackListUser reports true and no network is
        // available; both conditions must hold. isBlackListUser returns AdManager2's ad-enabled
        // state.
        if (scene.equals(decrypt_string.decrypt(new int[]{41431, 148, 155, 150, 158, 154, 136, 133, 146, 128, 150, 133, 147})) && Docking.isBlackListUser() && !EnvironmentGuard.isNetworkAvailable(SdkManager.getInstance().getApplication())) {
            Docking.showToast(decrypt_string.decrypt(new int[]{44522, 119483, 119606, 127720, 127954, 86758, 115242, 130907, 77405, 130620, 128219, 73935, 86758, 75293, 120807, 129508, 80935, 75327}));
            return;
        }
        // Loading is posted to the main thread, so this method returns before any listener
        // callback runs.
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdManager2.getInstance().loadAdForScene(AdManager2.getInstance().getCurrentActivity(), scene, new AdListener() {
                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClosed() {
                        // A reward received before closing yields the success callback for any
                        // scene. An unrewarded close reports failure only for one fixed scene
                        // name.
                        if (isReward) {
                            JavaUnity.RewardCallBackSeccess();
                        } else {
                            if (scene.equals(decrypt_string.decrypt(new int[]{16153, 90, 85, 88, 80, 84, 70, 75, 92, 78, 88, 75, 93}))) {
                                JavaUnity.RewardCallBackFail();
                            }
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed load clears the flag. The toast and the fail callback fire only
                        // for one fixed scene name.
                        isReward = false;
                        if (scene.equals(decrypt_string.decrypt(new int[]{21672, 235, 228, 233, 225, 229, 247, 250, 237, 255, 233, 250, 236}))) {
                            Docking.showToast(decrypt_string.decrypt(new int[]{49979, 105069, 102794, 82060, 102637, 104970, 85534, 80951, 84172, 112950, 104245, 103094, 84206}));
                            JavaUnity.RewardCallBackFail();
                        }

                    }

                    @Override
                    public void onReward(String rewardType, int rewardAmount) {
                        AdEventDispatcher.dispatchReward(this, rewardType, rewardAmount);
                        // The flag is set after dispatching and is not cleared here; onClosed
                        // reads it later.
                        isReward = true;
                    }

                    @Override
                    public void reportEvent(String eventName, int eventValue) {
                        AdEventDispatcher.dispatchError(this, eventName, eventValue);
                    }

                    @Override
                    public void onAdResult(AdEvent2 event) {
                        AdEventDispatcher.dispatchEvent(this, event);
                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onSkip() {

                    }

                    @Override
                    public void onNativeAdLoaded(NativeAdData nativeAd) {

                    }
                });
            }
        });
    }
}
