/*
 * Loads one splash ad's material into a TsView and wires its show, click, skip and countdown
 * handling, then can swap the TsView for a card view built by SplashViewFactory. loadAd stores the
 * request data and calls initSplashView, which builds the view and calls setupViews; the EmptyView
 * added there fires onShow, which reports the show, binds the layout and starts the countdown. A
 * skip or a finished countdown calls showAdView, which picks the timer-backed card or the fallback
 * renderer. attachSplashView then puts the card in the TsView's place and drives a main-thread
 * tick loop through handleMessage that ends in releaseResources. Many plain flags and the atomics
 * detached and pendingClose are shared across these callbacks and decide which steps may still
 * run.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.api.model.base.AdBidInfo;
import com.bytedance.sdk.openadsdk.api.model.listener.AdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.listener.MediaCallback;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.click.ClickManagerBase;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashAdTimer;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashDisplayHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashFallbackRenderer;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashFlags;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashViewFactory;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashLoadListener;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashBaseInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashSlotLoader;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.bytedance.sdk.openadsdk.core.device.TrackingHelper;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.download.app.callback.PlayCallback;
import com.bytedance.sdk.openadsdk.core.download.app.state.PreloadState;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.global.GlobalSettings;
import com.bytedance.sdk.openadsdk.core.config.LogManager;
import com.bytedance.sdk.openadsdk.entity.ImageInfo;
import com.bytedance.sdk.openadsdk.core.prefetch.PrefetchManager;
import com.bytedance.sdk.openadsdk.core.pm.AdDownloadManager.ProgressStats;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.playback.AbstractVideoPlayer;
import com.bytedance.sdk.openadsdk.external.ad.splash.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.external.ad.splash.listener.CloseCallback;
import com.bytedance.sdk.openadsdk.external.ad.splash.listener.InteractListener;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.bridge.ad.splash.manager.MediationManager;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ad object handed to the host and also as the main-looper message callback and the
 * TsView attach listener.
 */
public class SplashAdController extends AdBidInfo implements MessageHandler.Callback, TsView.SplashListener {
    /**
     * One class-wide store shared by every instance; logAndVerify writes a package name into it
     * and verifyAndReport reads one back under a key that ends with the ad category.
     */
    private static KeyValueStore logger = StorageFactory.get(decrypt_string.decrypt(new int[]{37316, 176, 176, 155,
            169, 165, 176, 161, 182, 173, 165, 168, 137, 161, 176, 165}));

    @Override
    public int getInteractionType() {
        // Returns -1 until loadAd has set the material.
        AdInfo ad = this.adModel2;
        if (ad == null) {
            return -1;
        }
        return ad.getInteractionType();
    }

    @Override
    public int[] getCardSize() {
        // Passes adModel2 straight through, so a call before loadAd hands AdConfig a null model.
        return AdConfig.getDimensions(this.adModel2);
    }

    /**
     * Reports a timestamped event each time the app goes to the background or comes back to the
     * foreground. registerCloseListener installs it after a show, and clearAdCallbacks removes it.
     */
    public static class AdStateReporter implements ActivityLifecycleTracker.ForegroundListener {
        public AdInfo adModel;

        public AdStateReporter(AdInfo ad) {
            this.adModel = ad;
        }

        @Override
        public void onBackground() {
            AdEventReporter.reportTime(adModel,
                    decrypt_string.decrypt(new int[]{52831, 44, 47, 51, 62, 44, 55, 0, 62, 59}),
                    decrypt_string.decrypt(new int[]{52592, 3, 0, 28, 17, 3, 24, 47, 21, 30, 4, 21, 2, 47, 18, 17, 19,
                            27, 23, 2, 31, 5, 30, 20}), System.currentTimeMillis());
        }

        @Override
        public void onForeground() {
            AdEventReporter.reportTime(adModel,
                    decrypt_string.decrypt(new int[]{1398, 5, 6, 26, 23, 5, 30, 41, 23, 18}),
                    decrypt_string.decrypt(new int[]{37144, 107, 104, 116, 121, 107, 112, 71, 125, 118, 108, 125, 106,
                            71, 126, 119, 106, 125, 127, 106, 119, 109, 118, 124}), System.currentTimeMillis());
        }
    }

    /**
     * Lets the host follow the show, the pause, resume and finish of the countdown, and skip
     * presses; every call site checks callback for null first.
     */
    public interface SplashEventCallback {
        void onCountdownResume();

        void onAdShow();

        void onCountdownPaused();

        void onCountdownFinish();

        void onSkipClick();
    }

