/*
 * Builds an interstitial ad inside a FrameLayout and routes its clicks, closes and video events to
 * tracking and to a listener. setAdInfo resolves a template type, possibly adjusted to the current
 * orientation, and creates the template view. It then either hands video ads to an
 * IDownloadTaskController with an InterstitialVideoListener, or fills the image template's views
 * with Glide. Clicks from any bound view go through handleViewClick and handleAdClick to
 * CommonActionHandler, whose action callback records CLICK events and notifies
 * interactionListener. The listeners must be registered before setAdInfo, which reports success or
 * failure synchronously, and destroy undoes the handler, controllers and fullscreen flag.
 */
package com.miui.zeus.mimo.sdk.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.decrypt_string;
import com.miui.zeus.mimo.sdk.AdEventTracker;
import com.miui.zeus.mimo.sdk.AdTypeHelper;
import com.miui.zeus.mimo.sdk.BaseVideoView;
import com.miui.zeus.mimo.sdk.BitmapCache;
import com.miui.zeus.mimo.sdk.BlurTransformation;
import com.miui.zeus.mimo.sdk.ClickAreaHelper;
import com.miui.zeus.mimo.sdk.DiagnosisInfo;
import com.miui.zeus.mimo.sdk.DownloadTipController;
import com.miui.zeus.mimo.sdk.IInterstitialAdView;
import com.miui.zeus.mimo.sdk.IInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.InterstitialVideoListener;
import com.miui.zeus.mimo.sdk.InterstitialVideoView;
import com.miui.zeus.mimo.sdk.LinkOpener;
import com.miui.zeus.mimo.sdk.LogUtils;
import com.miui.zeus.mimo.sdk.ResourceHelper;
import com.miui.zeus.mimo.sdk.TrackExtra;
import com.miui.zeus.mimo.sdk.ViewEventInfo;
import com.miui.zeus.mimo.sdk.action.CommonActionHandler;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.base.BaseMimoDownloadListener;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.click.ClickEventType;
import com.miui.zeus.mimo.sdk.common.ClickMeasureHelper;
import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.download.AutoDownloadController;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.DownloadRecordManager;
import com.miui.zeus.mimo.sdk.track.AdEvent;
import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.video.TextureVideoView;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateSixElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;
import com.miui.zeus.mimo.sdk.IDownloadTaskController;

import mimo_1011.codec.XorCodec;

public class InterstitialAdView extends FrameLayout implements IInterstitialAdView {

    private static final String TAG = InterstitialAdView.class.getSimpleName();
    /**
     * Interval in milliseconds between icon flips, passed to ViewFlipper.setFlipInterval in
     * loadFlipperIcons.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * Created by createTemplateView; every view this class fills or listens to is fetched from it,
     * so most methods need setAdInfo to have run first.
     */
    private IInterstitialTemplateView templateView;
    private BaseAdInfo adInfo;

    // video
    private InterstitialVideoView videoView;
    /**
     * Kept in step by the video listener's start, resume, pause and end callbacks; pause and
     * resume read it to decide whether to act.
     */
    private boolean isVideoPlaying;

    /**
     * Created lazily in updateDownloadTip and reused; cancelled from several places and released
     * in destroy.
     */
    private DownloadTipController downloadTipController;
    /**
     * Supplies the default ViewEventInfo for tracking and click measurement; assigned in
     * showVideoAd or showImageAd, and handleViewClick and trackAdEvent dereference it.
     */
    private EventRecordRelativeLayout adContainer;
    /**
     * Called only by setAdInfo once the template has been built; it must be set before setAdInfo
     * to receive the callback.
     */
    private ViewCreateListener viewCreateListener;
    private InterstitialTemplateType templateType;
    /**
     * Receives ad lifecycle callbacks: errors, clicks, closes and video state. Each call site
     * checks it for null, so it is optional.
     */
    private DownloadRecordManager interactionListener;
    /**
     * Bound to the main looper in setAdInfo; used for the delayed close button and the short pause
     * in resume, and cleared in destroy.
     */
    private Handler mainHandler;
    /**
     * Key into BitmapCache for the blurred background image; also forwarded to the video task
     * controller.
     */
    private String bitmapId;
    /**
     * Remembered so the mute state set before the video view exists is applied when showVideoAd
     * obtains it.
     */
    private boolean isMuted;
    /**
     * Created only when a tips popup confirm resolves to an auto-download click.
     */
    private AutoDownloadController downloadController;

    // 由本视图设置的Activity全屏标记，销毁时需清除
    private boolean isFullscreenFlagSet = false;
    /**
     * Host activity from setAdInfo; used for window flags, the configuration orientation and
     * Glide.
     */
    private Activity activity;

