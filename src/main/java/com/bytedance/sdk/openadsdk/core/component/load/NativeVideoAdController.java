/*
 * Turns a native express ad into a playable video native ad, with a NativeExpressAdView, created
 * in the constructor, doing most of the work as the delegate. obtainVideoView builds or reuses a
 * NativeVideoTsView, or for live ads a web view, wires this object in as its load and interaction
 * listener, and returns it only once playback is prepared. Player callbacks go on to an optional
 * VideoAdListener, and progress updates drive an optional countdown view. registerViews and
 * createVideoView both call bindPanelToContainer, so the panel is bound by whichever of the two
 * runs second. A lazily built PlayStatsTracker reports playback events with times measured from
 * its own start time.
 */
package com.bytedance.sdk.openadsdk.core.component.load;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.component.video.api.ad.VideoAd;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdInteractionListener;
import com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdLoadListener;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.ad.BaseNativeAd;
import com.bytedance.sdk.openadsdk.api.ad.model.AdEventInfo;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener.AdInteractionListener;
import com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener.PlayableListener;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.NativeAdRenderer;
import com.bytedance.sdk.openadsdk.core.config.CrashHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.live.EcMallWebView;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.check.LiveAdChecker;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.nativead.NativeExpressAdView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.nativead.view.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.api.ad.nativead.MediationNativeManager;
import com.bytedance.sdk.openadsdk.report.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.report.event.PlayState;
import com.bytedance.sdk.openadsdk.video.nativead.play.listener.CountdownView;
import com.bytedance.sdk.openadsdk.video.nativead.play.listener.VideoAdListener;
import com.bytedance.sdk.openadsdk.video.nativead.play.stats.PlayStatsTracker;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One object plays several roles: it is the base native ad, the video view's load and interaction
 * listener, the video ad given to the reporters, and the source of the ConfigState that the video
 * view's status callback fills in.
 */
public class NativeVideoAdController extends BaseNativeAd implements VideoAdLoadListener, VideoAdInteractionListener, VideoAd, ConfigState.ConfigSource {

    /**
     * The slot passed to the constructor; it is given to the video panel and decides autoplay for
     * ad type 5 when the delegate prefers slot settings.
     */
    public AdRequest adSlot;
    private VideoAdListener adListener;
    /**
     * The same object as the base class delegate, cast back to its concrete type so its renderer,
     * model and autoplay flags can be reached.
     */
    private NativeExpressAdView adController;
    public int adType;
    /**
     * Once true, neither updateCountdown nor onResumeAd touches the countdown view again.
     */
    private volatile boolean countdownDone;
    private CountdownView countdownView;
    /**
     * Cached result of loadVideoSize; it stays null when nothing was found, so each size getter
     * tries loading again on its next call.
     */
    private int[] videoSize = null;
    /**
     * Set only from the tracker's getVideoUrl and never cleared; isReady returns it.
     */
    private boolean playbackStarted = false;
    /**
     * Weak, so the controller does not keep a detached video view alive; every reader checks both
     * the reference and its target for null.
     */
    private WeakReference<NativeVideoTsView> videoViewRef = null;
    public ConfigState videoStateHolder;

    private PlayStatsTracker playStatsTracker;
    /**
     * Weak cache of the live web view so repeated obtainVideoView calls reuse one view while it is
     * still reachable.
     */
    private WeakReference<View> liveWebViewRef = null;

    /**
     * Container from the last registerViews call, read by bindPanelToContainer.
     */
    private volatile WeakReference<ViewGroup> registerContainerRef = null;
    /**
     * Ad category from AdUtils.getAdCategory; it picks the autoplay policy, the mute setting and
     * the crash context.
     */
    private int renderType;
    /**
     * Last seconds value shown on the countdown, starting at 0; a new value is pushed only when it
     * differs from this one.
     */
    private volatile int lastCountdown;
    /**
     * 广告事件交互监听
     */
    private AdInteractionListener interactionCallback = new AdInteractionListener(null) {
        @Override
        public void onAdClicked(View view, AdEventInfo clickBtnInfo) {
            if (videoViewRef != null && videoViewRef.get() != null) {
                videoViewRef.get().handleAdClick();
            }
        }

        @Override
        public void onAdCreativeClick(View view, AdEventInfo clickInfo) {
            if (videoViewRef != null && videoViewRef.get() != null) {
                videoViewRef.get().handleAdClick();
            }
        }

        // Passes render success on to the video view, if it is still reachable.
        @Override
        public void onRenderSuccess(AdEventInfo onRenderSuccessExtra) {
            if (videoViewRef == null) return;
            NativeVideoTsView videoView = videoViewRef.get();
            if (videoView == null) return;
            videoView.onRenderSuccess();
        }
    };

