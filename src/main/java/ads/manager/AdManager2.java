package ads.manager;

import ads.callback.ActionListener;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdPreloader;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdListener2;
import ads.callback.ReportCallback;
import ads.callback.RewardAdListener;
import ad.strategy.cache.AdLoadManager;
import ad.strategy.cache.AdViewBinder;
import ad.strategy.cache.RotatingStrings;
import app.ad.AdSdkConfig;
import app.device.info.ParamMap;
import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.device.info.SettingsManager;
import app.permission.flow.PermissionHelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldevel.bx.AdScene;
import com.soldevel.bx.AdStrategyData;

/**
 * The app's ad front: keeps the ad configuration and the current activity, starts the ad SDK
 * through the channel's ad plugin and takes every ad request of the game (splash, scene ads,
 * interstitial, native, reward). Core part: configuration, activity and lifecycle; the ad calls
 * answer "no ad" until the ad plugin serves them. It is also the splash's preloader.
 */
public class AdManager2 implements AdPreloader {

    /** Code given to a listener when no ad can be served. */
    public static final int CODE_NO_AD = 9999;

    private static volatile AdManager2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity currentActivity;
    private ActionListener actionListener;
    private ReportCallback reportCallback;
    private Object adPlugin;
    private boolean sdkStarted;

    private String sdkVersion = "";
    private String appChannel = "";
    private String appKey = "";
    private String adConfigValue = "";
    private String adSceneKey = "";
    private boolean switchOn;
    private boolean adEnabled;
    private int configMode;
    private String bannerScene;
    private AdListener bannerListener;
    private FrameLayout bannerHolder;