    /**
     * Created in the constructor so setDownloadListener works before setAdInfo; destroy sets it to
     * null, so later clicks would find no handler.
     */
    private CommonActionHandler<BaseAdInfo> actionHandler;
    /**
     * True when AdTypeHelper reports a full-screen video; it switches close and click tracking to
     * the countdown-based type labels.
     */
    private boolean isFullVideo;
    /**
     * Becomes true once the video listener reports the countdown finished. After that the close
     * button replaces the skip view as the close control, and download tips are cancelled instead
     * of refreshed.
     */
    private boolean isCountDownFinished;

    /**
     * Receives this view once setAdInfo has built the template successfully.
     */
    public interface ViewCreateListener {
        void onViewCreated(IInterstitialAdView adView);
    }


    public InterstitialAdView(@NonNull Context context) {
        this(context, null);
    }

    public InterstitialAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The action handler is created here rather than in setAdInfo, so download listeners can be
     * attached before an ad is bound.
     */
    public InterstitialAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isVideoPlaying = false;
        actionHandler = new CommonActionHandler<>(context);
    }

    @Override
    public void setOnInteractionEventListener(DownloadRecordManager interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setDownloadListener(BaseMimoDownloadListener listener) {
        actionHandler.setDownloadListener(listener);
    }

    @Override
    public void setAdInfo(Activity activity, BaseAdInfo adInfo) {
        // A new main-looper handler is created on each call, and templateType is computed before
        // createTemplateView, which falls back to it when no orientation rewrite applies.
        mainHandler = new Handler(Looper.getMainLooper());
        this.adInfo = adInfo;
        this.activity = activity;
        isFullscreenFlagSet = false;
        adInfo.setLaunchActivity(activity);
        templateType = InterstitialTemplateType.typeOf(this.adInfo);
        // notifyError below runs when building fails and also when no create listener is
        // registered. A build that already failed inside createTemplateView with its own
        // notifyError therefore yields a second onAdError here.
        if (createTemplateView()) {
            if (viewCreateListener != null) {
                viewCreateListener.onViewCreated(this);
                return;
            }
        }
        notifyError(
            DiagnosisInfo.create(DiagnosisStep.KEY_EXCEPTION_WHEN_CREATE_AD_VIEW,
                XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))));
    }

    @Override
    public void setInterstitialViewCreateListener(ViewCreateListener viewCreateListener) {
        this.viewCreateListener = viewCreateListener;
    }

    /**
     * Has an empty body; the background bitmap is instead looked up in BitmapCache by bitmapId.
     */
    @Override
    public void setVideoBitmap(Bitmap bitmap) {

    }

    @Override
    public void setBitmapId(String bitmapId) {
        this.bitmapId = bitmapId;
    }

    @Override
    public View getRootView() {
        return this;
    }

    /**
     * 释放视频与主线程Handler的消息引用，
     * 取消引用的事件监听，并清除由本视图设置的全屏标记。
     */
    @Override
    public void destroy() {
        // Stopping the playing flag first keeps pause and resume from acting on the released
        // video.
        LogUtils.d(TAG, XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
        isVideoPlaying = false;
        if (videoView != null) {
            videoView.release();
        }
        if (mainHandler != null) {
            // Passing null removes every pending runnable, including the delayed close button
            // reveal and the 100 ms pause from resume, so none runs against a destroyed view.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (actionHandler != null) {
            actionHandler.destroy();
            actionHandler = null;
        }
        if (downloadTipController != null) {
            downloadTipController.cancel();
            downloadTipController = null;
        }
        if (downloadController != null) {
            downloadController.destroy();
            downloadController = null;
        }
        // The flag is cleared only when showVideoAd added it. A fullscreen flag the activity
        // already had before this view stays in place.
        if (isFullscreenFlagSet && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void pause() {
        // Pauses only a video ad that the listener callbacks last reported as playing; image ads
        // and already paused videos are left alone.
        if (videoView != null && adInfo.isVideoAd() && isVideoPlaying) {
            videoView.pauseVideo();
        }
    }

    @Override
    public void resume() {
        // Acts only on a video ad that is not currently playing; without a template view it simply
        // resumes.
        if (videoView != null && adInfo.isVideoAd() && !isVideoPlaying) {
            if (templateView == null) {
                videoView.resumeVideo();
                return;
            }
            RelativeLayout videoTipsViewcheck = templateView.getVideoTipsView();
            // While the tips popup is visible, the texture view's playback is restarted and the
            // video is paused again 100 ms later, so it stays paused behind the popup.
            // onTipsDismiss is what resumes it for real.
            if (videoTipsViewcheck != null && videoTipsViewcheck.getVisibility() == View.VISIBLE) {
                TextureVideoView textureVideoView = videoView.getTextureVideoView();
                if (textureVideoView != null) {
                    textureVideoView.startPlayback();
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoView != null) {
                            videoView.pauseVideo();
                        }
                    }
                }, 100);
                return;
            }
            videoView.resumeVideo();
        }

    }

    @Override
    public void setMute(boolean mute) {
        // Stored before forwarding, so a mute requested before the video view exists is applied in
        // showVideoAd.
        isMuted = mute;
        if (videoView != null) {
            videoView.setMute(mute);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call, whatever state the view is in.
        return true;
    }

    /**
     * Returns whether the template view was created and filled. It also picks the video or image
     * path, and those return their own success values.
     */
    private boolean createTemplateView() {
        String adInfoTemplateType = this.adInfo.getTemplateType();
        InterstitialTemplateType type;
        // The template string is adjusted only when the ad's orientation and the screen's
        // disagree. For example, a portrait screen with a non-vertical ad rewrites the string and
        // re-resolves the type. Matching orientations keep the type chosen in setAdInfo.
        if (!TextUtils.isEmpty(adInfoTemplateType)) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && !adInfo.isVerticalAd()) {
                // String.replaceAll treats its first argument as a regular expression. The
                // rewritten string is also what newTemplateView receives below.
                adInfoTemplateType = adInfoTemplateType.replaceAll(
                    XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})),
                    XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
                // The type is re-resolved from the rewritten string together with the app-download
                // flag, not from adInfo as in setAdInfo.
                type = InterstitialTemplateType.typeOf(adInfoTemplateType,
                    adInfo.isAppDownloadAd());
            } else if (activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE && adInfo.isVerticalAd()) {
                adInfoTemplateType = adInfoTemplateType.replaceAll(
                    XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})),
                    XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
                type = InterstitialTemplateType.typeOf(adInfoTemplateType,
                    adInfo.isAppDownloadAd());
            } else {
                type = templateType;
            }
        } else {
            type = templateType;
        }
        templateView = type.newTemplateView(activity, adInfoTemplateType);
        // A null template is reported here and returns false, and setAdInfo then reports again.
        if (templateView == null) {
            notifyError(DiagnosisInfo.create(
                DiagnosisStep.KEY_EXCEPTION_WHEN_CREATE_AD_VIEW,
                XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))));
            return false;
        }

        // Any orientation other than portrait, including an undefined one, initialises the
        // template as landscape.
        if (activity.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_PORTRAIT) {
            templateView.init(Configuration.ORIENTATION_PORTRAIT,
                InterstitialResType.typeOf(this.adInfo));
        } else {
            templateView.init(Configuration.ORIENTATION_LANDSCAPE,
                InterstitialResType.typeOf(this.adInfo));
        }
        isFullVideo = AdTypeHelper.isFullScreenVideo(this.adInfo);
        // The template root must be attached before the video or image setup below, since those
        // look up child views through the template.
        addView(templateView.getTemplateRootView());
        // Full-screen video and ordinary video ads both take the video path; everything else is
        // treated as an image ad.
        if (isFullVideo || this.adInfo.isVideoAd()) {
            boolean showVideoAd = showVideoAd();
            return showVideoAd;
        } else {
            boolean showImageAd = showImageAd();
            return showImageAd;
        }
    }

    /**
     * Always returns true once the task controller has rendered; failures inside the video
     * template are not reported through this return value.
     */
    private boolean showVideoAd() {
        LogUtils.d(TAG, XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
        adContainer = templateView.getAdContainer();
        videoView = templateView.getVideoView();
        // Applies the mute state that setMute may have stored before the video view existed.
        videoView.setMute(isMuted);
        // The window flag is added only when it is absent, and the field records that this view
        // added it, so destroy clears only its own change.
        if (!isFullscreenFlagSet()) {
            isFullscreenFlagSet = true;
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The controller is configured entirely through setters; render is called last, after the
        // listener is attached, so every callback is available from the start.
        IDownloadTaskController taskController = new IDownloadTaskController();
        taskController.setBitmapId(bitmapId);
        taskController.setTemplateView(templateView);
        taskController.setAdInfo(adInfo);
        taskController.setFullVideo(isFullVideo);
        taskController.setListener(new InterstitialVideoListener() {
            @Override
            public void onClickWithEventInfo(View view, ViewEventInfo eventInfo) {
                handleAdClick(view, eventInfo);
            }

            @Override
            public void onCloseClick(View clickView) {
                // The close view passed to measurement is the skip view during a full-video
                // countdown and the close button otherwise, chosen by getCloseView. The download
                // button is excluded from measurement.
                ClickMeasureHelper measureHelper = new ClickMeasureHelper.Builder()
                        .setClickView(clickView).setContainerView(adContainer)
                        .setCloseView(getCloseView())
                        .setExcludeViews(new View[]{templateView != null ? templateView.getDownloadView() : null})
                        .setViewEventInfo(adContainer != null && adContainer.getViewEventInfo() != null ? adContainer.getViewEventInfo() : null)
                        .setAutoClick(false).build();
                // Full-screen videos tag the close with one of two type labels depending on
                // whether the countdown has finished; other videos send no type.
                if (isFullVideo) {
                    trackAdEvent(AdEvent.CLOSE,
                            TrackExtra.withType(isCountDownFinished
                                    ? XorCodec.xorDecode(new byte[]{36}, decrypt_string.decrypt(new int[]{}))
                                    : XorCodec.xorDecode(new byte[]{98}, decrypt_string.decrypt(new int[]{})),
                                    measureHelper.getMeasureInfo()), null);
                } else {
                    trackAdEvent(AdEvent.CLOSE, TrackExtra.withType((String) null, measureHelper.getMeasureInfo()), null);
                }
                if (interactionListener != null) {
                    interactionListener.onAdClosed();
                }
            }

            @Override
            public void onAdAreaClick(View view) {
                handleViewClick(view);
            }

            @Override
            public void onIntroductionClick(View clickView, String label) {
                LinkOpener.open(clickView.getContext(), label);
            }

            @Override
            public void onPrivacyClick(View view, String label) {
                LinkOpener.open(view.getContext(), label);
            }

            @Override
            public void onTipsQuitClick(View closeView) {
                trackAdEvent(AdEvent.CONFIRM_POPUP_WINDOW_QUIT, null, null);
            }

            @Override
            public void onTipsConfirmClick(View view) {
                if (adInfo == null) {
                    return;
                }
                // The event type comes from the click area recorded on the view. Types other than
                // the two handled below are ignored.
                ClickEventType eventType = adInfo.typeOf(ClickAreaHelper.getClickArea(view));
                if (eventType == ClickEventType.CLICK_NO_AUTO_DOWNLOAD) {
                    DownloadBtnView downloadBtnView = templateView
                            .getDownloadView();
                    if (downloadBtnView != null) {
                        // The tip is refreshed before the click, while the action handler is not
                        // yet processing it, because updateDownloadTip skips starting tips while
                        // an action is in progress.
                        updateDownloadTip(downloadBtnView);
                    }
                    handleViewClick(view);
                } else if (eventType == ClickEventType.CLICK_AUTO_DOWNLOAD) {
                    // Created on first use and then reused for later confirms.
                    if (downloadController == null) {
                        downloadController = new AutoDownloadController(activity);
                    }
                    // The click is tracked and handled only when tryDownload reports that a
                    // download started.
                    if (downloadController.tryDownload(view, adInfo, false, null)) {
                        handleViewClick(view);
                    }
                }
            }

            @Override
            public void onDownloadButtonChanged(DownloadBtnView downloadBtnView) {
                // Once the countdown has finished, download tips are only cancelled; before that,
                // each button change restarts them.
                if (isCountDownFinished) {
                    if (downloadTipController != null) {
                        downloadTipController.cancel();
                    }
                } else {
                    updateDownloadTip(downloadBtnView);
                }
            }

            @Override
            public void onCountDownFinish() {
                isCountDownFinished = true;
            }

            @Override
            public void onVideoAreaClick(View view) {
                // Non-full videos treat any video tap as an ad click. Full videos go through the
                // checks below, and each of them can swallow the tap.
                if (!isFullVideo) {
                    handleViewClick(view);
                    return;
                }
                // Ignores taps while the action handler is still processing an earlier click.
                if (actionHandler != null && actionHandler.isProcessing()) {
                    return;
                }
                if (adInfo == null) {
                    return;
                }
                ClickEventType eventType = adInfo.typeOf(ClickAreaHelper.getClickArea(view));
                if (eventType == ClickEventType.CLICK_DISABLE) {
                    return;
                }
                // With full-video tips enabled, an auto-download area tap on the video does
                // nothing; only a no-auto-download tap opens the popup.
                if (adInfo.isShowFullVideoTips() && eventType == ClickEventType.CLICK_AUTO_DOWNLOAD) {
                    return;
                }
                if (adInfo.isShowFullVideoTips() && eventType == ClickEventType.CLICK_NO_AUTO_DOWNLOAD) {
                    // Opening the popup pauses playback, cancels download tips and hides the
                    // bottom content; onTipsDismiss undoes the first and last of these.
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pauseVideo();
                    }
                    if (downloadTipController != null) {
                        downloadTipController.cancel();
                    }
                    ViewGroup bottomContentView = templateView.getBottomContentView();
                    if (bottomContentView != null) {
                        bottomContentView.setVisibility(GONE);
                    }
                    MimoTemplateVideoTipsView videoTipsView = templateView.getVideoTipsView();
                    if (videoTipsView != null) {
                        videoTipsView.setVisibility(VISIBLE);
                        videoTipsView.onShow();
                        // The popup view is tracked only when the tips view exists and was
                        // actually shown.
                        trackAdEvent(AdEvent.CONFIRM_POPUP_WINDOW_VIEW, null, null);
                    }
                } else {
                    handleViewClick(view);
                }
            }

            @Override
            public void onTipsDismiss() {
                // Uses the template's current video view rather than the field, then restores the
                // bottom content hidden when the popup opened.
                BaseVideoView videoView = templateView.getVideoView();
                if (videoView != null) {
                    videoView.resumeVideo();
                }
                ViewGroup bottomContentView = templateView.getBottomContentView();
                if (bottomContentView != null) {
                    bottomContentView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPermissionClick(View view, String label) {
                LinkOpener.open(view.getContext(), label);
            }

            @Override
            public void onVideoEnd() {
                // These four callbacks are the only writers of isVideoPlaying after construction,
                // so pause and resume follow the player's reported state.
                isVideoPlaying = false;
                if (interactionListener != null) {
                    interactionListener.onVideoEnd();
                }
            }

            @Override
            public void onVideoPause() {
                isVideoPlaying = false;
                if (interactionListener != null) {
                    interactionListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                isVideoPlaying = true;
                if (interactionListener != null) {
                    interactionListener.onVideoResume();
                }
            }

            @Override
            public void onVideoStart() {
                isVideoPlaying = true;
                if (interactionListener != null) {
                    interactionListener.onVideoStart();
                }
            }
        });
        taskController.render();
        return true;
    }

    /**
     * Tests only the fullscreen bit of the window's current flags, ignoring every other flag.
     */
    private boolean isFullscreenFlagSet() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
            == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Returns false only when the ad has no local image path; otherwise it fills the template and
     * returns true before the image finishes loading.
     */
    private boolean showImageAd() {
        LogUtils.d(TAG, XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
        String localPath = adInfo.getImgLocalPath();
        if (TextUtils.isEmpty(localPath)) {
            notifyError(DiagnosisInfo.create(
                DiagnosisStep.KEY_EXCEPTION_WHEN_CREATE_AD_VIEW,
                XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))));
            return false;
        }

        // Two readiness flags: index 0 is set when the posted bind runs, and index 1 when Glide
        // finishes, whether it succeeded or failed. Each side sets visibility from the other's
        // flag, so the view appears only after both are done. For example, if Glide finishes first
        // it calls setVisible(false); the later bind then calls setVisible(true).
        final boolean[] loadState = new boolean[] {
            false, false
        };
        //先不展示
        templateView.setVisible(false);
        templateView.setOnPromotionViewClickListener(new InterstitialPromotionController.OnPromotionViewClickListener() {
            @Override
            public void onPromotionViewClick(View view, ViewEventInfo eventInfo) {
                // Promotion clicks without their own event info fall back to the container's
                // recorded info through handleViewClick.
                if (eventInfo == null) {
                    handleViewClick(view);
                } else {
                    handleAdClick(view, eventInfo);
                }
            }
        });
        adContainer = templateView.getAdContainer();
        // Binding is deferred to a posted runnable, so it runs after the current layout work on
        // the UI thread; templateView is checked again because it may be gone by then.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadState[0] = true;
                if (templateView != null) {
                    templateView.bindAdInfo(adInfo);
                    templateView.setVisible(loadState[1]);
                }
            }
        });
        FrameLayout videoContainer = templateView.getImageVideoContainer();
        final ImageView imageView = templateView.getImageView();
        final ViewFlipper imgIconViewFlipper = templateView.getAppIconView();
        final ImageView appIconImageView = templateView.getIconImageView();
        final TextView mimoLabelView = templateView.getDspView();
        DownloadBtnView downloadBtnView = templateView.getDownloadView();
        final TextView summaryView = templateView.getSummaryView();
        final TextView appNameView = templateView.getBrandView();
        final MimoTemplateMarkView markView = templateView.getMarkView();
        final MimoTemplateScoreView scoreView = templateView.getScoreView();
        final MimoTemplateAppInfoView appInfoView = templateView.getAppInfoView();
        final MimoTemplateSixElementsView sixElementsView = templateView.getSixElementsView();
        final ImageView sound = templateView.getVolumeBtnView();
        final ProgressBar progressBar = templateView.getVideoProgressView();
        ImageView closeBtn = templateView.getCloseBtnView();
        View topOtherView = templateView.getTopOtherView();

        ImageView imgVideoBgView = templateView.getVideoBackgroundView();
        ImageView imgVideoContainerBgView = templateView.getImageVideoContainerBgView();

        // Both backgrounds are blurred copies of the cached bitmap for bitmapId; a missing bitmap
        // leaves a black drawable through the error fallback.
        loadBackgroundImage(imgVideoBgView);
        loadBackgroundImage(imgVideoContainerBgView);

        LinearLayout skipCountDownView = templateView.getSkipCountDownView();
        if (imageView != null) {
            // The local file is loaded without memory or disk caching. Both listener methods
            // return false, so Glide still sets the loaded or error drawable into the image view.
            Glide.with(activity).load(localPath)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            loadState[1] = true;
                            if (templateView != null) {
                                templateView.setVisible(loadState[0]);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            loadState[1] = true;
                            if (templateView != null) {
                                templateView.setVisible(loadState[0]);
                            }
                            return false;
                        }
                    }).into(imageView);
        }

        if (skipCountDownView != null) {
            // An image ad has no countdown, volume control or progress, so those template views
            // are hidden below.
            skipCountDownView.setVisibility(View.GONE);
        }
        if (appIconImageView != null) {
            // Both icon loaders get their own new ad click listener, so tapping an icon counts as
            // an ad click.
            loadAppIcon(appIconImageView, templateView.getAppIconRoundingRadius(), getAdClickListener());
        }

        if (imgIconViewFlipper != null) {
            loadFlipperIcons(imgIconViewFlipper, templateView.getAppIconRoundingRadius(), getAdClickListener());
        }

        if (mimoLabelView != null) {
            mimoLabelView.setText(adInfo.getAdMarkSpannable());
        }

        if (downloadBtnView != null) {
            downloadBtnView.bindAdInfo(adInfo, false, true);
            // Promotion ads bring the download button to the front; the same promotion check stops
            // the icon flipper.
            downloadBtnView.setBringToFront(InterstitialPromotionController.isPromotion(adInfo));
            // Starts or cancels the download tip for the freshly bound button, depending on the
            // handler state and the button's own tip rule.
            updateDownloadTip(downloadBtnView);
        }

        if (summaryView != null) {
            // Empty summary and app name texts hide their views instead of showing blank space.
            summaryView.setVisibility(
                TextUtils.isEmpty(adInfo.getSummary()) ? GONE : VISIBLE);
            summaryView.setText(adInfo.getSummary());
        }

        if (appNameView != null) {
            appNameView.setVisibility(
                TextUtils.isEmpty(adInfo.getTemplateAppName()) ? GONE : VISIBLE);
            appNameView.setTag(adInfo.getTemplateAppName());
            appNameView.setText(adInfo.getTemplateAppName());
        }

        if (appInfoView != null) {
            appInfoView.setAppInfo(adInfo.getTotalDownloadNum(), adInfo.getApkSize());
        }

        if (markView != null) {
            // The tag list is read with isEmpty directly, so getAppTags must not return null.
            markView.setVisibility(adInfo.getAppTags().isEmpty() ? GONE : VISIBLE);
            markView.setMark(adInfo.getAppTags());
        }

        if (scoreView != null) {
            // The horizontal template 8 shows only the rating, without a comment count.
            if (templateType == InterstitialTemplateType.TEMPLATE_8_HORIZONTAL) {
                scoreView.setScore(adInfo.getAppRatingScore(), null);
            } else {
                scoreView.setScore(adInfo.getAppRatingScore(), adInfo.getAppCommentNum());
            }
            // For types where isXenomorpType is true, the score is hidden unless the ad is an app
            // download.
            if (templateType.isXenomorpType() && !adInfo.isAppDownloadAd()) {
                scoreView.setVisibility(GONE);
            } else {
                scoreView.setVisibility(VISIBLE);
            }
        }

        if (sixElementsView != null) {
            sixElementsView.setVisibility(adInfo.isUseAppElements() ? VISIBLE : GONE);
            // The last argument is the inverse of isXenomorpType, passed straight through to the
            // six-elements view.
            sixElementsView.setElements(adInfo.getAppName(), adInfo.getAppDeveloper(),
                adInfo.getAppVersion(), adInfo.getAppPrivacy(), adInfo.getAppPermission(),
                adInfo.getAppIntroduction(), !templateType.isXenomorpType());
            sixElementsView.setOnItemClickListener(new MimoTemplateSixElementsView.OnItemClickListener() {
                @Override
                public void onPrivacyClick(View view, String url) {
                    LinkOpener.open(view.getContext(), url);
                }

                @Override
                public void onIntroductionClick(View view, String url) {
                    LinkOpener.open(view.getContext(), url);
                }

                @Override
                public void onPermissionClick(View view, String url) {
                    LinkOpener.open(view.getContext(), url);
                }
            });
        }

        if (sound != null) {
            sound.setVisibility(GONE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }

        if (closeBtn != null) {
            // In night mode the close icon is replaced by a drawable resolved by resource name;
            // the button stays hidden until the delayed reveal below.
            if (AndroidUtils.isNightMode(closeBtn.getContext())) {
                closeBtn.setImageBitmap(BitmapFactory.decodeResource(closeBtn.getContext().getResources(),
                    ResourceHelper.getDrawableId(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))));
            }
            closeBtn.setVisibility(GONE);
        }

        bindClickListener(adContainer, getAdClickListener());
        bindClickListener(videoContainer, getAdClickListener());
        // This background tags its click area as a picture before handling, so canClick and the
        // CLICK tracking see TYPE_PICTURE instead of the view's default area.
        bindClickListener(imgVideoContainerBgView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAreaHelper.setClickArea(v, ClickAreaType.TYPE_PICTURE);
                handleViewClick(v);
            }
        });
        bindClickListener(imageView, getAdClickListener());
        bindClickListener(mimoLabelView, getAdClickListener());
        bindClickListener(downloadBtnView, getAdClickListener());
        bindClickListener(summaryView, getAdClickListener());
        bindClickListener(appNameView, getAdClickListener());
        bindClickListener(imgVideoBgView, getAdClickListener());
        bindClickListener(topOtherView, getAdClickListener());

        // The close button appears after the ad's close delay in seconds, multiplied by 1000L as a
        // long; for example a delay of 3 gives 3000 ms. destroy removes this runnable if it has
        // not run yet.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (templateView == null) {
                    return;
                }
                // The button is fetched again because the template may have changed or been
                // dropped during the delay.
                ImageView closeBtn = templateView.getCloseBtnView();
                if (closeBtn == null) {
                    return;
                }
                closeBtn.setVisibility(VISIBLE);
                closeBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickMeasureHelper measureHelper = new ClickMeasureHelper.Builder()
                                .setClickView(v).setContainerView(adContainer)
                                .setCloseView(getCloseView())
                                .setExcludeViews(new View[]{templateView != null ? templateView.getDownloadView() : null})
                                .setViewEventInfo(adContainer != null && adContainer.getViewEventInfo() != null ? adContainer.getViewEventInfo() : null)
                                .setAutoClick(false).build();
                        // Mirrors the video close handler, with its own pair of
                        // countdown-dependent type labels for full-screen videos.
                        if (isFullVideo) {
                            trackAdEvent(AdEvent.CLOSE,
                                    TrackExtra.withType(isCountDownFinished
                                            ? XorCodec.xorDecode(new byte[]{32}, decrypt_string.decrypt(new int[]{}))
                                            : XorCodec.xorDecode(new byte[]{99}, decrypt_string.decrypt(new int[]{})),
                                            measureHelper.getMeasureInfo()), null);
                        } else {
                            trackAdEvent(AdEvent.CLOSE,
                                    TrackExtra.withType((String) null, measureHelper.getMeasureInfo()), null);
                        }
                        if (interactionListener != null) {
                            interactionListener.onAdClosed();
                        }
                    }
                });
            }
        }, adInfo.getInterstitialAdCloseButtonDelay() * 1000L);
        return true;
    }

    /**
     * Uses the event info the container recorded for the touch, so adContainer must already be
     * assigned.
     */
    private void handleViewClick(View clickView) {
        handleAdClick(clickView, adContainer.getViewEventInfo());
    }

    /**
     * Returns early when the action handler refuses the click for this area. Otherwise it marks
     * whether the click came from the download button, installs a fresh action listener and passes
     * the click on.
     */
    private void handleAdClick(final View clickView, final ViewEventInfo clickInfo) {
        final ClickAreaType clickArea = ClickAreaHelper.getClickArea(clickView);
        if (!actionHandler.canClick(adInfo, clickArea)) {
            return;
        }
        LogUtils.d(TAG, XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
        // This must be set before handleClick, because both the handler and the close rule in
        // onAction read isButtonDownload.
        adInfo.setButtonDownload(ClickAreaHelper.isButtonDownload(clickView));
        // The listener is replaced on every click, so onAction always tracks the most recent
        // click's view, area and event info.
        actionHandler.setActionListener(new CommonActionHandler.OnActionListener() {
            @Override
            public void onAction(boolean isCpmClick) {
                // The action may arrive later, so it is dropped if the container or template is no
                // longer available.
                if (adContainer == null || templateView == null) {
                    return;
                }
                ClickMeasureHelper measureHelper = new ClickMeasureHelper.Builder()
                        .setClickView(clickView).setContainerView(adContainer)
                        .setCloseView(getCloseView())
                        .setExcludeViews(new View[]{templateView.getDownloadView()})
                        .setViewEventInfo(clickInfo != null ? clickInfo : adContainer.getViewEventInfo())
                        .setAutoClick(false).build();
                if (isFullVideo) {
                    // A CPM click reports TYPE_CPM_BUTTON instead of the tapped area. Full-screen
                    // videos also add a countdown-dependent type label and use the container's
                    // event info, since null is passed.
                    trackAdEvent(AdEvent.CLICK,
                            TrackExtra.withTypeAndArea(isCountDownFinished
                                    ? XorCodec.xorDecode(new byte[]{35}, decrypt_string.decrypt(new int[]{}))
                                    : XorCodec.xorDecode(new byte[]{96}, decrypt_string.decrypt(new int[]{})),
                                    isCpmClick ? ClickAreaType.TYPE_CPM_BUTTON : clickArea, measureHelper.getMeasureInfo()), null);
                } else {
                    trackAdEvent(AdEvent.CLICK, TrackExtra.withArea(isCpmClick ? ClickAreaType.TYPE_CPM_BUTTON : clickArea, measureHelper.getMeasureInfo()), clickInfo);
                }
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
                // 点击后，非按钮下载、非视频的插屏关闭广告
                if (!adInfo.isButtonDownload() &&
                        !adInfo.isVideoAd() &&
                        !AdTypeHelper.isFullScreenVideo(adInfo) &&
                        interactionListener != null) {
                    interactionListener.onAdClosed();
                }
            }
        });
        actionHandler.handleClick(adInfo, clickArea);
    }

    /**
     * Returns a new listener on each call; every instance funnels into handleViewClick.
     */
    private View.OnClickListener getAdClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v);
            }

        };
    }

    private void trackAdEvent(AdEvent event, TrackExtra attachInfo, ViewEventInfo eventInfo) {
        LogUtils.dFormat(TAG, XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})), event.name());
        // A null eventInfo falls back to the container's recorded info, so adContainer must be set
        // before anything is tracked.
        AdEventTracker.track(event, adInfo, eventInfo == null ? adContainer.getViewEventInfo() : eventInfo, attachInfo);
    }

    /**
     * Every failure is reported under the single ERROR_3001 code with its diagnosis detail;
     * without a listener it is dropped silently.
     */
    private void notifyError(DiagnosisInfo error) {
        if (interactionListener != null) {
            interactionListener.onAdError(MimoAdError.ERROR_3001, error);
        }
    }

    private void loadFlipperIcons(ViewFlipper flipper, int roundingRadius,
                                  View.OnClickListener adClickListener) {
        if (flipper != null) {
            flipper.setOnClickListener(adClickListener);
            // Clearing first keeps repeated calls from piling up children. Exactly two image views
            // are added, both loading the same icon, so flipping alternates between identical
            // copies.
            flipper.removeAllViews();
            for (int i = 0; i < 2; i++) {
                ImageView imageView = new ImageView(flipper.getContext());
                imageView.setBackgroundColor(Color.TRANSPARENT);
                Glide.with(flipper.getContext())
                        .load(adInfo.getIconLocalPath())
                    .error(ResourceHelper.getDrawableId(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))))
                    .placeholder(ResourceHelper.getDrawableId(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))))
                        .transform(new RoundedCorners(roundingRadius))
                        .into(imageView);
                flipper.addView(imageView);
            }
            // Promotion ads keep a still icon; all others flip every FLIP_INTERVAL milliseconds.
            if (InterstitialPromotionController.isPromotion(adInfo)) {
                flipper.stopFlipping();
            } else {
                flipper.setFlipInterval(FLIP_INTERVAL);
                flipper.startFlipping();
            }
        }
    }

    private void loadBackgroundImage(ImageView imgBlur) {
        if (imgBlur == null) {
            return;
        }
        // Skips a null view; otherwise it loads from BitmapCache, so nothing is fetched from disk
        // or network here.
        Glide.with(imgBlur.getContext()).load(BitmapCache.getInstance().get(bitmapId))
            .transform(new BlurTransformation())
            .error(new ColorDrawable(Color.BLACK))
            .into(imgBlur);
    }

    private void loadAppIcon(ImageView appIconImageView, int radius, OnClickListener reloadOnClickListener) {
        if (appIconImageView == null) {
            return;
        }
        // The icon is shown only for app-download ads. Other ads hide it, and their icon is never
        // loaded.
        if (!adInfo.isAppDownloadAd()) {
            appIconImageView.setVisibility(GONE);
            return;
        }
        appIconImageView.setVisibility(VISIBLE);
        appIconImageView.setBackgroundColor(Color.TRANSPARENT);
        appIconImageView.setOnClickListener(reloadOnClickListener);
        Glide.with(appIconImageView.getContext()).load(adInfo.getIconLocalPath()).error(
                ResourceHelper.getDrawableId(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))).placeholder(
                ResourceHelper.getDrawableId(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))).transform(new RoundedCorners(radius))
            .into(appIconImageView);
    }

    /**
     * Tips run only when no action is being processed and the button asks for one; otherwise any
     * existing tip is cancelled.
     */
    private void updateDownloadTip(DownloadBtnView downloadBtnView) {
        if (downloadBtnView == null) {
            return;
        }
        if (!actionHandler.isProcessing() && downloadBtnView.shouldShowDownloadTip(adInfo)) {
            // Templates with the big button style neither start nor cancel a tip on this path.
            if (!templateType.isButtonBigStyle()) {
                // A running tip is cancelled and the same controller is reattached to the given
                // button, so only one tip animation exists at a time.
                if (downloadTipController != null && downloadTipController.isRunning()) {
                    downloadTipController.cancel();
                }
                if (downloadTipController == null) {
                    downloadTipController = new DownloadTipController(false);
                }
                downloadTipController.attach(downloadBtnView);
                downloadTipController.start();
            }
        } else {
            if (downloadTipController != null) {
                downloadTipController.cancel();
            }
        }
    }

    /**
     * Null-safe, because templates provide only some of these views.
     */
    private void bindClickListener(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Returns null without a template. During a full-video countdown the skip view acts as the
     * close control; otherwise the close button does.
     */
    private View getCloseView() {
        if (templateView == null) {
            return null;
        }
        if (isFullVideo && !isCountDownFinished) {
            InterstitialSkipCountDownView skipCountDownView = templateView.getSkipCountDownView();
            return skipCountDownView != null ? skipCountDownView.getSkipView() : null;
        } else {
            return templateView.getCloseBtnView();
        }
    }

}