    /**
     * Order matters: the delegate must exist and be cast before the renderer binds this ad, and
     * renderType must be set before applyAudioPolicy reads it to write the delegate's autoplay
     * flags.
     */
    public NativeVideoAdController(Context context, AdInfo tt, int type, AdRequest t) {
        super(new NativeExpressAdView(context, tt, type, t, true));
        adController = (NativeExpressAdView) getAdDelegate();
        adController.getRenderer().bindAd(this);
        adType=type;
        adSlot =t;
        videoStateHolder =new ConfigState();
        renderType= AdUtils.getAdCategory(tt);
        applyAudioPolicy(renderType);
        //set listener
        adController.setAdEventListener(interactionCallback);
    }

    /**
     * Links the video panel to the registered container; it returns quietly when the container,
     * the video view, the renderer or the panel is missing, so it is safe to call early and again
     * later.
     */
    private void bindPanelToContainer() {
        if (registerContainerRef == null) return;
        ViewGroup container = registerContainerRef.get();
        if (container == null) return;
        if (videoViewRef == null) return;
        NativeVideoTsView videoView = videoViewRef.get();
        if (videoView == null) return;
        NativeAdRenderer renderer = adController.getRenderer();
        if (renderer == null) return;
        UGenVideoPanelView panelView = videoView.getGenVideoPanelView();
        if (panelView == null) return;
        panelView.setAdSlot(adSlot);
        renderer.bindVideoPanel(panelView);
        videoView.setRegisterContainer(container);
    }

    /**
     * True only with an ad model, a countdown view and a page depth of 1 or 2, the two depths that
     * updateCountdown gives a 15 or 30 second window.
     */
    private boolean isCountdownRequired() {
        if (adController.getAdModel() == null) return false;
        if (countdownView == null) return false;
        int countdownScene = adController.getAdModel().getPageDepth();
        return countdownScene == 1 || countdownScene == 2;
    }

    /**
     * Returns the cached web view if it is still alive, otherwise builds a new one, passing 6 for
     * ad type 9 and 1 for any other type, and caches it weakly.
     */
    private View getLiveWebView() {
        if (liveWebViewRef != null) {
            View existenceView = liveWebViewRef.get();
            if (existenceView != null) return existenceView;
        }
        EcMallWebView ecM = new EcMallWebView(adController.getContext(), adController.getAdModel(), adType == 9 ? 6 : 1);
        liveWebViewRef = new WeakReference<>(ecM);
        return ecM;
    }

    /**
     * Picks the size pair in a fixed order: download config values for interaction type 166 when
     * that config is on, then preload video info when load count and slot id are both 1, then the
     * regular video info. Returns null with no model or no source.
     */
    private int[] loadVideoSize() {
        if (adController.getAdModel() != null) {
            if (adController.getAdModel().getInteractionType() == 166 && AdDownloadConfig.isEnabled(adController.getAdModel())) {
                int videoDur = AdDownloadConfig.getCloseDelay(adController.getAdModel());
                int skipTime = AdDownloadConfig.getSkipDelay(adController.getAdModel());
                // The skip delay comes first and the close delay second, and the getters read
                // index 0 as width and index 1 as height.
                return new int[]{skipTime, videoDur};
            }
            if (adController.getAdModel().getLoadCount() == 1 && adController.getAdModel().getSlotId() == 1
                    && VideoAdHelper.getPreloadVideoInfo(adController.getAdModel()) != null) {
                return VideoAdHelper.getPreloadVideoInfo(adController.getAdModel()).getByteRange();
            }
            if (VideoAdHelper.getOrCreateVideoInfo(adController.getAdModel()) != null) {
                return VideoAdHelper.getOrCreateVideoInfo(adController.getAdModel()).getByteRange();
            }
        }
        return null;
    }

