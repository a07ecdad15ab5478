/*
 * Wraps a mediation ad SDK behind one process-wide object. init reads a debug flag, an app id and
 * a token from a ParamMap, then starts the SDK; its callbacks set AdConstants.currentStatus to 1
 * on failure or 2 on success and pass that result to AdManager2. Each load method first records
 * the request through ClickHelper or AdStrategyManager, then checks isSdkReady. If the SDK is not
 * ready, it fails the listener and calls scheduleRetry; otherwise it hands the request to a
 * banner, template, splash, interstitial or feed loader. The activity field is kept current by
 * lifecycle callbacks registered in initSdk, and retryCount is shared by every load path.
 */
package ad.config;

import app.device.info.DeviceInfo;
import app.device.info.ParamMap;
import app.device.info.SdkManager;
import app.device.id.AppHelper;
import ad.banner.BannerAdManager;
import ad.banner.FullScreenInterstitial;
import ad.banner.RewardVideoLoader;
import ad.banner.SplashAdManager;
import ad.banner.TemplateAdManager;
import ad.banner.TemplateAdShower;
import ad.banner.TemplateAdWindow;
import ad.click.ClickHelper;
import ad.strategy.cache.AdConstants;
import ad.strategy.cache.AdViewBinder;
import ad.strategy.cache.DebugLog;
import ad.strategy.cache.EnvironmentGuard;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdListener2;
import ads.callback.RewardAdListener;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.soldevel.bx.AdScene;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiMoAdManager {

    /**
     * Created on the first call to getInstance and reused by every later call.
     */
    private static MiMoAdManager instance;

    /**
     * appId, appToken and debug stay null, null and false until loadConfig runs. initSdk passes
     * them to MiMoNewSdk.init as they are at that moment.
     */
    private  String appId;
    private String appToken;
    private  boolean debug = false;

    /**
     * Holds the last activity that was created or resumed, as written by the lifecycle callbacks
     * through setActivity. It is null until one of those callbacks fires.
     */
    private Activity activity;

    /**
     * Despite its name, this RewardVideoLoader serves loadNativeFeedAd through loadAd and
     * loadDrawAd through showAd.
     */
    private RewardVideoLoader feedAdLoader = new RewardVideoLoader();
    /**
     * One FullScreenInterstitial instance serves both loadInterstitialAd, which calls load, and
     * loadRewardAd, which calls show. release destroys it.
     */
    private FullScreenInterstitial rewardAdLoader = new FullScreenInterstitial();

    /**
     * Static, so every load path that fails the readiness check counts toward the same limit. It
     * goes back to 0 only after the limit is reached; a successful init does not reset it.
     */
    private static int retryCount = 0;
    /**
     * With 3 here, the first three failing calls raise retryCount to 1, 2 and 3 and each re-runs
     * initSdk. The fourth call finds 3 < 3 false, shows the dialog and resets the count.
     */
    private static final int MAX_RETRY = 3;

    /**
     * Lazy creation with no locking, so the instance exists only after this first call.
     */
    public static MiMoAdManager getInstance() {
        if (null == instance) {
            instance = new MiMoAdManager();
        }
        return instance;
    }

    /**
     * The retry happens at once, not later. initSdk is called synchronously on the activity passed
     * in, which resets the status to 0 before the SDK reports back.
     */
    private void scheduleRetry(Activity activity) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{59972,54,33,48,54,61,13,42,45,48,45,37,40,45,62,33,100,105,105,122,100,45,42,45,48,7,43,49,42,48,100,126,100}) + retryCount);
        if (retryCount < MAX_RETRY) {
            retryCount++;
            initSdk(activity);
        } else {
            // Reached only after MAX_RETRY re-inits, instead of another initSdk call. The three
            // decoded strings and false are handed to AppHelper unchanged.
            AppHelper.showActivityUpdateDialog(
                    decrypt_string.decrypt(new int[]{35046,120804,120542,73215,66313}),
                    decrypt_string.decrypt(new int[]{34007,121512,118941,120522,122140,120769,120109,70094,117329,97243,69408,130233,69491,129926,129547,128609,124118,123640,119025,126900,121583,111829}),
                    decrypt_string.decrypt(new int[]{22549,77808,116806,71315}),
                    false
            );
            // Resetting here means the next failing load starts a fresh cycle of up to three
            // re-inits before the dialog can appear again.
            retryCount = 0;
        }
    }

    /**
     * Fills the three configuration fields from the ParamMap, using whatever defaults ParamMap
     * returns for missing keys. It then logs the id and token it read. It must run before initSdk,
     * which reads these fields.
     */
    private void loadConfig(ParamMap params) {
        debug = params.getBoolean(decrypt_string.decrypt(new int[]{60512,35,55,50,40,63,36,37,34,53,39,63,45,47,36,37,51}));
        appId = params.getString(decrypt_string.decrypt(new int[]{49319,255,206,198,200,234,206,248,230,227,248,230,247,247,238,227}));
        appToken = params.getString(decrypt_string.decrypt(new int[]{45021,133,180,188,178,144,180,130,156,153,130,156,141,141,147,156,144,152}));

        DebugLog.getInstance().debug(
                decrypt_string.decrypt(new int[]{56314,155,138,138,179,158,74977}) + appId
                        + decrypt_string.decrypt(new int[]{38954,6,75,90,90,100,75,71,79,16}) + appToken
        );
    }

    /**
     * Static so the anonymous lifecycle callbacks can set the field through MiMoAdManager.this. It
     * returns the activity just stored.
     */
    public static Activity setActivity(MiMoAdManager miMoAdManager, Activity activity1) {
        return miMoAdManager.activity = activity1;
    }

    /**
     * The order matters: loadConfig must fill appId, appToken and debug before initSdk hands them
     * to the SDK.
     */
    public void init(Activity activity2, ParamMap params) {
        loadConfig(params);
        initSdk(activity2);
    }


    /**
     * Starts the SDK with the application context of the given activity and registers lifecycle
     * callbacks on SdkManager's application. Each call, including every retry from scheduleRetry,
     * registers one more set of callbacks.
     */
    public void initSdk(Activity activity) {
        DebugLog.getInstance().warn(decrypt_string.decrypt(new int[]{23583,65552,73836,78399,117836,66144,67669,76,91,84,77399,80691,63,37,63,45,49,45,49,45,49,41,49,40}));
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{36490,227,228,227,254,217,206,193,170,167,167,180,170,233,229,228,254,239,242,254,176}) + activity);
        // Status 0 marks init as pending. Because isSdkReady needs a value of at least 2, every
        // load call made before onSuccess fails its readiness check.
        AdConstants.currentStatus = 0;
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{11520,105,110,105,116,32,45,45,62,32,97,112,112,73,100,58}) + appId);
        MiMoNewSdk.init(
                activity.getApplicationContext(),
                appId,
                appToken,
                new MIMOAdSdkConfig.Builder().setDebug(debug).build(),
                new IMediationConfigInitListener() {

                    @Override
                    public void onFailed(int code) {
                        DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{30574,72014,124733,76049,74532,61,42,37,75123,77477,74872,77407,129611,66,11,28,28,1,28,45,1,10,11,84}) + code);
                        // Status 1 still fails isSdkReady. AdManager2 is told about the failure
                        // with result 1 and the message plus the SDK's error code.
                        AdConstants.currentStatus = 1;
                        AdManager2.getInstance().onAdResult(1, decrypt_string.decrypt(new int[]{30574,72014,124733,76049,74532,61,42,37,75123,77477,74872,77407,129611,66,11,28,28,1,28,45,1,10,11,84})  + code);
                    }

                    @Override
                    public void onSuccess() {
                        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{37350,131014,65973,118681,116140,181,162,173,115707,116781,115440,127990,115577}));
                        // Status 2 is the only value set here that passes isSdkReady. AdManager2
                        // gets result 2.
                        AdConstants.currentStatus = 2;
                        AdManager2.getInstance().onAdResult(2, decrypt_string.decrypt(new int[]{45023,115199,81804,140,155,148,130498,128532,130249,118223,130368}));
                    }
                }
        );


        // The callbacks are registered on the application object from SdkManager, not on the
        // activity passed to initSdk, so they see every activity in the process.
        SdkManager.getInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creation and resume both overwrite the stored activity, so getActivity returns
                // whichever of these two events happened last.
                setActivity(MiMoAdManager.this, activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setActivity(MiMoAdManager.this, activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

    }

    /**
     * Dispatches on the listener's runtime type and checks AdListener first. A listener that is
     * none of the three types, or null, gets no callback, because instanceof is false for null.
     */
    private void notifyFailed(Object listener, int code, String msg) {
        if (listener instanceof AdListener) {
            ((AdListener) listener).onFailed(code, msg);
        } else if (listener instanceof RewardAdListener) {
            ((RewardAdListener) listener).onFailed(code, msg);
        } else if (listener instanceof NativeAdListener2) {
            ((NativeAdListener2) listener).onFailed(code, msg);
        }
    }

    /**
     * Returns false and notifies the listener if the SDK is not ready, in which case it also
     * triggers a retry, or if the network is down, in which case it does not retry. Both failures
     * reuse the caller's errorCode.
     */
    private boolean checkPrerequisites(Activity activity, int errorCode, Object listener) {
        if (!isSdkReady()) {
            String msg = decrypt_string.decrypt(new int[]{38513,129105,67106,116750,115259,34,53,58,117355,127323,115820,118714,116071});
            DebugLog.getInstance().error(msg);
            notifyFailed(listener, errorCode, msg);
            scheduleRetry(activity);
            return false;
        }
        // The network check is skipped when errorCode is 9996. So a caller passing 9996 with the
        // SDK ready always gets true, while 9994 on a device with no network gets false.
        if (errorCode != 9996 && !DeviceInfo.isNetworkAvailable(activity)) {
            String msg = decrypt_string.decrypt(new int[]{37563,118248,114934,126442,126055,122038,115028,124819});
            DebugLog.getInstance().error(msg);
            notifyFailed(listener, errorCode, msg);
            return false;
        }
        return true;
    }

    /**
     * True only once onSuccess has set 2. Pending (0) and failed (1) both return false.
     */
    public static boolean isSdkReady() {
        return AdConstants.currentStatus >= 2;
    }


    /**
     * Records the request and scene before the readiness check, so even a failing call leaves a
     * record, and a failure adds a second record. A ready request is routed by priority first,
     * then by scene.
     */
    public void loadBoundFeedAd(AdViewBinder adViewBinder, Activity activity,  AdRequestConfig request, NativeAdListener2 listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{50255,60,39,32,56,1,46,59,38,57,42,14,43,111,98,98,113,111,14,11,16,28,27,14,27,26,28,111,117,111}) + AdConstants.currentStatus);
        String modeInfo = decrypt_string.decrypt(new int[]{18945,53,94,71252,78651,115687,72144,94}) + request.getPosCode();
        String callId   = decrypt_string.decrypt(new int[]{12294});
        ClickHelper.reportAdClick(request, modeInfo, callId);
        AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{142,209,100712,86879}), callId);

        if (!isSdkReady()) {
            String errorMsg = decrypt_string.decrypt(new int[]{12719,89999,107004,94160,91621,252,235,228,93621,87685,91058,92260,90809});
            ClickHelper.reportAdClick(request, decrypt_string.decrypt(new int[]{15897,47,70,90700,83747,91944,111420,70}) + request.getPosCode(), errorMsg);
            AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{9467,164,96430,89537,97738,109022}), decrypt_string.decrypt(new int[]{53698,250}));
            DebugLog.getInstance().error(errorMsg);
            // The listener fails with 9996 before the retry starts, so a retry that succeeds does
            // not redeliver this request.
            listener.onFailed(9996, errorMsg);
            scheduleRetry(activity);
            return;
        }
        // Priority 8 takes precedence. Such requests go to TemplateAdWindow even when their scene
        // is a banner.
        if (request.getPriority() == 8) {
            TemplateAdWindow.getInstance().bind(adViewBinder, activity, request, listener);
        } else if (AdManager2.getInstance().parseAdScene(request.getTitle()).equalsIgnoreCase(AdScene.BANNER.name())) {
            TemplateAdShower.getInstance().showTemplateAd(adViewBinder, activity, request, listener);
        } else {
            TemplateAdManager.getInstance().bindTemplateAd(adViewBinder, activity, request, listener);
        }
    }


    /**
     * Uses AdStrategyManager.recordRequest instead of ClickHelper, with a strategy id that is sent
     * again with the failure record. Its failure code, 9996, matches the bound-feed, reward,
     * splash and draw paths.
     */
    public void loadBannerAd(Activity activity,  AdRequestConfig request, ViewGroup adContainer, AdListener listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{63372,255,228,227,251,206,237,226,226,233,254,205,232,172,161,161,178,172,205,200,211,223,216,205,216,217,223,172,182,172}) + AdConstants.currentStatus);

        AdStrategyManager strategyManager = AdStrategyManager.getInstance();
        String modeInfo = decrypt_string.decrypt(new int[]{4555,255,148,85406,92401,104493,82458,148}) + request.getPosCode();
        String callId   = decrypt_string.decrypt(new int[]{25063});
        String strategyId = decrypt_string.decrypt(new int[]{42779,129380,127825,68,121,122,117,117,126,105});

        strategyManager.recordRequest(request, modeInfo, callId, strategyId);
        AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{49383,184,84225,103222}), callId);

        if (!isSdkReady()) {
            String errorMsg = decrypt_string.decrypt(new int[]{19743,74559,122188,70496,72021,76,91,84,69893,76341,73474,70868,73225});
            DebugLog.getInstance().error(errorMsg);
            AdStrategyManager.getInstance().recordRequest(
                    request,
                    decrypt_string.decrypt(new int[]{59517,75,34,111656,102727,110924,91480,34}) + request.getPosCode(),
                    errorMsg,
                    strategyId
            );
            AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{24772,155,81041,72190,80373,126433}), decrypt_string.decrypt(new int[]{40132,252}));

            listener.onFailed(9996, errorMsg);
            scheduleRetry(activity);
            return;
        }
        // Reached only when the SDK is ready. The container is passed to BannerAdManager, which is
        // expected to place the view inside it.
        BannerAdManager.getInstance().loadBanner(activity, adContainer, request, listener);
    }

    /**
     * The only bookkeeping is a ClickHelper report; no scene value is saved. On failure the
     * listener gets 9994 rather than the 9996 used by the banner path.
     */
    public void loadFeedAd(Activity activity,  AdRequestConfig request, NativeAdListener2 listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{9729,109,110,96,101,79,96,117,104,119,100,64,101,33,44,44,63,33,64,69,94,82,85,64,85,84,82,33,59,33}) + AdConstants.currentStatus);
        ClickHelper.reportAdClick(request, decrypt_string.decrypt(new int[]{37978,107,5,73645,129048,116619,71981,5}) + request.getPosCode(), decrypt_string.decrypt(new int[]{29219}));
        if (!isSdkReady()) {
            String errorMsg = decrypt_string.decrypt(new int[]{32351,69759,126476,73760,76309,12,27,20,74309,72053,76866,75668,77129});
            DebugLog.getInstance().error(errorMsg);
            ClickHelper.reportAdClick(request, decrypt_string.decrypt(new int[]{52966,213,185,83217,107172,104407,82883,185}) + request.getPosCode(), errorMsg);
            listener.onFailed(9994, errorMsg);
            scheduleRetry(activity);
            return;
        }
        // Priority 8 again selects TemplateAdWindow. Every other request goes to
        // TemplateAdManager, with no banner-scene branch as in loadBoundFeedAd.
        if (request.getPriority() == 8) {
            TemplateAdWindow.getInstance().load(activity, request, listener);
        } else {
            TemplateAdManager.getInstance().loadTemplateAd(activity, request, listener);
        }
    }


    /**
     * Only the FullScreenInterstitial is destroyed. feedAdLoader and the lifecycle callbacks
     * registered in initSdk stay in place.
     */
    public void release() {
        if (rewardAdLoader != null) {
            rewardAdLoader.destroy();
        }
    }

    /**
     * Reports through reportAdClickAlt and saves no scene value. The listener fails with 9994.
     */
    public void loadInterstitialAd(Activity activity,  AdRequestConfig request, AdListener listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{42474,134,133,139,142,163,132,158,143,152,153,158,131,158,131,139,134,171,142,202,199,199,212,202,171,174,181,185,190,171,190,191,185,202,208,202}) + AdConstants.currentStatus);
        ClickHelper.reportAdClickAlt(request, decrypt_string.decrypt(new int[]{24391,118,24,119984,78597,68758,119344,24}) + request.getPosCode(), decrypt_string.decrypt(new int[]{30966}));
        if (!isSdkReady()) {
            String errorMsg = decrypt_string.decrypt(new int[]{40384,127968,69011,115647,117130,147,132,139,115162,129770,118749,115723,118486});
            DebugLog.getInstance().error(errorMsg);
            ClickHelper.reportAdClickAlt(request, decrypt_string.decrypt(new int[]{38809,170,198,72814,130011,118440,72380,198}) + request.getPosCode(), errorMsg);
            listener.onFailed(9994, errorMsg);
            scheduleRetry(activity);
            return;
        }
        // Calls load on the shared FullScreenInterstitial. loadRewardAd calls show on the same
        // object, so both paths share its state.
        rewardAdLoader.load(activity, request, listener);
    }
    /**
     * Records the request twice, once through reportAdClickAlt and once as a scene value. On
     * failure it records both again, then fails the listener with 9996.
     */
    public void loadRewardAd(Activity activity,  AdRequestConfig request, AdListener listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{21774,125,102,97,121,71,96,122,107,124,125,122,103,122,103,111,98,79,106,46,35,35,48,46,79,74,81,93,90,79,90,91,93,46,52,46}) + AdConstants.currentStatus);
        ClickHelper.reportAdClickAlt(request, decrypt_string.decrypt(new int[]{51856,164,207,104133,111530,82806,104769,207}) + request.getPosCode(), decrypt_string.decrypt(new int[]{57056}));
        String callId = decrypt_string.decrypt(new int[]{57056});
        AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{26640,79,123382,80833}), callId);
        if (!isSdkReady()) {
            String errorMsg = decrypt_string.decrypt(new int[]{47913,120073,76666,124246,126819,122,109,98,124723,121859,125236,123618,124991});
            DebugLog.getInstance().error(errorMsg);
            ClickHelper.reportAdClickAlt(request, decrypt_string.decrypt(new int[]{23243,253,148,67230,74737,66554,120814,148}) + request.getPosCode(), errorMsg);
            AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{14635,116,91518,81937,90138,111630}),
                    decrypt_string.decrypt(new int[]{65213,133}));

            listener.onFailed(9996, errorMsg);
            scheduleRetry(activity);
            return;
        }
        // A reward request goes to show on the interstitial loader, not to a separate reward
        // loader.
        rewardAdLoader.show(activity, request, listener);
    }


    /**
     * Records the request and scene like loadBannerAd, with its own strategy id. On failure it
     * fails the listener with 9996 and schedules a retry.
     */
    public void loadSplashAd(Activity activity,  AdRequestConfig request, AdListener listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{62739,96,123,124,100,64,99,127,114,96,123,82,119,51,114,119,90,119,102570,109084,51,62,62,45,51,82,87,76,64,71,82,71,70,64,51,41,51}) + AdConstants.currentStatus);
        // 记录请求
        AdStrategyManager strategyManager = AdStrategyManager.getInstance();
        String modeInfo = decrypt_string.decrypt(new int[]{21614,90,49,67643,77140,122248,67519,49}) + request.getPosCode();
        String callId   = decrypt_string.decrypt(new int[]{14986});
        String strategyId = decrypt_string.decrypt(new int[]{13377,82281,87670,30,114,30,92734,90123,30,92993,92174});

        strategyManager.recordRequest(request, modeInfo, callId, strategyId);

        AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()),decrypt_string.decrypt(new int[]{46784,159,81702,124177}), callId);

        if (!isSdkReady()) {
            String msg = decrypt_string.decrypt(new int[]{40617,127113,69370,114902,117475,250,237,226,115379,129411,117940,116578,118207});
            DebugLog.getInstance().error(msg);
            AdStrategyManager.getInstance().recordRequest(
                    request,
                    decrypt_string.decrypt(new int[]{44457,159,246,127484,119955,128152,73868,246}) + request.getPosCode(),
                    msg,
                    strategyId
            );
            AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{2041,166,89004,97987,89800,101084}), decrypt_string.decrypt(new int[]{24822,206}));

            listener.onFailed(9996, msg);
            scheduleRetry(activity);
            return;
        }
        // runOnUiThread moves the work to the main thread, so the fullscreen overlay is created
        // and the splash is shown there whatever thread called loadSplashAd. The activity, request
        // and listener are captured as they were at this call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // attachFullscreenOverlay runs first. The view it returns is the container
                // SplashAdManager draws into.
                SplashAdManager.getInstance().showSplashAd(activity, EnvironmentGuard.attachFullscreenOverlay(activity), request, listener);
            }
        });

    }

    /**
     * Records through recordRequest but saves no scene value, and fails the AdEventListener with
     * 9994. This is the only load method that takes an AdEventListener.
     */
    public void loadNativeFeedAd(Activity activity,  AdRequestConfig request, AdEventListener adEventListener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{61367,219,216,214,211,229,210,192,214,197,211,225,222,211,210,216,246,211,151,154,154,137,151,246,243,232,228,227,246,227,226,228,151,141,151}) + AdConstants.currentStatus);
        AdStrategyManager strategyManager = AdStrategyManager.getInstance();
        String modeInfo   = decrypt_string.decrypt(new int[]{14783,142,224,111176,87549,92782,111816,224}) + request.getPosCode();
        String callId     = decrypt_string.decrypt(new int[]{14949});
        String strategyId = decrypt_string.decrypt(new int[]{1078,88649,86140,105,93174,87687});
        // 记录请求
        strategyManager.recordRequest(request, modeInfo, callId, strategyId);
        if (!isSdkReady()) {
            String msg = decrypt_string.decrypt(new int[]{65396,102740,93991,106763,109374,39,48,63,107374,104542,109929,108223,109666});
            AdStrategyManager.getInstance().recordRequest(
                    request,
                    decrypt_string.decrypt(new int[]{62727,52,88,98032,104773,109622,96290,88}) + request.getPosCode(),
                    msg,
                    strategyId
            );
            DebugLog.getInstance().error(msg);
            adEventListener.onFailed(9994, msg);
            scheduleRetry(activity);
            return;
        }

        // loadAd on feedAdLoader. loadDrawAd uses showAd on the same loader.
        feedAdLoader.loadAd(activity,request, adEventListener);
    }
    /**
     * Takes a RewardAdListener and records both a request and a scene value. Failures use code
     * 9996 before the retry.
     */
    public void loadDrawAd(Activity activity,  AdRequestConfig request, RewardAdListener listener) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{27897,138,145,150,142,171,156,142,152,139,157,175,144,157,156,150,184,157,217,212,212,199,217,184,189,166,170,173,184,173,172,170,217,195,217}) + AdConstants.currentStatus);

        AdStrategyManager strategyManager = AdStrategyManager.getInstance();
        String modeInfo   = decrypt_string.decrypt(new int[]{59318,130,233,113635,106124,93776,111719,233}) + request.getPosCode();
        String callId     = decrypt_string.decrypt(new int[]{47934});
        String strategyId = decrypt_string.decrypt(new int[]{52467,103052,104633,172,107315,106050});
        strategyManager.recordRequest(request, modeInfo, callId, strategyId);

        AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{18805,42,114835,72356}), callId);

        if (!isSdkReady()) {
            String msg = decrypt_string.decrypt(new int[]{12908,89164,107071,93203,91686,63,40,39,93814,87366,90225,93095,90490});
            DebugLog.getInstance().error(msg);
            AdStrategyManager.getInstance().recordRequest(
                    request,
                    decrypt_string.decrypt(new int[]{11837,11,98,94824,87815,96012,107288,98}) + request.getPosCode(),
                    msg,
                    strategyId
            );

            AdStrategyManager.getInstance().saveSceneValue(AdManager2.getInstance().parseAdScene(request.getTitle()), decrypt_string.decrypt(new int[]{40893,226,115688,124551,116364,70296}), decrypt_string.decrypt(new int[]{44744,240}));

            listener.onFailed(9996, msg);
            scheduleRetry(activity);
            return;
        }
        // The ready path only calls showAd. Whether an ad must already be loaded through
        // loadNativeFeedAd depends on RewardVideoLoader.
        feedAdLoader.showAd(activity, request, listener);
    }


    /**
     * Returns the activity tracked by the lifecycle callbacks, not the one passed to init. It is
     * null if no activity has been created or resumed since initSdk registered them.
     */
    public Activity getActivity() {
        return activity;
    }
}
