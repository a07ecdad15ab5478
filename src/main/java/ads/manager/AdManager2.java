package ads.manager;

import ads.callback.ActionListener;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdPreloader;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdListener2;
import ads.callback.ReportCallback;
import app.device.info.ParamMap;
import app.device.info.PayLogger;
import app.device.info.SettingsManager;
import app.permission.flow.PermissionHelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's ad front: keeps the ad configuration and the current activity, starts the ad SDK
 * through the channel's ad plugin and takes every ad request of the game (splash, scene ads,
 * interstitial, native, reward). Core part: configuration, activity and lifecycle; the ad calls
 * answer "no ad" until the ad plugin serves them.
 */
public class AdManager2 {

    /** Code given to a listener when no ad can be served. */
    public static final int CODE_NO_AD = 9999;

    private static volatile AdManager2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity currentActivity;
    private AdPreloader eventListener;
    private ActionListener actionListener;
    private ReportCallback reportCallback;
    private Object adPlugin;
    private boolean sdkStarted;
    private boolean inForeground;
    private long lastInteraction;

    private String sdkVersion = "";
    private String appChannel = "";
    private String appKey = "";
    private String adConfigValue = "";
    private String adSceneKey = "";
    private boolean switchOn;
    private boolean adEnabled;
    private int configMode;

    private AdManager2() {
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
     * Reads the ad settings from the SDK configuration.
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
        return eventListener;
    }

    public void setEventListener(AdPreloader preloader) {
        this.eventListener = preloader;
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
        inForeground = true;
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
        PayLogger.getInstance().debug("ad plugin: " + adPlugin);
    }

    public boolean isSdkStarted() {
        return sdkStarted;
    }

    public Object getAdPlugin() {
        return adPlugin;
    }

    // ---- ad requests ----

    public void showSplash(Activity activity, String scene, AdListener listener) {
        currentActivity = activity;
        noAd(listener, scene);
    }

    public void loadAdForScene(Activity activity, String scene, AdListener listener) {
        noAd(listener, scene);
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
        noAd(listener, config == null ? null : config.getPosCode());
    }

    public void loadNativeAd(Activity activity, AdRequestConfig config, NativeAdListener2 listener) {
        noAd(listener, config == null ? null : config.getPosCode());
    }

    public void loadRewardVideoAd(Activity activity, AdRequestConfig config, AdEventListener listener) {
        if (listener != null) {
            listener.onFailed(CODE_NO_AD, "no ad");
        }
    }

    private void noAd(AdListener listener, String scene) {
        PayLogger.getInstance().debug("no ad for " + scene);
        if (listener != null) {
            listener.onFailed(CODE_NO_AD, "no ad");
        }
    }

    /**
     * The ad SDK's start result: 1 started, 2 failed.
     */
    public void onAdResult(int code, String message) {
        PayLogger.getInstance().debug("ad sdk result " + code + ": " + message);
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

    public void onActivityResumed() {
        inForeground = true;
    }

    public void refreshBanner() {
    }

    public void onPause() {
        inForeground = false;
    }

    public void onActivityStopped() {
        inForeground = false;
    }

    public void onUserInteraction() {
        lastInteraction = System.currentTimeMillis();
    }

    public long getLastInteraction() {
        return lastInteraction;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void onDestroy() {
        inForeground = false;
        currentActivity = null;
    }

    /**
     * Permission answers for the splash go to PermissionHelper, which keeps only its own.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(currentActivity, requestCode, permissions, grantResults);
    }
}