    public SplashSlotLoader splashLoader;
    private AdRequest adSlot;
    public SplashEventCallback callback;
    public ClickManagerBase clickManager;
    private Context context;
    public AdClickHandler renderer;
    public SplashAdInfo stateTracker;
    /**
     * Set by hideSkipIcon; while true, neither countdown registration method attaches a listener
     * or starts the countdown.
     */
    private boolean skipped;
    /**
     * Read by canShowSplashAd; when true, showAdView cannot take the timer-backed path.
     */
    public boolean blocked;
    private InteractListener interactionListener;
    /**
     * Set once attachSplashView passes its checks. releaseResources does real cleanup only after
     * this is true.
     */
    private boolean viewAttached;
    private Activity activity;
    public ImageInfo adExtra;
    private String slotId;
    /**
     * Set by the render callback's onClose and cleared by showAdView. While true, message 2 skips
     * its close report.
     */
    private boolean loaded;
    public TsView splashView;
    public SplashAdData splashData;
    public View.OnTouchListener slideTouchListener;
    public NativeVideoPlayer videoPlayer;
    public CloseCallback closeCallback;
    private ImageInfo clickInfo;
    public SoftReference<MediaCallback> mediaCallback;
    /**
     * Set when showAdView picks a render path. attachSplashView, getCardView and getSplashCardView
     * do nothing useful until it is true.
     */
    public boolean viewReady;
    public boolean videoEnabled;
    private SplashLoadListener<SplashAdResult, SplashAdInfo> loadCallback;
    private AdEventListener adEventListener;
    private SplashViewFactory splashFactory;
    private float touchDownY;
    public AdInfo adModel2;
    private float touchUpY;
    public final Map<String, Object> eventParams = new HashMap<>();
    /**
     * Stays null until setEcpm is called, and is passed as-is to the show report.
     */
    private Double ecpm = null;
    private boolean ecpmReported = false;
    private boolean ecpmInfoReported = false;
    public boolean skipClicked = false;
    /**
     * Stays 3 unless the material supplies a positive countdown; the skip handler sets it to 0.
     */
    private int countDown = 3;
    public int mediaType = -1;
    /**
     * Bound to the main looper with this class as callback, so handleMessage and the posted
     * delayed-show runnable run on the UI thread.
     */
    private final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    public boolean expired = false;
    public boolean skipPressed = false;
    public long showTime = 0L;
    public Map<String, Object> reportExtras = new HashMap<>();
    /**
     * Set true in onShow, the same moment showTime is recorded.
     */
    public AtomicBoolean clicked = new AtomicBoolean(false);
    /**
     * Cleared by releaseResources when the card was never attached, which blocks canShowFallback
     * in direct mode.
     */
    public boolean showAllowed = true;
    public boolean recycleVideo = false;
    private SplashFallbackRenderer fallbackRenderer = new SplashFallbackRenderer();
    private SplashAdTimer splashTimer = new SplashAdTimer();
    private boolean released = false;
    /**
     * Counts one-second ticks (message 1) toward totalSeconds. The render callback resets both
     * values when it gets a positive countdown.
     */
    private long elapsedSeconds = 0L;
    private long totalSeconds = 5L;
    public AtomicBoolean ready = new AtomicBoolean(false);
    public AtomicBoolean shown = new AtomicBoolean(false);
    public AtomicBoolean showSucceeded = new AtomicBoolean(false);
    /**
     * Starts muted; the voice toggle flips it and pushes the new state to the video player.
     */
    private boolean muted = true;
    public AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Set by onShow when no close has come yet. A close that finds it set drops closeCallback at
     * once.
     */
    public AtomicBoolean detached = new AtomicBoolean(false);
    /**
     * Set by a close that came before the show. onShow then drops closeCallback after notifying
     * it, so whichever of show or close comes second clears the callback.
     */
    public AtomicBoolean pendingClose = new AtomicBoolean(false);
    public AtomicBoolean preloaded = new AtomicBoolean(false);