    /**
     * Resuming forces a pending countdown straight to 0 and marks it done, so later progress
     * updates leave it alone.
     */
    @Override
    public void onResumeAd() {
        if (adListener != null) {
            adListener.onVideoAdResumed(this);
        }
        if (isCountdownRequired() && !countdownDone) {
            countdownView.setRemainingSeconds(0);
            countdownDone = true;
        }
    }

    public int getAdType() {
        return this.adType;
    }

    /**
     * Returns null whenever video stats are turned off for the model, even if a tracker was built
     * before; otherwise the tracker is built once and reused.
     */
    @Override
    public PlayStatsTracker getPlayStatsTracker() {
        if (!AdInfo.isVideoStatsEnabled(adController.getAdModel())) return null;
        if (playStatsTracker == null) {
            playStatsTracker = new PlayStatsTracker() {
                // Shared by all callbacks below; 0 means playback has not started, and each
                // callback except start sets it to now if it is still 0, so durations from such a
                // callback come out as 0.
                private long startTime = 0L;

                @Override
                public String getVideoUrl() {
                    // Gives a URL only when the model's wait count is 1 and video info exists;
                    // that case also sets playbackStarted, which is what isReady reports.
                    if (adController.getAdModel() != null && adController.getAdModel().getWaitCount() == 1)
                    {
                        String b = null;
                        if (VideoAdHelper.getOrCreateVideoInfo(adController.getAdModel()) != null) {
                            if (!playbackStarted) {
                                playbackStarted = true;
                            }
                            b = VideoAdHelper.getVideoSource(adController.getAdModel());
                        }

                        return b;
                    }
                    return null;
                }


                @Override
                public void onVideoError(long mLocalPosition, int errorWhat, int errorWhat2) {
                    if (startTime == 0L) {
                        startTime = SystemClock.elapsedRealtime();
                    }

                    // The cast runs before the multiply, so a duration of 15.5 seconds becomes 15
                    // and then 15000 ms.
                    long videoDuration = (long) getVideoDuration() * 1000L;
                    // Time since start minus the player position; started 20000 ms ago at position
                    // 12000 gives 8000, and a negative result is clamped to 0.
                    long playDuration = SystemClock.elapsedRealtime() - startTime - mLocalPosition;
                    playDuration = playDuration >= 0 ? playDuration : 0;
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setPlayDuration(playDuration);
                    params.setDuration(videoDuration);
                    params.setCurrentPosition(mLocalPosition);
                    params.setErrorCode(errorWhat);
                    params.setErrorExtra(errorWhat2);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoError(NativeVideoAdController.this, params,
                            decrypt_string.decrypt(new int[]{40838, 229, 243, 245, 242, 233, 235, 227, 244, 166, 227, 244, 244, 233, 244}));
                }

                @Override
                public void onProgressReport(int percent, int total) {
                    // Builds the report map from the ad key, percent and total, adding the video
                    // size and URL only when video info exists.
                    Map<String, Object> resultMap = new HashMap<>();
                    String key = adController.getAdModel().getAdKey();
                    resultMap.put(decrypt_string.decrypt(new int[]{23986, 209, 192, 215, 211, 198, 219, 196, 215, 237, 219, 214}), key);
                    resultMap.put(decrypt_string.decrypt(new int[]{38970, 95, 72, 72, 85, 72, 101, 89, 85, 94, 95}), percent);
                    resultMap.put(decrypt_string.decrypt(new int[]{31895, 242, 239, 227, 229, 246, 200, 242, 229, 229, 248, 229, 200, 244, 248, 243, 242}), total);
                    VideoModel videoModel = VideoAdHelper.getOrCreateVideoInfo(adController.getAdModel());
                    if (videoModel != null) {
                        Long videoSize = (long) videoModel.getSize();
                        resultMap.put(decrypt_string.decrypt(new int[]{50121, 191, 160, 173, 172, 166, 150, 186, 160, 179, 172}), videoSize);
                        String streamUrl = videoModel.getUrl();
                        resultMap.put(decrypt_string.decrypt(new int[]{36467, 5, 26, 23, 22, 28, 44, 1, 22, 0, 28, 31, 6, 7, 26, 28, 29}), streamUrl);
                    }
                    AdEventReporter.reportWithMap(adController.getAdModel(), AdUtils.getDeviceIdOrNull(adController.getAdModel()), decrypt_string.decrypt(new int[]{4073, 153, 133, 136, 144, 182, 154, 157, 136, 155, 157, 182, 140, 155, 155, 134, 155}), resultMap);
                }

                @Override
                public void onVideoLoadStart() {
                    // Reports the load start with zero counts, then, if video info exists, builds
                    // a type 4 video request carrying the model and the slot's request type, or 0
                    // without a slot, at priority -1, and starts play tracking with it.
                    AdEventReporter.reportWithCounts(adController.getAdModel(), AdUtils.getDeviceIdOrNull(adController.getAdModel()), decrypt_string.decrypt(new int[]{46541, 171, 168, 168, 169, 146, 172, 184, 185, 162, 146, 189, 161, 172, 180}), 0L, 0, null);
                    if (VideoAdHelper.getOrCreateVideoInfo(adController.getAdModel()) != null) {
                        VideoTask videoTask = VideoAdHelper.buildVideoRequest(4, adController.getAdModel());
                        AdInfo adModel = adController.getAdModel();
                        videoTask.putAttribute(decrypt_string.decrypt(new int[]{29908, 185, 181, 160, 177, 166, 189, 181, 184, 139, 185, 177, 160, 181}), adModel);
                        AdRequest AdSlot = adController.getAdModel().getAdRequest();
                        Integer slotId = AdSlot != null ? AdSlot.getRequestType() : 0;
                        videoTask.putAttribute(decrypt_string.decrypt(new int[]{9318, 7, 2, 57, 21, 10, 9, 18}), slotId);
                        videoTask.setPriority(-1);
                        VideoEventReporter.startPlayTracking(adController.getAdModel(), NativeVideoAdController.this, videoTask);
                    }
                }

                @Override
                public void onVideoStart() {
                    // Resets the start time at each start; the pause, resume, break, error and
                    // complete durations are all measured from it.
                    startTime = SystemClock.elapsedRealtime();
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setFirstPlay(true);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoStatus(NativeVideoAdController.this, params);
                }

                @Override
                public void onVideoComplete() {
                    if (startTime == 0L) {
                        startTime = SystemClock.elapsedRealtime();
                    }

                    long videoDuration = (long) getVideoDuration() * 1000L;
                    // Here the whole video length is taken off the elapsed time: duration 15000 ms
                    // and 20000 ms elapsed gives 5000. The position reported is the full duration.
                    long playDuration = SystemClock.elapsedRealtime() - startTime - videoDuration;
                    playDuration = playDuration >= 0 ? playDuration : 0;
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setCurrentPosition(videoDuration);
                    params.setDuration(videoDuration);
                    params.setPlayDuration(playDuration);
                    params.setStatusCode(0);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoContinue(NativeVideoAdController.this, params);
                }

                @Override
                public void onVideoResume(long mLocalPosition) {
                    if (startTime == 0L) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    // Same measure as on error: elapsed time since start minus the current
                    // position, never below 0.
                    long playDuration = SystemClock.elapsedRealtime() - startTime - mLocalPosition;
                    playDuration = playDuration >= 0 ? playDuration : 0;
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setCurrentPosition(mLocalPosition);
                    params.setDuration((long) getVideoDuration() * 1000L);
                    params.setPlayDuration(playDuration);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoProgress(NativeVideoAdController.this, params);
                }

                @Override
                public void onVideoPause(long mLocalPosition) {
                    if (startTime == 0L) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    // Measured as on resume; only the reporter call differs.
                    long playDuration = SystemClock.elapsedRealtime() - startTime - mLocalPosition;
                    playDuration = playDuration >= 0 ? playDuration : 0;
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setCurrentPosition(mLocalPosition);
                    params.setDuration((long) getVideoDuration() * 1000L);
                    params.setPlayDuration(playDuration);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoPause(NativeVideoAdController.this, params);

                }

                @Override
                public void onVideoBreak(long mLocalPosition) {
                    if (startTime == 0L) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    // Break reuses the error measure but reports with break type 0 and status 0
                    // through the continue-with-extras path, with no extra map.
                    long videoDuration = (long) getVideoDuration() * 1000L;
                    long playDuration = SystemClock.elapsedRealtime() - startTime - mLocalPosition;
                    playDuration = playDuration >= 0 ? playDuration : 0;
                    PlayState.PlayParams params = new PlayState.PlayParams();
                    params.setCurrentPosition(mLocalPosition);
                    params.setDuration(videoDuration);
                    params.setPlayDuration(playDuration);
                    params.setBreakType(0);
                    params.setStatusCode(0);
                    params.setReportEnabled(true);
                    VideoEventReporter.reportVideoContinueWithExtras((VideoAd) NativeVideoAdController.this, params, (Map) null);
                }
            };
        }
        return playStatsTracker;
    }