    /**
     * Starts from the SDK configuration loaded at the application's start, so the splash reads the
     * debug switch before it hands the configuration over again.
     */
    private AdManager2() {
        setConfig(SdkManager.getInstance().getStorage());
    }

    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }

    // ---- configuration ----

    /**
     * Reads the ad settings from the SDK configuration; the ad strategy (its JSON form) goes to
     * AdStrategyManager.
     */
    public void setConfig(ParamMap config) {
        if (config == null) {
            return;
        }
        sdkVersion = config.getString("crashAppId");
        appChannel = config.getString("tdAppChannel");
        appKey = config.getString("tdAppKey");
        adConfigValue = config.getString("umAppKey");
        adSceneKey = config.getString("adSceneKey");
        switchOn = config.getBoolean("debug");
        adEnabled = config.getBoolean("adBlackList");
        configMode = config.getInt("policyGravity", 0);
        AdStrategyManager.getInstance().setStrategyJson(config.getString("adStrategy"));
    }

    /** Crash reporter app id; empty when crash reporting is off. */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /** Analytics channel; empty when that analytics is off. */
    public String getAppChannel() {
        return appChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The other analytics SDK's key; empty when it is off. */
    public String getAdConfigValue() {
        return adConfigValue;
    }

    public String getAdSceneKey() {
        return adSceneKey;
    }

    /** Debug switch: turns on debug logging. */
    public boolean isSwitchOn() {
        return switchOn;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    /** Where the policy window sits (1 to 9), 0 for the default place. */
    public int getConfigMode() {
        return configMode;
    }

    public AdPreloader getEventListener() {
        return this;
    }

    /**
     * Preloads the strategy's ads on the current activity (the splash, once the user agreed).
     */
    @Override
    public void preload() {
        AdLoadManager.preloadAds(currentActivity);
    }

    // ---- activity ----

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onActivityResumedHook(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityLaunched(Activity activity) {
        this.currentActivity = activity;
    }

    // ---- start ----

    /**
     * Starts the ad side for the splash: makes the channel's ad plugin, then lets the splash go
     * on (onAction).
     */
    public void initAd(Activity activity, ActionListener listener, ReportCallback callback) {
        this.currentActivity = activity;
        this.actionListener = listener;
        this.reportCallback = callback;
        initSdk();
        if (listener != null) {
            listener.onAction();
        }
    }

    /**
     * Makes the ad plugin once (the channel's ad adapter, SettingsManager type 7).
     */
    public void initSdk() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        adPlugin = SettingsManager.getInstance().createInstance(SettingsManager.TYPE_AD);
        if (adPlugin == null) {
            adPlugin = newAdPlugin(currentActivity);
        }
        PayLogger.getInstance().debug("ad plugin: " + adPlugin);
    }

    // ---- ad requests ----

    public void showSplash(Activity activity, String scene, AdListener listener) {
        currentActivity = activity;
        AdSdkConfig adapter = adAdapter();
        if (adapter == null || activity == null) {
            noAd(listener, scene);
            return;
        }
        adapter.showSplashAd(activity, requestFor(scene), listener);
    }

    /**
     * Shows the ad of a game scene through the ad plugin: the banner scene as a banner at the
     * bottom, a reward slot (type 3) as a reward video, native slots (6 to 8) as native ads, any
     * other as an interstitial.
     */
    public void loadAdForScene(Activity activity, String scene, AdListener listener) {
        AdSdkConfig adapter = adAdapter();
        if (adapter == null || activity == null) {
            noAd(listener, scene);
            return;
        }
        AdRequestConfig config = requestFor(scene);
        if (parseAdScene(scene).equalsIgnoreCase(AdScene.BANNER.name())) {
            bannerScene = scene;
            bannerListener = listener;
            adapter.showBannerAd(activity, config, bannerContainer(activity), listener);
            return;
        }
        switch (config.getPriority()) {
            case 3:
                adapter.showRewardVideoAd(activity, config, rewardListener(listener));
                break;
            case 6:
            case 7:
            case 8:
                adapter.showNativeAd(new AdViewBinder(), activity, config, nativeListener(listener));
                break;
            default:
                adapter.showInterstitialAd(activity, config, listener);
                break;
        }
    }

    public void scheduleAd(final Activity activity, final String scene, long delayMs, final AdListener listener) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAdForScene(activity, scene, listener);
            }
        }, Math.max(0, delayMs));
    }

    public void loadInterstitialAd(Activity activity, AdRequestConfig config, AdListener listener) {
        AdSdkConfig adapter = adAdapter();
        if (adapter == null || activity == null || config == null) {
            noAd(listener, config == null ? null : config.getPosCode());
            return;
        }
        adapter.loadInterstitialAd(activity, config, listener);
    }

    public void loadNativeAd(Activity activity, AdRequestConfig config, NativeAdListener2 listener) {
        AdSdkConfig adapter = adAdapter();
        if (adapter == null || activity == null || config == null) {
            noAd(listener, config == null ? null : config.getPosCode());
            return;
        }
        adapter.loadNativeAd(activity, config, listener);
    }

    public void loadRewardVideoAd(Activity activity, AdRequestConfig config, AdEventListener listener) {
        AdSdkConfig adapter = adAdapter();
        if (adapter == null || activity == null || config == null) {
            if (listener != null) {
                listener.onFailed(CODE_NO_AD, "no ad");
            }
            return;
        }
        adapter.loadRewardVideoAd(activity, config, listener);
    }

    /**
     * The ad plugin when it serves the adapter contract, else null (no ad).
     */
    private AdSdkConfig adAdapter() {
        if (adPlugin == null && sdkStarted) {
            adPlugin = newAdPlugin(currentActivity);
        }
        return adPlugin instanceof AdSdkConfig ? (AdSdkConfig) adPlugin : null;
    }

    /**
     * Makes the channel's ad adapter for the activity that starts the ads (the splash), before the
     * SDK has a game activity of its own; null without an activity or an adapter class.
     */
    private static Object newAdPlugin(Activity activity) {
        String className = SettingsManager.getInstance().getPluginClass(SettingsManager.TYPE_AD);
        if (activity == null || className == null) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (Throwable e) {
            PayLogger.getInstance().error("ad plugin " + className + " not available: " + e);
            return null;
        }
    }

    /**
     * The request of a scene: the scene as title and, when the strategy has a slot for the
     * scene, its type and its current position code; else the scene itself stands as the code.
     */
    private AdRequestConfig requestFor(String scene) {
        AdRequestConfig config = new AdRequestConfig();
        config.setTitle(scene);
        config.setPosCode(scene);
        AdStrategyData strategy = AdStrategyManager.getInstance().loadStrategy();
        if (strategy != null && strategy.getSlt() != null) {
            for (AdStrategyData.SltItem item : strategy.getSlt()) {
                if (item.getEt() != null && item.getEt().contains(scene)) {
                    config.setPriority(item.getStp());
                    String code = RotatingStrings.getInstance().getCurrent(item.getSid());
                    if (code != null) {
                        config.setPosCode(code);
                    }
                    break;
                }
            }
        }
        return config;
    }

    /**
     * The strip at the bottom of the activity that banners go in, made once per activity.
     */
    private ViewGroup bannerContainer(Activity activity) {
        if (bannerHolder == null || bannerHolder.getContext() != activity) {
            bannerHolder = new FrameLayout(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerHolder, params);
        }
        return bannerHolder;
    }

    private static RewardAdListener rewardListener(final AdListener listener) {
        if (listener instanceof RewardAdListener) {
            return (RewardAdListener) listener;
        }
        return (RewardAdListener) java.lang.reflect.Proxy.newProxyInstance(
                RewardAdListener.class.getClassLoader(), new Class<?>[]{RewardAdListener.class},
                forwarder(listener));
    }

    private static NativeAdListener2 nativeListener(final AdListener listener) {
        if (listener instanceof NativeAdListener2) {
            return (NativeAdListener2) listener;
        }
        return (NativeAdListener2) java.lang.reflect.Proxy.newProxyInstance(
                NativeAdListener2.class.getClassLoader(), new Class<?>[]{NativeAdListener2.class},
                forwarder(listener));
    }

    /**
     * Hands every callback on to the scene's listener (both listener types only re-declare the
     * AdListener calls).
     */
    private static java.lang.reflect.InvocationHandler forwarder(final AdListener listener) {
        return new java.lang.reflect.InvocationHandler() {
            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                if (listener == null) {
                    return null;
                }
                return AdListener.class.getMethod(method.getName(), method.getParameterTypes()).invoke(listener, args);
            }
        };
    }

    private void noAd(AdListener listener, String scene) {
        PayLogger.getInstance().debug("no ad for " + scene);
        if (listener != null) {
            listener.onFailed(CODE_NO_AD, "no ad");
        }
    }

    /**
     * The ad SDK's start result: 2 started, 1 failed. Once started, the strategy's ads are
     * preloaded (on the next main-loop turn, after the adapter that started the SDK is in place).
     */
    public void onAdResult(int code, String message) {
        PayLogger.getInstance().debug("ad sdk result " + code + ": " + message);
        if (code == 2) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AdLoadManager.preloadAds(currentActivity);
                }
            });
        }
    }

    /**
     * The scene part of a placement title ("SCENE" or "SCENE_name"), upper case.
     */
    public String parseAdScene(String title) {
        if (title == null) {
            return "";
        }
        int cut = title.indexOf('_');
        return (cut > 0 ? title.substring(0, cut) : title).toUpperCase();
    }

    // ---- game screen lifecycle ----
    // The game screen's resume, pause, stop and touch hooks: nothing on the ad side waits on them.

    public void onActivityResumed() {
    }

    /**
     * Loads the banner scene's ad again, when a banner has been asked for.
     */
    public void refreshBanner() {
        if (bannerScene != null && currentActivity != null) {
            loadAdForScene(currentActivity, bannerScene, bannerListener);
        }
    }

    public void onPause() {
    }

    public void onActivityStopped() {
    }

    public void onUserInteraction() {
    }

    public void onDestroy() {
        currentActivity = null;
    }

    /**
     * Permission answers for the splash go to PermissionHelper, which keeps only its own.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(currentActivity, requestCode, permissions, grantResults);
    }
}