    /**
     * Before the card is attached this only blocks later fallback shows. After attachment it runs
     * once, guarded by released, and frees the timer, fallback renderer, video player, click
     * handler and host activity.
     */
    private void releaseResources() {
        // Cleared on both paths, which undoes the flag the fallback path of showAdView sets.
        setSplashFlag(false);
        if (!viewAttached) {
            showAllowed = false;
            return;
        }

        if (released) return;
        released = true;
        if (splashTimer != null) {
            splashTimer.release();
            splashTimer = null;
        }
        if (fallbackRenderer != null) {
            fallbackRenderer.release();
            fallbackRenderer = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Same second-arrival rule as onShow: if the show already happened the close callback is
        // dropped now, else onShow drops it later.
        if (detached.get()) {
            closeCallback = null;
        } else {
            pendingClose.set(true);
        }
        renderer = null;
        activity = null;
    }

    /**
     * Builds the click handler for this ad, hooks its download events and hands it to the click
     * manager's base handler. Runs on the worker task started from handleClickOnce.
     */
    private void initDownloadHandler(boolean report) {
        renderer = AdClickFactory.create(context, adModel2, slotId);
        registerMediaListener(report);
        if (clickManager != null) {
            clickManager.getComponent(BaseClickHandler.class).setDownloadHandler(renderer);
        }
    }

    /**
     * Despite its name, this sets up the video view: with video enabled, play mode 0 hides the
     * video view (8 is View.GONE); any other mode shows it (0 is View.VISIBLE) and installs the
     * mute toggle.
     */
    private void startCountdownListener() {
        if (videoEnabled && splashView != null) {
            boolean hideVideo = adModel2 != null && adModel2.getVideo() != null && adModel2.getVideo().getPlayMode() == 0;
            if (hideVideo) {
                splashView.setVideoViewVisibility(8);
            } else {
                splashView.setVideoViewVisibility(0);
                splashView.setVoiceViewListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is chosen from the state before the flip below; if muted was
                        // true, the first drawable is shown and muted becomes false.
                        Drawable drawable = muted ?
                                ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{15881, 125, 125, 86, 122, 121, 101, 104, 122, 97, 86, 124, 103, 100, 124, 125, 108})) :
                                ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{19765, 65, 65, 106, 70, 69, 89, 84, 70, 93, 106, 88, 64, 65, 80}));
                        splashView.setVoiceViewImageDrawable(drawable);
                        muted = !muted;
                        NativeVideoPlayer player = videoPlayer;
                        if (player != null) {
                            player.setMute(muted);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns without any callback when either argument is null. On a null ad data or a null
     * loader it fails with error code 3 through loadCallback.
     */
    public void loadAd(SplashLoadParams splashLoadParams, SplashLoadListener<SplashAdResult, SplashAdInfo> loadCallback) {
        if (splashLoadParams == null || loadCallback == null) {
            return;
        }
        // Records preload mode both on this object and on the state tracker passed to the load
        // callback.
        preloaded.set(splashLoadParams.isPreload());
        this.loadCallback = loadCallback;
        stateTracker = new SplashAdInfo();
        stateTracker.setPreload(splashLoadParams.isPreload());
        stateTracker.setRequestInfo(splashLoadParams.getRequestInfo());
        stateTracker.setController(this);
        context = splashLoadParams.getContext();
        slotId = splashLoadParams.getSlotId();
        splashData = splashLoadParams.getAdData();
        SplashSlotLoader loader = splashLoadParams.getSlotLoader();
        // Passing true keeps any loader already set, so a loader installed earlier wins over the
        // one in these params.
        setSplashLoader(loader, true);
        adSlot = splashLoadParams.getAdRequest();
        SplashBaseInfo pq = splashData;
        if (pq == null) {
            stateTracker.setErrorCode(3);
            stateTracker.setErrorMessage(decrypt_string.decrypt(new int[]{62171, 169, 190, 181, 191, 190, 169, 251, 168, 171, 183, 186, 168, 179, 251, 186, 191, 251, 182, 180, 191, 190, 183, 251, 178, 168, 251, 181, 174, 183, 183}));
            loadCallback.onFail(stateTracker);
            return;
        }
        // Checks the field, not the local, so an earlier loader still lets loading go on.
        if (splashLoader == null) {
            stateTracker.setErrorCode(3);
            stateTracker.setErrorMessage(decrypt_string.decrypt(new int[]{42690, 176, 167, 172, 166, 167, 176, 226, 177, 178, 174, 163, 177, 170, 226, 175, 163, 182, 167, 176, 171, 163, 174, 226, 171, 177, 226, 172, 183, 174, 174}));
            loadCallback.onFail(stateTracker);
            return;
        }
        // All later steps read the material through adModel2, so it must be set before the view is
        // built.
        adModel2 = pq.getMaterial();
        initSplashView();

        setSplashFlag(false);
    }

    /**
     * Bit 2 of the feature flags chooses the storage. For example, flags 6 gives 6 & 2 = 2, so the
     * in-memory atomic is used; flags 5 gives 0, so the boolean is written to a key-value store.
     */
    private void setSplashFlag(boolean value) {
        boolean useMemoryFlag = (GlobalSettings.getInstance().getFeatureFlags() & 2) == 2;
        if (useMemoryFlag) {
            SplashFlags.flag.set(value);
        } else {
            KeyValueStore logger = StorageFactory.get(
                    decrypt_string.decrypt(new int[]{40899, 176, 179, 156, 174, 182, 175, 183, 170, 156, 173, 162, 183, 170, 181, 166, 156, 181, 170, 167, 166, 172, 156, 167, 162, 183, 162}));
            if (logger != null) {
                logger.putBoolean(
                        decrypt_string.decrypt(new int[]{24869, 78, 64, 92, 122, 83, 76, 65, 64, 74, 122, 76, 86, 122, 67, 74, 87, 72, 122, 86, 85, 73, 68, 86, 77, 122, 70, 73, 76, 70, 78, 122, 64, 92, 64}),
                        value);
            }
        }
    }

    /**
     * Does nothing unless a render path was chosen, the view, material and factory exist, and no
     * attach has happened yet; the container argument plays no part in where the card goes.
     */
    private void attachSplashView(ViewGroup container) {
        if (!viewReady) {
            return;
        }
        if (splashView == null || adModel2 == null || splashFactory == null) {
            return;
        }
        if (viewAttached) {
            return;
        }
        // The parent is read before anything moves, because the TsView is detached further down.
        ViewParent parent = splashView.getParent();
        // Marked attached before the root null check, so a null card root still counts as an
        // attach and is never retried.
        viewAttached = true;

        ViewGroup splashRoot = splashFactory.getView();
        if (splashRoot == null) {
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.detach();
        }
        // A view may have only one parent, so the card root is taken out of any old container
        // before addView, which would otherwise throw.
        if (splashRoot.getParent() != null) {
            ((ViewGroup) splashRoot.getParent()).removeView(splashRoot);
        }
        // The card takes the TsView's place in the same parent; afterwards splashView is null and
        // later view calls on it are skipped.
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.addView(splashRoot);
            ScreenUtils.removeFromParent(splashView);
            splashView.removeAllViews();
            splashView = null;
        }
        splashRoot.setOnClickListener(null);
        splashRoot.setOnTouchListener(null);
        // On API 19 and below, or when recycleVideo is set, the player is released and the card
        // renders without one.
        if (recycleVideo || Build.VERSION.SDK_INT <= 19) {
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            videoPlayer = null;
        }
        splashFactory.render(clickInfo, videoPlayer, new SplashViewFactory.RenderCallback() {
            @Override
            public Context getActivity() {
                return activity;
            }

            @Override
            public void onCountdown(long l) {
                // Clears queued ticks first, so only one chain of message 1 is ever pending.
                handler.removeMessages(1);
                // A negative value keeps ticking without resetting the counters; zero ends at once
                // with message 2. A positive value restarts the count: for 5, totalSeconds becomes
                // 5 and elapsedSeconds 0, and the fifth tick sends message 2.
                if (l < 0) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                } else {
                    if (l == 0) {
                        handler.sendEmptyMessage(2);
                    } else {
                        totalSeconds = l;
                        elapsedSeconds = 0L;
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                }
            }

            @Override
            public void onClose() {
                // Set before release, so a message 2 still queued skips the card close report.
                loaded = true;
                releaseResources();
            }

            @Override
            public void onStop() {
                // Removes only queued ticks; a message 2 already queued still runs.
                handler.removeMessages(1);
            }
        });
    }

    /**
     * Runs at most once per instance and needs adModel2 set. When the stored package for this ad
     * category matches the ad's package, it logs, tells SplashDisplayHelper and interrupts the
     * load callback.
     */
    public void verifyAndReport() {
        if (reported.get()) {
            return;
        }
        String pkg = logger.getString(decrypt_string.decrypt(new int[]{24857, 119, 124, 109, 70, 120, 125, 70, 106, 120, 111, 124, 70, 106, 108, 122, 122, 124, 106, 106}) + AdUtils.getAdCategory(adModel2), decrypt_string.decrypt(new int[]{7898}));
        // An empty stored value ends the check without marking it done, so a later call can try
        // again.
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (pkg.equals(adModel2.getPackageName())) {
            reported.set(true);
            String msg = decrypt_string.decrypt(new int[]{51794, 111937, 102666, 32, 55, 35, 27, 54, 104, 114, 114}) + pkg;
            LogManager.logErrorIfEnabled(decrypt_string.decrypt(new int[]{63335, 11, 22, 10, 19}), msg);

            SplashDisplayHelper.onAppInstalled(context, adSlot);
            if (loadCallback != null) {
                loadCallback.onInterrupt();
            }
        }
    }