    @Override
    public double getVideoDuration() {
        // An invalid model gives 0, so every duration derived from it in the tracker is 0 ms.
        if (AdValidator.isInvalid(adController.getAdModel())) return 0;
        return VideoAdHelper.getVideoDuration(adController.getAdModel());
    }

    public NativeVideoTsView getVideoView() {
        return videoViewRef != null ? videoViewRef.get() : null;
    }

    @Override
    public boolean isReady() {
        return playbackStarted;
    }

    public boolean isVideoAd() {
        return AdInfo.isVideo(adController.getAdModel());
    }

    /**
     * Falls back to 1280 when no size is found, the array is shorter than 2, or loading throws.
     */
    @Override
    public int getVideoWidth() {
        try {
            if (videoSize == null) videoSize = loadVideoSize();
            return videoSize != null && videoSize.length >= 2 ? videoSize[0] : 1280;
        } catch (Throwable th) {
            LogUtils.e(decrypt_string.decrypt(new int[]{195, 151, 151, 133, 166, 166, 167, 130, 167, 138, 174, 179, 175}),
                    decrypt_string.decrypt(new int[]{48431, 72, 74, 91, 110, 75, 121, 70, 74, 88, 120, 70, 75, 91, 71, 15, 74, 93, 93, 64, 93}), th);
        }
        return 1280;
    }

