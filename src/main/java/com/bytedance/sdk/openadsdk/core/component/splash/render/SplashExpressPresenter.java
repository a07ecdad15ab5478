/*
 * Presents a template-rendered splash ad. The constructor runs its setup on the main thread: it
 * stores the request data, calls loadAd and builds the interaction helper. startSplash then builds
 * either a video or a plain express view, depending on videoEnabled, wires its render, backup and
 * click listeners, and starts rendering. The shown and ready flags coordinate placing the splash
 * view into the host container, whichever of render success or attachSplashView happens first.
 * onAdShow records a render-state value in reportExtras and then binds the click listeners. Video
 * completion and destroy report and clear the ad callbacks.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.render;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.backup.BackupListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashLoadListener;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadInfo;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressClickCreativeListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressViewClickListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressReportHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressVideoView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.SplashExpressBackupView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig2;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 模板开屏广告
 */
public class SplashExpressPresenter extends SplashAdController implements VideoController.VideoAdListener,
        VideoController.VideoAdInteractionListener, SplashAdController.SplashEventCallback,
        ConfigState.ConfigSource {

    /**
     * Set only in onRenderSuccess. onAdShow checks it for cache level 2, so the show notification
     * and the value 3 are recorded only once the template has rendered.
     */
    private final AtomicBoolean renderReady = new AtomicBoolean(false);

    /**
     * These fields are assigned inside the main-thread runnable posted by the constructor, not
     * directly in the constructor body.
     */
    private Context context2;
    private AdRequest adModel3;
    private NativeExpressView expressView;
    private int displayType;
    private String requestId;
    /**
     * Held weakly so the presenter does not keep the host container alive. It is read again when
     * render success arrives after attachSplashView.
     */
    private WeakReference<ViewGroup> containerRef;

    /**
     * Created after loadAd in the constructor, attached to the easy-playable layout on render
     * success and released in destroy. It stays null if the constructor's runnable throws before
     * it is assigned.
     */
    private InteractHelper interactHelper;

    @Override
    public void onVideoComplete() {
        // Playback finished, so showing is no longer allowed. If a close callback exists, the
        // close is reported with type 4 and skipClicked is set before verifyAndReport runs. The ad
        // callbacks are cleared in either case.
        showAllowed = false;

        AdEventReporter.reportTimeSince(showTime, adModel2);

        if (closeCallback != null) {
            skipClicked = true;
            closeCallback.onAdClose(this, 4);
            verifyAndReport();
        }


        clearAdCallbacks();
    }

    @Override
    public void onSkipClick() {

    }

    @Override
    public void destroy() {
        // The superclass teardown runs first. The express view is then destroyed and dropped, and
        // the event extras and easy-playable children are cleared.
        super.destroy();

        if (expressView != null) {
            expressView.destroy();
        }

        expressView = null;

        callback = null;
        slideTouchListener = null;

        if (eventParams != null) {
            eventParams.clear();
        }

        if (splashView != null && splashView.getEasyPlayableLayout() != null) {
            splashView.getEasyPlayableLayout().removeAllViews();
        }

        if (interactHelper != null) {
            interactHelper.release();
        }

        // Reporting runs before the callbacks are cleared, the same order used in onVideoComplete.
        verifyAndReport();

        clearAdCallbacks();
    }

    @Override
    public void onCountdownPaused() {

    }

    @Override
    public void onCountdownResume() {

    }

    @Override
    public void onCountdownFinish() {

    }

    @Override
    public boolean isReady() {
        // Always reports not ready, whatever the render state.
        return false;
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public ConfigState getConfig() {
        // Prefers the videoPlayer field when it is a VideoController, and falls back to the
        // express view's controller. If neither exists, the returned state keeps its default field
        // values.
        ConfigState configState = new ConfigState();

        VideoController videoPlayer = this.videoPlayer instanceof VideoController ? (VideoController) this.videoPlayer : null;
        if (videoPlayer == null && expressView != null) {
            videoPlayer = expressView.getVideoController();
        }

        if (videoPlayer != null) {
            configState.expireTime = videoPlayer.getExpireTime();
            configState.active = videoPlayer.isActive();
            configState.paused = videoPlayer.isPaused();
        }

        return configState;
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // A video error only disables showing; no failure callback is raised from here.
        showAllowed = false;
    }

    @Override
    public void onVideoLoaded() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {


    }

    @Override
    public void onVideoResumed() {

    }


    public SplashExpressPresenter(Context context, AdRequest adRequest, String requestId, int displayType,
                                  SplashLoadInfo splashLoadInfo, SplashLoadListener<SplashAdResult, SplashAdInfo> loadListener) {
        // All setup is posted through ThreadUtils.runOnMainThread, so the fields below are only
        // populated once that runnable runs.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    context2 = context;
                    adModel3 = adRequest;
                    SplashExpressPresenter.this.requestId = requestId;
                    SplashExpressPresenter.this.displayType = displayType;
                    // Registers this presenter as the event callback before loadAd, so events
                    // raised during loading reach this class.
                    setCallback(SplashExpressPresenter.this);

                    loadAd(splashLoadInfo, loadListener);
                    // Built with adModel2 as it stands after loadAd has run.
                    interactHelper = new InteractHelper(adModel2, new InteractListener() {

                        @Override
                        public void onAdClick(View view) {
                            // Click events from interactive components are forwarded to the close
                            // callback as an ad click.
                            if (closeCallback != null) {
                                closeCallback.onAdClicked(SplashExpressPresenter.this);
                            }
                        }

                        @Override
                        public void onInteract(View view, int type, ClickInfo expressClickListener) {
                            // Interactions are handled by the express view, and are dropped when
                            // no view exists yet or it was destroyed.
                            if (expressView != null) {
                                expressView.handleInteraction(view, type, expressClickListener);
                            }
                        }

                        @Override
                        public void addMaskView(ViewGroup container) {
                            // The mask is added only when the throttle config for this ad is
                            // enabled.
                            if (!AdDisplayConfig2.getThrottleConfig(adModel2).isEnabled()) {
                                return;
                            }

                            TextView tvMask = new TextView(context2);
                            FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);



                            tvMask.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                            // mlr is 80dp converted to pixels. At a density of 2 it is 160px,
                            // giving an 80dp bottom margin, side margins of 160/3 = 53px and
                            // vertical padding of 160/6 = 26px (integer division).
                            int mlr =
                                    ScreenUtils.dpToPxRounded(com.bytedance.sdk.openadsdk.core.AppContext.getContext(), 80);
                            tvMask.setText(decrypt_string.decrypt(new int[]{5207, 104868, 105275, 103844, 106417, 95378, 101410, 95809, 94075, 88670, 94702, 84675, 90495}));

                            maskParams.bottomMargin = mlr;
                            maskParams.rightMargin = maskParams.leftMargin = mlr / 3;
                            maskParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            tvMask.setTextColor(Color.WHITE);
                            tvMask.setPadding(0, mlr / 6, 0, mlr / 6);
                            tvMask.setGravity(Gravity.CENTER);

                            tvMask.setLayoutParams(maskParams);
                            tvMask.setClickable(true);

                            // A tap on the mask is forwarded as interaction type 2, carrying a
                            // default-built AdResponse.
                            tvMask.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (expressView != null) {
                                        AdResponse response = new AdResponse.Builder().build();
                                        expressView.handleInteraction(v, 2, response);
                                    }
                                }
                            });

                            tvMask.bringToFront();
                            // Added as the last child of the container, so in a FrameLayout it
                            // draws above the earlier children.
                            container.addView(tvMask);
                        }

                        @Override
                        public VideoController getVideoController() {
                            // Interactive components get no video controller from this listener.
                            return null;
                        }
                    });
                } catch (Throwable t) {
                    // Any failure during setup is only logged with its message. Fields assigned
                    // after the failing step stay unset.
                    LogUtils.error(decrypt_string.decrypt(new int[]{2482, 193, 194, 222, 192, 215, 220, 214, 215, 192}),
                            t.getMessage());
                }
            }
        });
    }

    /**
     * Video path. The boolean is true only for display mode 2. The view's controller is kept in
     * videoPlayer only when it is a NativeVideoController. Registering this presenter lets
     * onVideoComplete and onVideoError fire for the express video.
     */
    private void releaseResources() {
        if (adModel2.getDisplayMode() == 2) {
            expressView = new NativeExpressVideoView(true, context2, adModel2, adModel3,
                    requestId);
        } else {
            expressView = new NativeExpressVideoView(false, context2, adModel2, adModel3,
                    requestId);
        }
        if (expressView.getVideoController() instanceof NativeVideoController) {
            videoPlayer = (NativeVideoController) expressView.getVideoController();
        }

        expressView.setVideoAdListener(this);
        expressView.setVideoAdInteractionListener(this);

    }

    /**
     * Non-video path, using the same display-mode-2 flag, and leaves videoPlayer untouched.
     */
    private void showAdView() {
        if (adModel2.getDisplayMode() == 2) {
            expressView = new NativeExpressView(true, context2, adModel2, adModel3,
                    requestId, true);
        } else {
            expressView = new NativeExpressView(false, context2, adModel2, adModel3,
                    requestId, true);
        }
    }

    @Override
    public void onAdShow() {
        // Nothing is recorded or bound without an ad model and an extras map.
        if (adModel2 == null || reportExtras == null) {
            return;
        }

        int cacheLevel = adModel2.getCacheLevel();
        String l = decrypt_string.decrypt(new int[]{19067, 8, 11, 23, 26, 8, 19, 36, 8, 19, 20, 12, 36, 15, 2, 11, 30});
        // Value stored under key l: 3 when the cache level is 2 and render is ready; otherwise 0
        // when video is disabled, 2 when video is enabled but has no source, and 1 when it has
        // one. For example, cache level 1 with video enabled and an empty source stores 2.
        if (cacheLevel == 2) {
            if (renderReady.get()) {

                if (expressView != null) {
                    expressView.notifyShow();
                    // The show state is added only when AdPermissions allows it for this ad.
                    if (AdPermissions.isAllowed(adModel2)) {
                        reportExtras.put(decrypt_string.decrypt(new int[]{17548, 227, 252, 233, 226, 220, 224, 237, 245, 237, 238, 224, 233, 192, 237, 226, 232, 229, 226, 235, 220, 237, 235, 233}), expressView.getShowState());
                    }
                    ExpressReportHelper.fillReportExtras(reportExtras, adModel2, expressView);
                }

                reportExtras.put(l, 3);
            }
        } else {
            if (!videoEnabled) {
                reportExtras.put(l, 0);
            } else {
                if (TextUtils.isEmpty(VideoAdHelper.getVideoSource(adModel2))) {
                    reportExtras.put(l, 2);
                } else {
                    reportExtras.put(l, 1);
                }
            }
        }

        // Click listeners are bound on every pass that gets past the null check, including cache
        // level 2 before render is ready.
        bindAdData(adModel2);
    }

    /**
     * renderAd must run before canShowSplashAd, because canShowSplashAd returns early while
     * expressView is null.
     */
    public void startSplash(SplashLoadInfo splashLoadInfo, SplashLoadListener<SplashAdResult, SplashAdInfo> loadListener) {
        mediaType = 3;
        renderAd(loadListener);
        canShowSplashAd();
    }

    public void setCountDownTime(int countdownTime) {
        // Stored in displayType, which canShowSplashAd passes to the view, so the last value set
        // before render is the one used.
        displayType = countdownTime;
    }

    private void renderAd(SplashLoadListener<SplashAdResult, SplashAdInfo> loadListener) {
        // Returns without any failure callback when there is no listener or no ad model.
        if (loadListener == null) {
            return;
        }

        if (adModel2 == null) {
            return;
        }

        // videoEnabled picks the view type and sets paused to true for video, false otherwise.
        if (videoEnabled) {
            paused = true;
            releaseResources();
        } else {
            paused = false;
            showAdView();
        }

        // The tracker's source is set before any failure path below reports through it.
        stateTracker.setSource(this);
        if (expressView == null) {
            // Failure code 3 is reported through the load listener when no view was built.
            stateTracker.setCode(3);
            stateTracker.setMessage(decrypt_string.decrypt(new int[]{10773, 123, 122, 53, 103, 112, 123, 113, 112, 103, 53, 112, 109, 101, 103, 112, 102, 102}));
            loadListener.onLoadFail(stateTracker);
            return;
        }


        // When the template falls back to a backup view, a SplashExpressBackupView is bound into
        // the container, which is cast to NativeExpressView. Any exception returns false.
        expressView.setBackupListener(new BackupListener() {
            @Override
            public boolean renderBackupView(ViewGroup container, int renderType) {
                try {
                    SplashExpressBackupView backupView = new SplashExpressBackupView(context2);
                    backupView.bind(adExtra, adModel2, (NativeExpressView) container);
                    if (backupView.getVideoController() instanceof NativeVideoController) {
                        // The backup's own controller replaces videoPlayer when it is a
                        // NativeVideoController.
                        videoPlayer = (NativeVideoController) backupView.getVideoController();
                    }
                    backupView.setVideoAdListener(SplashExpressPresenter.this);

                    onBackupReady();

                    if (splashView != null) {
                        splashView.onBackupRendered();
                    }

                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });

        mediaType = 3;
        expressView.setExpressInteractionListener(new ExpressInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                String m = decrypt_string.decrypt(new int[]{47280, 223, 222, 226, 213, 222, 212, 213, 194, 246, 209, 217, 220, 138}) + msg;
                LogUtils.error(decrypt_string.decrypt(new int[]{8307, 0, 3, 31, 18, 0, 27}), m);
                // Render failures use the same code 3 path as a missing view.
                stateTracker.setCode(3);
                stateTracker.setMessage(decrypt_string.decrypt(new int[]{26241, 243, 228, 239, 229, 228, 243, 161, 242, 241, 237, 224, 242, 233, 161, 228, 249, 241, 243, 228, 242, 242, 161, 231, 224, 232, 237}));
                loadListener.onLoadFail(stateTracker);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Success needs a non-null view with positive width and height; otherwise it is
                // reported as a failure with code 3.
                if (view != null && width > 0 && height > 0) {
                    SplashAdResult result = new SplashAdResult(interactable.get(), SplashExpressPresenter.this);

                    // The compliance bar is hidden only when the express view has no dynamic show
                    // style.
                    if (expressView != null && !expressView.hasDynamicShowStyle()) {
                        splashView.setComplianceBarVisibility(View.GONE);
                    }

                    result.setHasDynamicShowStyle(expressView.hasDynamicShowStyle());

                    // shown is set before the ready check, so an attachSplashView call arriving
                    // after this point attaches immediately.
                    shown.set(true);
                    splashView.setExpressView(expressView);

                    renderReady.set(true);

                    // If the host already called attachSplashView, the view is attached now and
                    // ready is cleared so it is not attached a second time.
                    if (ready.get()) {
                        attachToContainer(containerRef);
                        ready.set(false);
                    }

                    loadListener.onLoadSuccess(result);

                    //交互组件
                    interactHelper.attach(splashView.getEasyPlayableLayout(), expressView.getVideoContainer());
                } else {
                    stateTracker.setCode(3);
                    stateTracker.setMessage(decrypt_string.decrypt(new int[]{15228, 14, 25, 18, 24, 25, 14, 92, 15, 12, 16, 29, 15, 20, 92, 10, 21, 25, 11, 92, 25, 14, 14, 19, 14}));
                    loadListener.onLoadFail(stateTracker);
                }

            }

            @Override
            public void onClicked(View view, int type) {
                // Records the time since showing before notifying the click, then calls
                // scheduleDelayedShow.
                AdEventReporter.reportTimeSince(showTime, adModel2);
                if (closeCallback != null) {
                    closeCallback.onAdClicked(SplashExpressPresenter.this);
                }

                scheduleDelayedShow();
            }
        });

    }

    @Override
    public void attachSplashView(ViewGroup splashContainer) {
        if (splashContainer == null) {
            LogUtils.error(decrypt_string.decrypt(new int[]{1961, 218, 217, 197, 200, 218, 193}),
                    decrypt_string.decrypt(new int[]{51966, 104107, 111556, 103934, 104113, 113786, 102727, 105622, 99571, 84483, 99524, 110724}));
            return;
        }

        containerRef = new WeakReference<>(splashContainer);
        if (shown.get() && splashView != null) {
            attachToContainer(containerRef);
        } else {
            ready.set(true);
        }

    }

    private void attachToContainer(WeakReference<ViewGroup> containerReference) {
        // Returns quietly when no reference exists or its container has already been collected.
        if (containerReference == null){
            return;
        }

        ViewGroup splashContainer = containerReference.get();
        if (splashContainer == null){
            return;
        }

        // A View may have only one parent, and addView throws IllegalStateException otherwise, so
        // the view is detached from any earlier parent first.
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashContainer.addView(splashView);
    }

    /**
     * Installs two listeners, one for general clicks and one for creative clicks. Both share the
     * renderer as click handler and the eventParams extras; only the creative listener also binds
     * this presenter to its BaseClickHandler. Nothing happens without a view or an ad model.
     */
    private void bindAdData(AdInfo adModel) {
        if (expressView == null) {
            return;
        }

        if (adModel != null) {
            ExpressViewClickListener clickListener = new ExpressViewClickListener(context2, adModel, requestId, AdUtils.getTypeFromName(requestId));
            clickListener.setExpressView(expressView);
            clickListener.getHandler(BaseClickHandler.class).setClickHandler(renderer);
            clickListener.getHandler(ClickReportEvent.class).addExtras(eventParams);

            expressView.setClickListener(clickListener);

            //creative
            ExpressClickCreativeListener clickCreativeListener = new ExpressClickCreativeListener(context2, adModel, requestId, AdUtils.getTypeFromName(requestId));
            clickCreativeListener.getHandler(BaseClickHandler.class).bind(this);
            clickCreativeListener.setExpressView(expressView);
            clickCreativeListener.getHandler(BaseClickHandler.class).setClickHandler(renderer);
            clickCreativeListener.getHandler(ClickReportEvent.class).addExtras(eventParams);
            expressView.setClickCreativeListener(clickCreativeListener);

            // The renderer registers this presenter only when it exists.
            if (renderer != null) {
                renderer.register(this);
            }
        }
    }

    /**
     * Pushes the current displayType to the view and starts rendering. The result arrives through
     * the ExpressInteractionListener set in renderAd.
     */
    public void canShowSplashAd() {
        if (expressView == null) {
            return;
        }
        expressView.setDisplayType(displayType);
        expressView.render();
    }
}