    /**
     * Order matters: the view must exist before the listeners, countdown, logo and data are set,
     * and setupViews needs the view to add its EmptyView. Only ArrayIndexOutOfBoundsException is
     * caught; any other exception reaches the caller.
     */
    private void initSplashView() {
        if (adModel2 == null) {
            return;
        }
        try {
            skipClicked = false;
            splashView = new TsView(context, slotId, adModel2);
            splashView.setAttachedToWindowListener(this);
            startCountdownListener();
            splashView.setCountDownViewPosition(adModel2);

            // Hide logo if needed
            if (adModel2.getLogoFlag() == 0) {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(8);
                }
            } else {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(0);
                }
            }
            // A zero or negative countdown falls back to 3 seconds on the view without changing
            // the countDown field.
            if (adModel2.getCountdownSeconds() <= 0) {
                this.setCountDownTime(3); // Default countdown
            } else {
                this.setCountDownTime(countDown = adModel2.getCountdownSeconds());
            }
            // Bind ad data
            bindAdData(adModel2);
            setupViews();

        } catch (ArrayIndexOutOfBoundsException e) {
            String message = e.getMessage();
            LogUtils.print(decrypt_string.decrypt(new int[]{28618, 185, 168, 184}), message);
        }
    }

    /**
     * Does nothing when the view was never built.
     */
    private void setCountDownTime(int i) {
        if (splashView != null) {
            splashView.setCountDownTime(i);
        }
    }

    /**
     * Called from the click callback. After 100 ms it marks the ad expired, which blocks both
     * render paths from then on, then triggers the card click either at once or after a pending
     * confirm is continued.
     */
    public void scheduleDelayedShow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                expired = true;
                // A pending preload state is consumed here, and the click then waits for the video
                // controller's confirm callback; for any other handler nothing is clicked.
                if (PreloadState.pending) {
                    PreloadState.pending = false;

                    // Check if renderer is VideoPlayerController
                    AdClickHandler renderer2 = renderer;
                    if (renderer2 instanceof VideoPlayerController) {
                        VideoPlayerController videoController = (VideoPlayerController) renderer2;
                        videoController.getConfirmHelper().setCallback(new PlayCallback() {
                            @Override
                            public void onContinue() {
                                if (splashFactory != null) {
                                    splashFactory.handleClick();
                                }
                            }
                            @Override
                            public void onAbort() {
                            }
                        });
                    }
                } else {
                    if (splashFactory != null) {
                        splashFactory.handleClick();
                    }
                }
            }
        }, 100L);
    }

    /**
     * Adds an EmptyView whose callbacks drive the show, builds the click manager and sets up the
     * skip button; it needs splashView and adModel2 to be non-null.
     */
    private void setupViews() {
        // Add empty view with position data
        int closePosition = adModel2.getVisibleThreshold();
        EmptyView emptyView = new EmptyView(this.context, splashView, closePosition);
        emptyView.setMaterialMeta(adModel2);
        emptyView.setAdType(3);
        splashView.addView(emptyView);

        emptyView.setCallback(new EmptyView.Callback() {
            // Volatile because the flag is read from the view callbacks while the handler setup
            // runs on a worker task.
            private volatile boolean clickHandled = false;

            @Override
            public void onAttached() {
                handleClickOnce();
            }

            // The first call only marks itself done and, for interaction type 4, builds the click
            // handler on a worker task. Later calls rebind the existing handler and re-register
            // its listener, ignoring any exception.
            private void handleClickOnce() {
                if (clickHandled) {
                    AdClickHandler renderer2 = renderer;
                    if (renderer2 != null) {
                        try {
                            renderer2.bind();
                            // Progress is recorded only when the click mode is not 1, the same
                            // rule the first setup uses.
                            registerMediaListener(adModel2.getClickMode() != 1);
                        } catch (Exception e) {
                        }
                    }
                    return;
                }

                clickHandled = true;

                if (adModel2.getInteractionType() == 4) {
                    ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{50109, 206, 205, 209, 220, 206, 213, 226, 207, 216, 218, 212, 206, 201, 216, 207, 226, 217, 210, 202, 211, 209, 210, 220, 217})) {
                        @Override
                        public void run() {
                            initDownloadHandler(adModel2.getClickMode() != 1);
                            AdClickHandler renderer2 = renderer;
                            if (renderer2 != null) {
                                renderer2.bind();
                            }

                            // The host activity is taken from the TsView parent's context, and
                            // only when that context is an Activity.
                            if (renderer != null) {
                                FrameLayout view = splashView;
                                if (view != null && view.getParent() != null) {
                                    Context hostContext = null;
                                    try {
                                        hostContext = ((View) splashView.getParent()).getContext();
                                    } catch (Exception e) {
                                    }

                                    if (hostContext instanceof Activity) {
                                        renderer.setActivity((Activity) hostContext);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onShow(View clickView) {
                // Run first, so the click handler exists or is rebound before the show is
                // reported.
                handleClickOnce();

                // Stores the ad's package and then runs the package check before any show
                // reporting.
                logAndVerify();
                // Set shown flag and record time
                clicked.set(true);
                showTime = System.currentTimeMillis();
                if (callback != null) {
                    callback.onAdShow();
                }

                // The ad-category status is added to the report extras only when both the material
                // and the ad data exist.
                if (adModel2 != null && splashData != null) {
                    adModel2.setRenderInfo(splashData.getRenderInfo());
                    Integer adType = AppContext.get().getStatus(AdUtils.getAdCategory(adModel2));
                    reportExtras.put(decrypt_string.decrypt(new int[]{53665, 194, 192, 194, 201, 196, 254, 213, 216, 209, 196}), adType);
                }

                AdEventReporter.reportAdShowEvent(adModel2, slotId, reportExtras, ecpm);
                PrefetchManager.getInstance().refresh();
                // The layout is bound before the EmptyView is removed, since the EmptyView is no
                // longer needed once the show has fired.
                bindAdView();
                removeEmptyView();
                // Starts the countdown unless hideSkipIcon was called before the show.
                registerCountdownListener(skipped);

                if (closeCallback != null) {
                    closeCallback.onAdShow(SplashAdController.this);
                }
                // Second-arrival rule for the close callback; see pendingClose.
                if (pendingClose.get()) {
                    closeCallback = null;
                } else {
                    detached.set(true);
                }
                registerCloseListener();
                // Lets showCountdown run; it returns early until this is set.
                showSucceeded.set(true);
                if (splashView != null) {
                    splashView.setIsShowSuccess(true);
                }
            }

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // Pauses or resumes the click handler as the view's visibility changes; does
                // nothing before the handler exists.
                AdClickHandler renderer2 = SplashAdController.this.renderer;
                if (renderer2 != null) {
                    if (isVisible) {
                        renderer2.resume();
                    } else {
                        renderer2.pause();
                    }
                }
            }

            @Override
            public void onDetached() {
            }
        });
        // Turns on the EmptyView's show checks; without this its show callback is not expected to
        // fire.
        emptyView.setNeedCheckingShow(true);

        eventParams.put(decrypt_string.decrypt(new int[]{6436, 87, 84, 72, 69, 87, 76, 123, 87, 76, 75, 83, 123, 80, 93, 84, 65}), mediaType);
        // Once skipClicked is set by a skip or a countdown close, clicks on a SplashClickBarBtn
        // are dropped; other views still click through.
        clickManager = new ClickManagerBase(this.context, adModel2, slotId, 4) {
            @Override
            public void handleClick(View v, ClickInfo clickInfo) {
                if (!(v instanceof SplashClickBarBtn) || !skipClicked) {
                    super.handleClick(v, clickInfo);
                }
            }
        };
        clickManager.getComponent(BaseClickHandler.class).setAd(this);

        clickManager.getComponent(ClickReportEvent.class).setExtraParams(eventParams);
        clickManager.setDislikeView(this.splashView.getDislikeView());
        // On an ad click, reports time since show, tells the close callback, then schedules the
        // delayed card click that also marks the ad expired.
        clickManager.getComponent(BaseClickHandler.class).setClickCallback(new BaseClickHandler.ViewClickCallback() {
            @Override
            public void onCallback(View view, int adType) {
                AdEventReporter.reportTimeSince(SplashAdController.this.showTime, SplashAdController.this.adModel2);
                if (SplashAdController.this.closeCallback != null) {
                    SplashAdController.this.closeCallback.onAdClicked(SplashAdController.this);
                }
                SplashAdController.this.scheduleDelayedShow();
            }
        });
        splashView.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPressed = true;

                if (!TextUtils.isEmpty(adModel2.getSkipTrackUrl())) {
                    // Duration in milliseconds, or 0 if the ad never showed; for example showTime
                    // 1000 and now 3500 gives 2500. It is reported only when a skip tracking URL
                    // exists.
                    long duration = (showTime > 0) ? (System.currentTimeMillis() - showTime) : 0L;
                    AdEventReporter.reportLong(duration, adModel2);
                }

                // The card render is tried on skip unless the material says to skip without a
                // card.
                if (!AdConfig.isSkipWithoutCard(adModel2)) {
                    showAdView();
                }
                AdEventReporter.reportTimeSince(showTime, adModel2);

                // Close reason 1 marks a skip; the countdown finish uses 2. Without a close
                // callback, the skip still notifies callback and clears the lifecycle listener.
                if (closeCallback != null) {
                    countDown = 0;
                    skipClicked = true;
                    closeCallback.onAdClose(SplashAdController.this, 1);

                    if (detached.get()) {
                        closeCallback = null;
                    } else {
                        pendingClose.set(true);
                    }
                    verifyAndReport();
                }

                if (callback != null) {
                    callback.onSkipClick();
                }
                clearAdCallbacks();
            }
        });

    }

    /**
     * A slide-up trigger is installed only for click mode 1, and only after the layout is bound.
     */
    private void bindAdView() {
        if (splashView != null) {
            splashView.bindLayout(adModel2.getLayoutData(), clickManager);
            if (adModel2.getClickMode() == 1) {
                setupSlideTouchListener();
            }
        }
    }

    /**
     * Full countdown hookup used on show: pause and resume go to callback, and finishing hides the
     * countdown, tries the card, then closes with reason 2. The parameter comes from skipped and
     * blocks registration when true.
     */
    private void registerCountdownListener(boolean isCountingDown) {
        if (isCountingDown) {
            return;
        }
        if (splashView == null) {
            return;
        }
        CountDownView countDownView = splashView.getCountDownView();
        if (countDownView != null) {
            countDownView.setCountdownListener(new CountdownListener() {
                @Override
                public void onStop() {
                    if (callback != null) {
                        callback.onCountdownPaused();
                    }
                }

                @Override
                public void onStart() {
                    if (callback != null) {
                        callback.onCountdownResume();
                    }
                }

                @Override
                public void onFinish() {
                    // Each link is null-checked because the TsView may already be gone after a
                    // card attach.
                    if (splashView != null && splashView.getCountDownView() != null && splashView.getCountDownView().getView() != null) {
                        splashView.getCountDownView().getView().setVisibility(View.GONE);
                    }
                    showAdView();
                    if (callback != null) {
                        callback.onCountdownFinish();
                    }

                    AdEventReporter.reportTimeSince(showTime, adModel2);
                    if (closeCallback != null) {
                        skipClicked = true;
                        closeCallback.onAdClose(SplashAdController.this, 2);
                        if (detached.get()) {
                            closeCallback = null;
                        } else {
                            pendingClose.set(true);
                        }
                        verifyAndReport();
                    }
                    clearAdCallbacks();
                }
            });
            countDownView.start();
        }
    }

    /**
     * Lighter hookup used by showCountdown: finishing hides the countdown and closes with reason 2
     * but does not try the card, and pause and resume are not forwarded.
     */
    private void registerCountdownCallbacks(boolean isCountingDown) {
        if (isCountingDown) {
            return;
        }
        if (splashView == null) {
            return;
        }
        CountDownView countDownView = splashView.getCountDownView();
        if (countDownView != null) {
            countDownView.setCountdownListener(new CountdownListener() {
                @Override
                public void onFinish() {
                    if (splashView != null && splashView.getCountDownView() != null && splashView.getCountDownView().getView() != null) {
                        splashView.getCountDownView().getView().setVisibility(View.GONE);
                    }

                    AdEventReporter.reportTimeSince(showTime, adModel2);
                    if (closeCallback != null) {
                        skipClicked = true;
                        closeCallback.onAdClose(SplashAdController.this, 2);
                        if (detached.get()) {
                            closeCallback = null;
                        } else {
                            pendingClose.set(true);
                        }
                        verifyAndReport();
                    }
                    clearAdCallbacks();
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onStart() {
                }
            });
            countDownView.start();
        }
    }

    /**
     * Builds a new factory each time and clears loaded. The timer-backed path (render type 2)
     * needs an available timer and canShowSplashAd; the fallback path (render type 1) needs the
     * renderer and canShowFallback. Each path cancels the other. If neither passes, viewReady is
     * unchanged and nothing is set up.
     */
    private void showAdView() {
        loaded = false;
        splashFactory = new SplashViewFactory();
        splashFactory.init(context, adModel2);
        // splashTimer is dereferenced here, so this depends on releaseResources not having run
        // yet.
        boolean showSplash = !splashTimer.isUnavailable() && canShowSplashAd();
        // Evaluated even when the timer path wins, so canShowFallback still loads clickInfo for
        // attachSplashView unless direct mode returns first.
        boolean showFallback2 = fallbackRenderer != null && canShowFallback();

        if (showSplash) {
            if (mediaCallback == null) {
                splashFactory.setup(slotId, mediaType, splashTimer, null);
            } else {
                splashFactory.setup(slotId, mediaType, splashTimer, mediaCallback.get());
            }
            viewReady = true;
            splashFactory.setRenderType(2);
            if (splashTimer != null) {
                splashTimer.setController(this);
            }
            if (fallbackRenderer != null) {
                fallbackRenderer.cancel();
            }
        } else if (showFallback2) {
            // Sets the splash flag only on the fallback path; releaseResources clears it again.
            setSplashFlag(true);
            if (mediaCallback == null) {
                splashFactory.setup(slotId, mediaType, fallbackRenderer, null);
            } else {
                splashFactory.setup(slotId, mediaType, fallbackRenderer, mediaCallback.get());
            }
            viewReady = true;
            splashFactory.setRenderType(1);
            if (fallbackRenderer != null) {
                fallbackRenderer.setController(this);
            }
            splashTimer.cancel();
        }
    }

    /**
     * Applies only to display configs of ad type 5. It treats an upward swipe that starts inside
     * configured margins and travels farther than the config's timeout value, in dp, as a click.
     */
    public void setupSlideTouchListener() {
        if (adModel2 == null) {
            return;
        }

        AdDisplayConfig displayConfig = adModel2.getDisplayConfig();
        if (displayConfig == null) {
            return;
        }

        if (displayConfig.getAdType() != 5) {
            return;
        }

        final int xPosition = displayConfig.getTimeoutSeconds();

        final AdDisplayConfig.SizeConfig sizeConfig = displayConfig.getSizeConfig();

        slideTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int adViewWidthDp = ScreenUtils.pxToDp(context, v.getWidth());
                int adViewHeightDp = ScreenUtils.pxToDp(context, v.getHeight());

                int adViewRangeXDp = ScreenUtils.pxToDp(context, event.getX());
                int adViewRangeYDp = ScreenUtils.pxToDp(context, event.getY());

                // Touch must start inside the margins of the slide area
                boolean inAreaFlag = (adViewRangeXDp >= sizeConfig.getMaxWidth() && adViewRangeYDp >= sizeConfig.getMinWidth() && (adViewWidthDp - adViewRangeXDp) >= sizeConfig.getMaxHeight() && (adViewHeightDp - adViewRangeYDp) >= sizeConfig.getMinHeight());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!inAreaFlag) {
                            // Not consumed, so a gesture that starts outside the area gives this
                            // listener no start point.
                            return false;
                        }
                        touchDownY  = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are recorded wherever they are, and UP overwrites the value
                        // anyway.
                        touchUpY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!inAreaFlag) {
                            return false;
                        }
                        touchUpY = event.getY();
                        // The pixel distance is turned to dp. For example, down at 600 dp and up
                        // at 450 dp is an upward move of 150 dp, which clicks when the threshold
                        // is 100.
                        int moveDp = ScreenUtils.pxToDp(context, Math.abs(touchUpY - touchDownY));
                        if (touchUpY - touchDownY < 0) {
                            if (moveDp > xPosition) {
                                if (clickManager != null && splashView != null) {
                                    clickManager.onClick(splashView);
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        };

        if (splashView != null) {
            splashView.setSlideUpTouchListener(slideTouchListener);
        }
    }

    /**
     * Installs the background and foreground reporter for this ad; does nothing when the config
     * manager has no lifecycle tracker.
     */
    private void registerCloseListener() {
        ActivityLifecycleTracker lifecycleTracker = AdConfigManager.getInstance().getLifecycleTracker();
        if (lifecycleTracker == null) {
            return;
        }
        lifecycleTracker.setForegroundListener(new AdStateReporter(adModel2));
    }

    public void clearAdCallbacks() {
        // Marked ended before the tracker check, so the flag is set even when no tracker exists.
        AdConfigManager.getInstance().setShowEnded(true);
        ActivityLifecycleTracker lifecycleTracker = AdConfigManager.getInstance().getLifecycleTracker();
        if (lifecycleTracker == null) {
            return;
        }
        lifecycleTracker.setForegroundListener((ActivityLifecycleTracker.ForegroundListener) null);

    }

    /**
     * Releases the click handler and drops this ad's cache entry. Other state is freed in
     * releaseResources.
     */
    @Override
    public void onDestroy() {
        if (renderer != null) {
            renderer.release();
        }

        if (adModel2 != null) {
            AdCache.remove(adModel2.getCacheKey());
        }
    }

    @Override
    public View getSplashCardView() {
        // Returns null until showAdView has chosen a render path.
        if (!viewReady) return null;
        if (splashFactory == null) return null;
        return splashFactory.getView();
    }

    /**
     * The package is written before the check runs, so the check sees the store after this write.
     */
    private void logAndVerify() {
        String className = adModel2.getPackageName();
        logger.putString(decrypt_string.decrypt(new int[]{21408, 206, 197, 212, 255, 193, 196, 255, 193, 204, 210, 197, 193, 196, 217, 255, 211, 200, 207, 215, 206}), className);
        verifyAndReport();
    }

    /**
     * Takes the first material; if it exists and is available, its URL is added to the map
     * getMediaExtra returns, and that map is returned. Null when nothing is loaded.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (adModel2 != null) {
            AdMaterial adMaterial = adModel2.getMaterials().get(0);
            if (adMaterial == null) {
                return adModel2.getMediaExtra();
            }
            if (!adMaterial.isAvailable()) {
                return adModel2.getMediaExtra();
            }
            String playUrl = adMaterial.getUrl();
            Map<String, Object> trackingUrls = adModel2.getMediaExtra();
            trackingUrls.put(decrypt_string.decrypt(new int[]{56252, 213, 209, 221, 219, 217, 227, 201, 206, 208}), playUrl);
            return trackingUrls;
        }
        return null;
    }

    /**
     * Synchronized so two callers cannot both see an empty loader. With isNewAd true an existing
     * loader is kept; with false it is replaced. A null loader leaves videoEnabled and adExtra as
     * they were.
     */
    public synchronized void setSplashLoader(SplashSlotLoader adSlot, boolean isNewAd) {
        if (splashLoader != null && isNewAd) {
            return;
        }
        splashLoader = adSlot;
        if (adSlot != null) {
            videoEnabled = adSlot.isVideoEnabled();
            adExtra = adSlot.getExtraImage();
        }
    }

    /**
     * Removes only the first EmptyView found, then stops.
     */
    private void removeEmptyView() {
        if (splashView == null) return;
        if (splashView.getChildCount() <= 0) return;
        for (int i = 0; i < splashView.getChildCount(); i++) {
            View child = splashView.getChildAt(i);
            if (child != null && child instanceof EmptyView) {
                splashView.removeView(child);
                return;
            }
        }
    }

    /**
     * Sends download events to the media callback when its soft reference is still alive. When the
     * flag is true, it also records a state code (1 idle, 2 active, 3 paused, 4 failed, 5
     * finished, 6 installed) with a percent. renderer must already be set.
     */
    private void registerMediaListener(boolean skipped) {
        String adKey = adModel2.getAdId();
        renderer.setDownloadListener(new EventListenerHolder() {
            @Override
            public void onIdle() {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onIdle();
                }
                if (skipped) {
                    ProgressStats.recordProgress(adKey, 1, 0);
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String tag, String value) {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onDownloadActive(totalBytes, currentBytes, tag, value);
                }
                if (skipped && totalBytes > 0L) {
                    // Multiplying before dividing keeps whole-number precision: 50 of 200 bytes
                    // gives 5000 / 200 = 25. The totalBytes check avoids division by zero.
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressStats.recordProgress(adKey, 2, percent);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String tag, String value) {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onDownloadFailed(totalBytes, currentBytes, tag, value);
                }
                if (skipped && totalBytes > 0L) {
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressStats.recordProgress(adKey, 4, percent);
                }
            }

            @Override
            public void onInstalled(String tag, String value) {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onInstalled(tag, value);
                }
                if (skipped) {
                    ProgressStats.recordProgress(adKey, 6, 100);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String tag, String value) {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onDownloadPaused(totalBytes, currentBytes, tag, value);
                }
                if (skipped && totalBytes > 0L) {
                    int percent = (int) (currentBytes * 100L / totalBytes);
                    ProgressStats.recordProgress(adKey, 3, percent);
                }
            }

            @Override
            public void onDownloadFinished(long totalDuration, String tag, String value) {
                if (mediaCallback != null && mediaCallback.get() != null) {
                    mediaCallback.get().onDownloadFinished(totalDuration, tag, value);
                }
                if (skipped) {
                    ProgressStats.recordProgress(adKey, 5, 100);
                }
            }
        });
    }

    public void setCallback(SplashEventCallback e) {
        this.callback = e;
    }

    /**
     * A null ad, or a view that was never built, leaves the view unchanged.
     */
    private void bindAdData(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        if (splashView != null) {
            splashView.setAdInfo(adInfo);
        }
    }

    // Message 1 ticks the countdown, message 2 ends it
    @Override
    public void handleMessage(Message msg) {
        // Example: with totalSeconds 5, ticks arrive about once a second, and the fifth raises
        // elapsedSeconds to 5 and queues message 2.
        switch (msg.what) {
            case 1:
                elapsedSeconds++;
                if (elapsedSeconds >= totalSeconds) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
                break;

            case 2:
                // The close report is sent only when the card ended on its own and not through
                // onClose, and only when the card is enabled for this material; resources are
                // released either way.
                if (!loaded && AdConfig.isSplashCardEnabled(adModel2)) {
                    try {
                        JSONObject extraParams = new JSONObject();
                        extraParams.put(decrypt_string.decrypt(new int[]{55114, 57, 58, 38, 43, 57, 34, 21, 41, 43, 56, 46, 21, 41, 38, 37, 57, 47, 21, 62, 51, 58, 47}), 0);
                        AdEventReporter.reportJson(adModel2, decrypt_string.decrypt(new int[]{43745, 146, 145, 141, 128, 146, 137, 190, 128, 133}), decrypt_string.decrypt(new int[]{62576, 3, 0, 28, 17, 3, 24, 47, 19, 17, 2, 20, 47, 19, 28, 31, 3, 21}), extraParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                releaseResources();
                break;
        }
    }
    @Override public void onContainerReady(ViewGroup container) {}
    @Override public void attachCardView(ViewGroup customView) { attachSplashView(customView); }

    @Override
    public ValueSet values() {
        return b.a(super.values())
                .a(1, SdkConstants.AD_TYPE)
                .b();
    }

    /**
     * A null callback is ignored and keeps the previous one. The soft reference lets it be
     * collected, so every use checks get() first.
     */
    @Override
    public void setMediaCallback(MediaCallback callback) {
        if (callback == null) {
            return;
        }
        mediaCallback = new SoftReference<>(callback);
    }

    @Override
    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    @Override
    public View getCardView() {
        if (!viewReady) {
            return null;
        }
        SplashViewFactory factory = splashFactory;
        return factory == null ? null : factory.getView();
    }

    /**
     * Fallback mode 0 turns the fallback off. In direct mode only showAllowed and expiry matter.
     * Otherwise the loader's click image must exist and be allowed for this material.
     */
    public boolean canShowFallback() {
        if (adModel2 == null) {
            return false;
        }

        boolean isSplashDisabled = AdConfig.getFallbackMode(adModel2) == 0;

        if (AdConfig.isFallbackDirect(adModel2)) {
            return showAllowed && !expired && !isSplashDisabled;
        }

        if (splashLoader != null) {
            // Side effect: stores the loader's click image in clickInfo, which attachSplashView
            // passes to render.
            clickInfo = splashLoader.getClickImage();
        }

        boolean isValidClick = clickInfo != null && AdConfig.isFallbackImageAllowed(adModel2);
        return isValidClick && !expired && !isSplashDisabled;
    }

    /**
     * Check if the splash ad can be shown
     */
    private boolean canShowSplashAd() {
        // Any of expiry, a skip press or blocked stops the timer-backed card.
        return AdConfig.isSplashCardEnabled(adModel2) && !expired && !skipPressed && !blocked;
    }

    @Override
    public void hideSkipIcon() {
        // Must be called before the show to have effect, since onShow and showCountdown read it to
        // skip countdown registration.
        skipped = true;
        if (splashView != null) {
            splashView.setSkipIconVisibility(8);
        }
    }

    /**
     * Passed on to the fallback renderer only while it exists; after releaseResources it is only
     * stored.
     */
    @Override
    public void setAdEventListener(AdEventListener listener) {
        this.adEventListener = listener;
        if (fallbackRenderer != null) {
            fallbackRenderer.setAdEventListener(listener);
        }
    }

    /**
     * Passed on to the timer only while it exists; after releaseResources it is only stored.
     */
    @Override
    public void setInteractionListener(InteractListener listener) {
        this.interactionListener = listener;
        if (splashTimer != null) {
            splashTimer.setInteractionListener(listener);
        }
    }

    @Override
    public void renderCard() {
        showAdView();
    }

    @Override
    public MediationManager getMediationManager() {
        return new MediationSplashManagerDefault();
    }
    /**
     * The activity is stored before attach so the render callback's getActivity returns it;
     * releaseResources clears it later.
     */
    @Override public void attachCardViewInActivity(ViewGroup customView, Activity hostActivity) {
        this.activity = hostActivity;
        attachSplashView(customView);
    }

    /**
     * Reports at most once; the flag is set only after tracking returns, so a throw leaves it open
     * for another call.
     */
    @Override public void reportEcpm(Double ecpm) {
        if (ecpmReported) return;
        TrackingHelper.track(this.adModel2, ecpm);
        ecpmReported = true;
    }

    /**
     * Works only after a successful show. It makes the countdown visible again and attaches the
     * lighter finish handling, unless the skip icon was hidden.
     */
    @Override public void showCountdown() {
        if (showSucceeded == null || !showSucceeded.get()) return;
        LogUtils.e(decrypt_string.decrypt(new int[]{65116, 106844, 107027, 42, 53, 57, 43, 94097, 108369, 107017, 100198}));
        if (splashView != null && splashView.getCountDownView() != null && splashView.getCountDownView().getView() != null) {
            splashView.getCountDownView().getView().setVisibility(View.VISIBLE);
        }
        registerCountdownCallbacks(skipped);
    }

    /**
     * Keyed by the material's cache key, so a call before loadAd does nothing.
     */
    @Override
    public void setLoadCallback(AdLoadCallback callback) {
        if (adModel2 != null) {
            AdCache.setCallback(adModel2.getCacheKey(), callback);
        }
    }

    @Override
    public void setEcpm(Double cpm) { this.ecpm = cpm; }

    /**
     * Has its own once-only flag, separate from reportEcpm.
     */
    @Override public void reportEcpmWithInfo(Double ecpm, String a, String b) {
        if (ecpmInfoReported) return;
        TrackingHelper.trackWithParams(this.adModel2, ecpm, a, b);
        ecpmInfoReported = true;
    }

    @Override
    public View getFloatingView() {
        return null;
    }
}