    @Override
    public void onAdPause() {
        if (adListener != null) {
            adListener.onVideoAdPaused(this);
        }
    }

    @Override
    public void onAdPlay() {
        if (adListener != null) {
            adListener.onVideoAdPlay(this);
        }
    }

    /**
     * Starts from the delegate's extra map, which may be null, and makes a new map only when a key
     * is to be added. Without a model the delegate's map is returned as is.
     */
    @Override
    public Map<String, Object> getAdExtraInfo() {
        Map<String, Object> extraMap = adController.getExtraMap();
        if (adController.getAdModel() == null) return extraMap;

        if (adController.getAdModel().getPlayCloseInfo() != null) {
            if (extraMap == null) extraMap = new HashMap<>();
            JSONObject obj = adController.getAdModel().getPlayCloseInfo().toJson();
            extraMap.put(decrypt_string.decrypt(new int[]{14787, 164, 177, 172, 182, 179, 156, 170, 173, 165, 172}), obj);
            // The flag is true only when the tracker status is 2 and this unique key and
            // interaction value are tracked; an exception here is printed and the popup keys below
            // are still added.
            try {
                String uniqueKey = adController.getAdModel().getUniqueKey();
                int interactionValue = adController.getAdModel().getInteractionValue();
                extraMap.put(decrypt_string.decrypt(new int[]{51039, 51, 54, 41, 58, 0, 44, 42, 47, 47, 48, 45, 43, 0, 44, 62, 62, 44, 0, 51, 54, 41, 58}), EventTracker.getInstance().getStatus() == 2 && EventTracker.getInstance().isTracked(uniqueKey, interactionValue));
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        // The popup size keys only apply to interaction type 166, and then only when AdReportUtils
        // allows reporting.
        if (adController.getAdModel().getInteractionType() != 166) return extraMap;
        if (AdReportUtils.isReportable(adController.getAdModel())) {
            int popupWidth = AdDownloadConfig.getWidth(adController.getAdModel());
            int popupHeight = AdDownloadConfig.getHeight(adController.getAdModel());
            if (extraMap == null) extraMap = new HashMap<>();
            extraMap.put(decrypt_string.decrypt(new int[]{56822, 154, 159, 128, 147, 169, 151, 131, 130, 158, 153, 132, 169, 144, 153, 154, 154, 153, 129, 147, 132, 169, 149, 153, 131, 152, 130}), popupWidth);
            extraMap.put(decrypt_string.decrypt(new int[]{31310, 34, 39, 56, 43, 17, 57, 47, 58, 45, 38, 17, 45, 33, 59, 32, 58}), popupHeight);
        }
        return extraMap;
    }

    /**
     * Same lazy load as getVideoWidth, with 720 as the fallback height.
     */
    @Override
    public int getVideoHeight() {
        try {
            if (videoSize == null) videoSize = loadVideoSize();
            return videoSize != null && videoSize.length >= 2 ? videoSize[1] : 720;
        } catch (Throwable th) {
            LogUtils.e(decrypt_string.decrypt(new int[]{54862, 26, 26, 8, 43, 43, 42, 15, 42, 7, 35, 62, 34}),
                    decrypt_string.decrypt(new int[]{63438, 169, 171, 186, 143, 170, 152, 167, 171, 185, 134, 171, 167, 169, 166, 186, 238, 171, 188, 188, 161, 188}), th);
        }
        return 720;
    }

    @Override
    public void onAdEnd() {
        if (adListener != null) {
            adListener.onVideoAdComplete(this);
        }
    }

    @Override
    public void onAdDetach() {
        if (adListener != null) {
            adListener.onVideoAdDetached(this);
        }
    }

    @Override
    public ConfigState getConfig() {
        return videoStateHolder;
    }

    public int getRenderType() {
        return renderType;
    }

    /**
     * Uses a 15000 ms window for depth 1 and 30000 ms for depth 2. A video no longer than the
     * window counts down to its end, otherwise to the window's end. Depth 1, video 40000, position
     * 6500 gives (15000 - 6500) / 1000 = 8, the 8.5 cut off by integer division.
     */
    private void updateCountdown(long curPosition, long videoDuration) {
        if (!isCountdownRequired()) return;
        if (countdownDone) return;
        int scene = adController.getAdModel().getPageDepth();
        long totalMs = 0L;
        if (scene == 1) {
            totalMs = 15000L;
        } else if (scene == 2) {
            totalMs = 30000L;
        }
        int remaining;
        if (videoDuration <= totalMs) {
            remaining = (int) ((videoDuration - curPosition) / 1000L);
        } else {
            remaining = (int) ((totalMs - curPosition) / 1000L);
        }
        // Past the end the value goes negative and is clamped, so reaching 0 is what ends the
        // countdown.
        if (remaining < 0) remaining = 0;
        // Skips redundant view updates; the value stays the same for most of each second of
        // progress.
        if (remaining == lastCountdown) return;
        lastCountdown = remaining;
        if (lastCountdown == 0) countdownDone = true;
        countdownView.setRemainingSeconds(lastCountdown);
    }

    @Override
    public void onRelease() {
        // Releasing goes only to the delegate; the weak references are left as they are.
        if (adController == null) return;
        adController.release();
    }

    /**
     * Only replaces the weak reference; unlike createVideoView it neither hands the view to the
     * delegate nor binds the panel.
     */
    public void setVideoView(NativeVideoTsView videoView) {
        videoViewRef = new WeakReference<>(videoView);
    }

    /**
     * A true flag builds the draw variant; otherwise a plain view named after the ad type. The
     * same weak reference is then shared with the delegate before binding, so both see one view.
     */
    public NativeVideoTsView createVideoView(boolean DrawRelate) {
        NativeVideoTsView adVideo;
        if (DrawRelate) {
            adVideo = new NativeDrawVideoTsView(adController.getContext(), adController.getAdModel());
        } else {
            adVideo = new NativeVideoTsView(adController.getContext(), adController.getAdModel(), false, false, AdUtils.getTypeName(adType), false, false);
        }
        videoViewRef = new WeakReference<>(adVideo);
        adController.setVideoViewRef(videoViewRef);
        adController.bindVideoView();
        bindPanelToContainer();
        return adVideo;
    }

    @Override
    public void registerViews(ViewGroup container, List<View> imageViews, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, View dislike, AdInteractionListener adEventListener) {
        // The container must be stored before bindPanelToContainer runs, since that method reads
        // it; the base class registration follows.
        registerContainerRef = new WeakReference<>(container);
        bindPanelToContainer();
        super.registerViews(container, imageViews, clickViews, creativeViews, directDownloadViews, dislike, adEventListener);
    }

    @Override
    public MediationNativeManager createMediationManager() {
        return new MediationNativeManagerDefault();
    }

    /**
     * Live ads get the cached or new web view and skip the setup below. A video view still held by
     * the reference is returned as is; a new one is wired to this controller.
     */
    @Override
    public View obtainVideoView() {
        if (adController.getAdModel() == null) return null;
        if (adController.getContext() == null) return null;
        if (LiveAdChecker.isLiveAd(adController.getAdModel())) return getLiveWebView();
        NativeVideoTsView videoView = null;
        if (isVideoAd()) {
            try {
                if (videoViewRef != null) {
                    NativeVideoTsView oldView = videoViewRef.get();
                    if (oldView != null) return oldView;
                }
                videoView = createVideoView(false);
                // Clicks on the video go to this ad, and creative clicks go on to the renderer
                // while it exists.
                videoView.setVideoAdClickListenerTTNativeAd(this);
                videoView.setAdCreativeClickListener(new NativeVideoTsView.AdCreativeClickListener() {
                    @Override
                    public void onCreativeClick(View view, int source) {
                        if (adController.getRenderer() != null) {
                            adController.getRenderer().onCreativeClick(view, source);
                        }
                    }
                });

                AdConfigManager.getInstance().setRecordTime(-1L);

                videoView.setControllerStatusCallBack(new NativeVideoTsView.ControllerStatusCallBack() {
                    @Override
                    public void onStatusChanged(boolean isFromDetail, long playProgress, long playDuration, long duration, boolean isContinuePlay, boolean isPlayCompletePlayType) {
                        if (videoStateHolder != null) {
                            videoStateHolder.active = isFromDetail;
                            videoStateHolder.duration = playProgress;
                            videoStateHolder.interval = playDuration;
                            videoStateHolder.expireTime = duration;
                            videoStateHolder.reported = isContinuePlay;
                            videoStateHolder.paused = isPlayCompletePlayType;
                        }
                    }
                });
                videoView.setVideoAdLoadListener(NativeVideoAdController.this);
                videoView.setVideoAdInteractionListener(NativeVideoAdController.this);

                // For ad type 5 the slot's autoplay flag wins while the delegate prefers it;
                // applyAudioPolicy sets that preference only under policy 4.
                if (5 == adType) {
                    videoView.setIsAutoPlay(adController.isPreferAutoPlay() ? adSlot.isAutoPlay() : adController.isAutoPlay());
                } else {
                    videoView.setIsAutoPlay(adController.isAutoPlay());
                }

                // Mute state is looked up by render type, not by ad type.
                videoView.setIsQuiet(AppContext.getInstance().isMuted(renderType));

                AdClickHandler uClickListener = adController.getRenderer().getClickHandler();
                if (uClickListener != null) uClickListener.attachAd(this);

            } catch (Exception e) {
                videoView = null;
            }
        }
        // The crash context gets the ad, scene and render type before prepareVideo runs.
        CrashHandler.getInstance().setAdInfo(adController.getAdModel()).setSceneType(adType).setAdType(renderType);
        // The view is handed out only when prepareVideo at position 0 reports success.
        if (isVideoAd() && videoView != null && videoView.prepareVideo(0L, true, false)) {
            return videoView;
        }
        return null;
    }

    /**
     * Called with the render type. Policy 3 turns both flags off; 1 turns autoplay on for Wi-Fi
     * only; 2 for 4G, Wi-Fi or 5G; 4 only sets the slot preference; 5 turns autoplay on for Wi-Fi
     * or 5G without touching the preference. When the network check fails, or the policy is any
     * other value, the flags stay as they were.
     */
    private void applyAudioPolicy(int adType) {
        int videoPolicy = AppContext.getInstance().getAutoPlayPolicy(adType);
        if (3 == videoPolicy) {
            adController.setPreferAutoPlay(false);
            adController.setAutoPlay(false);
        } else if (1 == videoPolicy) {
            if (ConnectionUtils.isWifi(adController.getContext())) {
                adController.setPreferAutoPlay(false);
                adController.setAutoPlay(true);
            }
        } else if (2 == videoPolicy) {
            if (ConnectionUtils.is4G(adController.getContext()) || ConnectionUtils.isWifi(adController.getContext()) || ConnectionUtils.is5G(adController.getContext())) {
                adController.setPreferAutoPlay(false);
                adController.setAutoPlay(true);
            }
        } else if (4 == videoPolicy) {
            adController.setPreferAutoPlay(true);
        } else if (5 == videoPolicy) {
            if (ConnectionUtils.isWifi(adController.getContext()) || ConnectionUtils.is5G(adController.getContext())) {
                adController.setAutoPlay(true);
            }
        }
    }

    @Override
    public void setPlayListener(VideoAdListener callback) {
        adListener = callback;
    }

    /**
     * Without a countdown view isCountdownRequired is false, so progress updates never reach the
     * countdown code.
     */
    @Override
    public void setCountdownView(CountdownView adCountdownView) {
        this.countdownView = adCountdownView;
    }

    @Override
    public void onSeekProgress(int curPosition, int totalPosition) {
        if (adListener != null) {
            adListener.onSeekProgress(curPosition, totalPosition);
        }
    }

    /**
     * The listener is told first, then the countdown is updated from the same position and
     * duration.
     */
    @Override
    public void onVideoProgressUpdate(long curPosition, long videoDuration) {
        if (adListener != null) {
            adListener.onVideoProgressUpdate(curPosition, videoDuration);
        }
        updateCountdown(curPosition, videoDuration);
    }

    /**
     * Playable events go to the delegate; nothing happens after the delegate is gone.
     */
    @Override
    public void setAdListener(PlayableListener adListener) {
        if (adController == null) return;
        adController.setEventListener(adListener);
    }

    /**
     * Registers the views first, with no image views or dislike view. With a view binder it then
     * fills the dislike slot and the media slot by the binder's view IDs. Any Throwable is printed
     * and swallowed, so a failure part way can leave the layout half set up.
     */
    @Override
    public void renderIntoContainer(Activity activity,
                                    ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    List<View> privacyViews, AdInteractionListener adEventListener,
                                    MediationViewBinder clickOpt) {
        try {
            registerViews(container, null, clickViews, creativeViews, privacyViews, null, adEventListener);
            if (clickOpt != null) {
                View dislike = container.findViewById(clickOpt.getDislikeViewId());
                // The dislike slot is shown only when a dislike bitmap exists; a ViewGroup slot is
                // cleared and resized to 38 dp square around a new icon, an ImageView slot just
                // gets the bitmap.
                if (dislike != null && getDislikeBitmap() != null) {
                    dislike.setVisibility(View.VISIBLE);
                    if (dislike instanceof ViewGroup) {
                        ((ViewGroup) dislike).removeAllViews();
                        ImageView dislikeIcon = new ImageView(container.getContext());
                        dislikeIcon.setImageBitmap(getDislikeBitmap());
                        dislikeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams params = dislike.getLayoutParams();
                        params.width = ScreenUtils.dpToPxRounded(container.getContext(), 38.0F);
                        params.height = ScreenUtils.dpToPxRounded(container.getContext(), 38.0F);
                        dislike.setLayoutParams(params);
                        ((ViewGroup) dislike).addView(dislikeIcon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (dislike instanceof ImageView) {
                        ((ImageView) dislike).setImageBitmap(getDislikeBitmap());
                    }
                }

                FrameLayout videoContainer = container.findViewById(clickOpt.getMediaViewId());
                if (videoContainer != null) {
                    View videoView = obtainVideoView();
                    // Without a prepared video view the media slot is left untouched.
                    if (videoView == null) return;
                    // The view may still sit in an earlier parent on reuse, so it is detached
                    // before the slot is cleared and filled.
                    ScreenUtils.removeFromParent(videoView);
                    videoContainer.removeAllViews();
                    videoContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
