/*
 * Drives playback of one ad video and keeps the progress, completion and error bookkeeping that
 * reporting relies on. p(ut) picks and builds a media player, then startPlay starts it once the
 * view is ready. The player answers through the playerListener field, whose callbacks post their
 * view work to mainHandler. That work updates the NativeVideoController views and the two optional
 * listeners, and resizes the render TextureView after a size report. interruptCount, completeCount
 * and lastProgressTime are shared by e(), ut(), b(), vu() and q(long) to decide when a play counts
 * as finished. Subclasses supply g(), which selects event names and the delay used by ne().
 */
package com.bytedance.sdk.openadsdk.core.video.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.DownloadRecordManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.component.z.yp.yp_2;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventReport;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.playback.AbstractVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.core.widget.a;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseVideoPlayer extends AbstractVideoPlayer {
    public ViewGroup videoContainer;
    public com.bytedance.sdk.openadsdk.core.yp.p_2 config;
    /**
     * Total length last passed to updateProgress. onPlayComplete copies it into currentPosition
     * and maxPosition to pin the bar at the end.
     */
    public long duration;
    /**
     * Load time recorded only by the first b(long) call. n() passes it to AdUtils.buildSimpleMap.
     */
    public long loadDuration = 0L;
    /**
     * Set in p(ut): true only when the video URL lacks the prefix string checked there and
     * material is not reportable.
     */
    public boolean isStreamVideo = false;
    public boolean hasStarted = false;
    /**
     * Caller-supplied entries that n() copies first, so a standard event key with the same name
     * replaces them.
     */
    public Map<String, Object> extraParams = null;

    /**
     * Incremented in yp() whenever b() is false, and never decremented in this class. e() is true
     * as soon as it passes zero, and ns() returns it for material that fails AdValidator.p.
     */
    private final AtomicInteger interruptCount = new AtomicInteger(0);
    /**
     * Incremented on every yp() call that has a player. ut() and b() compare it with the play info
     * end time, and ns() returns it for validated material.
     */
    private final AtomicInteger completeCount = new AtomicInteger(0);

    /**
     * Set when startPlay runs and set again inside the deferred start. q(boolean) subtracts it
     * from the completion time to get loadCostTime.
     */
    private long loadStartTime = 0L;
    /**
     * Reset to 0 before each startPlay. It is filled at completion and returned by nb(), which
     * puts it into the stage report of p(int).
     */
    private long loadCostTime = 0L;
    /** Set once the 60-second cap has stopped a long video. */
    private boolean maxDurationReached = false;

    /**
     * Scheduled by ne() after a render start and removed by completion, release and several player
     * callbacks. It reaches the two listeners only if none of those happen within the delay.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (playbackListener != null) {
                playbackListener.p();
            }
            if (playListener != null) {
                playListener.onStart();
            }
        }
    };
    /**
     * 开始播放时的时间戳
     */
    private long startTime;
    /**
     * 最后一次视频尺寸变化时的宽高
     */
    private int lastPosition;
    /**
     * pendingState holds the height and lastPosition the width from the last size callback. mh()
     * reads both when it picks a layout, so a later size report replaces both values.
     */
    private int pendingState;
    /**
     * Millisecond target computed by the percentage overload of p and consumed by p(yp, int). The
     * two calls must run in that order.
     */
    private long seekPosition;
    /**
     * Held weakly, so the listener receives fullscreen changes only while its owner keeps it
     * reachable.
     */
    private WeakReference<com.bykv.vk.openvk.component.video.api.ut.e.yp> statusListenerRef;
    private com.bykv.vk.openvk.component.video.api.ut.e.p playbackListener;

    /**
     * Fields are assigned before initController runs because it hands material and config to the
     * new NativeVideoController. adType and adUrlKey are derived from material afterwards. The
     * network type read here is the baseline that onNetworkChanged compares new types against.
     */
    public BaseVideoPlayer(Context context, ViewGroup containerView, AdInfo info, com.bytedance.sdk.openadsdk.core.yp.p_2 videoController) {
        this.networkType = ConnectionUtils.e(context);
        this.videoContainer = containerView;
        this.contextRef = new WeakReference<>(context);
        this.material = info;
        this.config = videoController;
        initController(context);
        adType = AdUtils.getAdCategory(this.material);
        adUrlKey = AdUtils.getDeviceIdOrNull(this.material);
    }

    /**
     * True when material is null or nu() is exactly 100.0F, which is a float equality test. mh()
     * uses the result to choose between fitVideoSize and the screen-based layouts.
     */
    public boolean v_() {
        if (material == null) {
            return true;
        }
        return material.nu() == 100.0F;
    }

    /**
     * Runs only when controllerSeek returned true, just before the player is moved to the new
     * position. It also hides the context-side view through b(View.GONE).
     */
    private void resetPlayerViews() {
        if (nativeVideoController != null) {
            nativeVideoController.ut(View.VISIBLE);
            nativeVideoController.p(false, false);
            nativeVideoController.e(false);
            nativeVideoController.b();
            b(View.GONE);
            nativeVideoController.av();
        }
    }

    /**
     * 播放完成后
     */
    private void onPlayComplete(boolean changeCover) {
        // The first completion always passes because isPrepared starts false. A later completion
        // passes only while e() or ut() holds, and otherwise it leaves progress and reports
        // untouched.
        if (isPrepared && !e() && !ut()) {
            return;
        }
        isPrepared = true;
        // Loop mode with changeCover reports a stop and calls v() unless material.in() is 8. Loop
        // mode without changeCover only pins progress at the end, with no report. Without loop
        // mode the code pins progress and then reports.
        if (isLoopEnabled() && material != null) {
            if (changeCover) {
                reportPlayStop();
                if (material.in() != 8) {
                    v();
                }
            } else {
                updateProgress(duration, duration);
                maxPosition = currentPosition = duration;
            }
        } else {
            updateProgress(duration, duration);
            maxPosition = currentPosition = duration;
            reportPlayStop();
        }
    }

    /**
     * Runs last in q(boolean), after progress and listener updates. onPause is therefore the final
     * signal a PlaybackListener gets for a completion.
     */
    private void notifyComplete(boolean changeCover) {
        if (playListener != null) {
            // When isLoopEnabled() is true, onPause only follows a changeCover completion; otherwise every
            // completion pauses.
            if (isLoopEnabled()) {
                if (changeCover) {
                    playListener.onPause();
                }
            } else {
                playListener.onPause();
            }
        }
    }

    /**
     * Returns false only when context, render view, player and material all exist, material.fv()
     * and material.xv() are both null, and material.n() is not 1. On true, applyScreenLayoutSelf
     * leaves the layout unchanged.
     */
    private boolean shouldSkipResize() throws Throwable {
        boolean skip = true;
        if (contextRef != null && contextRef.get() != null && getRenderView() != null && mediaPlayer != null) {
            if (material != null && material.fv() == null && material.xv() == null && material.n() != 1) {
                skip = false;
            }
        }
        return skip;
    }

    /**
     * Reads the render view from the controller on each call and returns null once the context has
     * been collected. The layout methods call it again before casting rather than caching it.
     */
    private com.bykv.vk.openvk.component.video.api.renderview.yp getRenderView() {
        if (contextRef == null || contextRef.get() == null) {
            return null;
        } else if (nativeVideoController != null) {
            return nativeVideoController.dq();
        } else {
            return null;
        }
    }


    /**
     * Set when the user-pause branch of p(a.p, String) runs and cleared by applyNetworkPolicy.
     * While it is true, network changes do not trigger applyNetworkPolicy.
     */
    private boolean isUserPaused = false;

    /**
     * isLoaded makes this run once: the first load time is stored and reported, and later calls
     * change nothing. It also sets the isLoaded half of the completion-report condition used by
     * kd(), t() and q().
     */
    public void b(long loadDuration) {
        if (!isLoaded) {
            this.loadDuration = loadDuration;
            reportPlayStatus();
            isLoaded = true;
            hasStarted = true;
        }
    }

    public boolean bl() {
        return isLayoutAdjusted;
    }

    public boolean il() {
        return isBuffering.get();
    }

    public boolean jt() {
        return mediaPlayer != null && mediaPlayer.<Boolean>o();
    }

    public boolean k() {
        return mediaPlayer != null && mediaPlayer.po();
    }

    /**
     * Loop mode uses vu(), which for the first two counted plays requires progress near the end.
     * Otherwise any counted interruption is enough. checkProgress requires this before it posts
     * q(true).
     */
    public boolean ld() {
        if (isLoopEnabled()) {
            return vu();
        } else {
            return e();
        }
    }

    /**
     * Reports completion when playback is not yet prepared or an interruption or ut() holds. In
     * addition, the first load must have been seen or material must pass AdValidator.p. t() and
     * q() use the same test.
     */
    public void kd() {
        if ((!isPrepared || e() || ut()) && (isLoaded || AdValidator.p(material))) {
            reportPlayComplete();
        }
    }

    /**
     * Runs on mainHandler so layout changes happen on that handler's thread. Valid settings or
     * v_() being false fit the video to its container. Reportable material with lg() of 2 gets no
     * change. Otherwise bt() of 0 picks updateVideoLayout, 2 picks adjustVideoSize, and any other
     * value picks applyScreenLayoutSelf.
     */
    public void mh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AdSettings.isValid(material) || !v_()) {
                    fitVideoSize(lastPosition, pendingState);
                    return;
                }
                if (AdReportUtils.isReportable(material) && material.lg() == 2 && v_()) {
                    return;
                }
                if (v_()) {
                    if (material != null && material.bt() == 0) {
                        updateVideoLayout(lastPosition, pendingState);
                    } else if (material != null && material.bt() == 2) {
                        adjustVideoSize(lastPosition, pendingState);
                    } else {
                        applyScreenLayoutSelf(lastPosition, pendingState);
                    }
                } else {
                    fitVideoSize(lastPosition, pendingState);
                }
            }
        });
    }

    /**
     * Release entry point for callers; it does the same work as o().
     */
    @Override
    public void mr() {
        o();
    }

    /**
     * Builds a fresh map on each call. extraParams go in first and the standard event map second,
     * so on a duplicate key the standard value wins. A null extraParams just means only the
     * standard entries appear.
     */
    @Override
    public Map<String, Object> n() {
        Map<String, Object> map = new HashMap<>();
        if (extraParams != null) {
            Iterator<Map.Entry<String, Object>> iterator = extraParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                map.put(next.getKey(), next.getValue());
            }
        }
        Map<String, Object> standardEvent =
                AdUtils.buildSimpleMap(loadDuration, material, getVideoController());
        Iterator<Map.Entry<String, Object>> iterator = standardEvent.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            map.put(next.getKey(), next.getValue());
        }
        return map;
    }

    /**
     * The default delay is 5 ms. States 1, 2 and 5 use AppContext.yp().ur() multiplied by 1000, so
     * a value of 3 gives 3000 ms. State 3 uses the per-ad-type value from o() unchanged. Removing
     * the task first leaves at most one pending run.
     */
    public void ne() {
        int state = g();
        int delay = 5;
        if (state == 2 || state == 1 || state == 5) {
            delay = AppContext.yp().ur() * 1000;
        } else if (state == 3) {
            delay = AppContext.yp().o(String.valueOf(adType));
        }
        mainHandler.removeCallbacks(updateTask);
        mainHandler.postDelayed(updateTask, delay);
    }

    /**
     * @return 满足 {@link AdValidator#p} 时返回 {@link #completeCount}，否则返回 {@link #interruptCount}。
     */
    public int ns() {
        if (AdValidator.p(material)) {
            return completeCount.get();
        } else {
            return interruptCount.get();
        }
    }

    /**
     * Runs only for reportable material and only when g() is 1 or 2. It reports the milliseconds
     * since a timestamp kept in the preference store. When no timestamp is stored the default 0
     * makes the elapsed value the current epoch time.
     */
    public void oy() {
        if (!AdReportUtils.isReportable(material)) {
            return;
        }
        int state = g();
        com.bytedance.sdk.component.prefs.PreferenceStore store = com.bytedance.sdk.openadsdk.core.AppSdk.p();
        if (state == 1) {
            long dealTime = System.currentTimeMillis() - store.yp(decrypt_string.decrypt(new int[]{42569, 59, 44, 62, 40, 59, 45, 22, 63, 32, 45, 44, 38, 22, 58, 33, 38, 62, 22, 61, 32, 36, 44}), 0L);
            AdEventReporter.reportWithBaseParams(material, decrypt_string.decrypt(new int[]{59892, 134, 145, 131, 149, 134, 144, 145, 144, 171, 130, 157, 144, 145, 155}), dealTime);
        } else if (state == 2) {
            long dealTime = System.currentTimeMillis() - store.yp(decrypt_string.decrypt(new int[]{17190, 64, 83, 74, 74, 121, 80, 79, 66, 67, 73, 121, 85, 78, 73, 81, 121, 82, 79, 75, 67}), 0L);
            AdEventReporter.reportWithBaseParams(material, decrypt_string.decrypt(new int[]{47676, 90, 73, 80, 80, 79, 95, 78, 89, 89, 82, 99, 85, 82, 72, 89, 78, 79, 72, 85, 72, 85, 93, 80, 99, 93, 88}), dealTime);
        }
    }


    @Override
    public int pm() {
        // Percentage-style value from the furthest position reached and duration, computed by the
        // shared helper. Seeking back does not lower it because maxPosition only grows.
        return com.bykv.vk.openvk.component.video.p.b.p.p(maxPosition, duration);
    }

    @Override
    public int po() {
        // Returns 0 before a player exists or after o() has released it.
        return mediaPlayer == null ? 0 : mediaPlayer.dq();
    }

    /**
     * 更新播放时间戳。
     *
     * @param position 当前播放进度
     * @return 累计播放进度，不会小于上一次的值。
     */
    public long q(long position) {
        long duration = getDuration();
        long positionProgress = position - getLastPlayedTime();
        // Worked example: with getDuration() returning 15000, getLastPlayedTime() returning 0, ns() returning 1 and
        // position 4000, progress is 4000 + 15000 * 1 = 19000. Each counted loop adds one full
        // getDuration() to the total.
        long progress = positionProgress + (duration * ns());
        // The total never decreases. If lastProgressTime is 19000 and a later call computes 18500,
        // the method returns 19000 and leaves the field unchanged. vu() and fm() read the same
        // field.
        if (progress < lastProgressTime) {
            return lastProgressTime;
        }
        lastProgressTime = progress;
        return progress;
    }

    @Override
    public boolean se() {
        return renderStarted;
    }

    @Override
    public void t() {
        // The controller calls run before the player is touched. The completion report at the end
        // runs whether or not a player exists.
        if (nativeVideoController != null) {
            nativeVideoController.p();
            nativeVideoController.uu();
            nativeVideoController.u();
        }
        String tag = decrypt_string.decrypt(new int[]{33367, 21, 54, 36, 50, 1, 62, 51, 50, 56, 20, 56, 57, 35, 37, 56, 59, 59, 50, 37});
        LogUtils.yp(tag, new Object[]{decrypt_string.decrypt(new int[]{13564, 142, 153, 143, 137, 145, 153, 170, 149, 152, 153, 147, 198, 220, 220, 145, 181, 143, 175, 137, 142, 154, 157, 159, 153, 170, 157, 144, 149, 152, 220, 193, 220}), surfaceReady});
        if (mediaPlayer != null) {
            // When ck() is true the player is resumed in place. Without a ready surface it resumes
            // at once only if statsProvider.av() or b.p.p(material) allows; otherwise
            // addPendingTask(readyCheckTask) defers it. When ck() is false it restarts at currentPosition.
            if (mediaPlayer.ck()) {
                if (!surfaceReady) {
                    if (statsProvider instanceof com.bykv.vk.openvk.component.video.api.e.ut && ((com.bykv.vk.openvk.component.video.api.e.ut) statsProvider).av() || com.bytedance.sdk.openadsdk.b.p.p(material)) {
                        startPlayback();
                    } else {
                        addPendingTask(readyCheckTask);
                    }
                } else {
                    startPlayback();
                }
                LogUtils.yp(tag, decrypt_string.decrypt(new int[]{27379, 129, 150, 128, 134, 158, 150, 165, 154, 151, 150, 156, 201, 211, 154, 128, 163, 146, 134, 128, 150, 151, 211, 206, 211, 135, 129, 134, 150, 211, 223, 211, 158, 186, 128, 160, 134, 129, 149, 146, 144, 150, 165, 146, 159, 154, 151, 211, 206, 211}), Boolean.valueOf(surfaceReady));
            } else {
                mediaPlayer.p(false, currentPosition, completed);
            }
        }
        // Same completion-report condition as kd(). A resume while the condition holds reports
        // completion again.
        if ((!isPrepared || e() || ut())
                && (isLoaded || AdValidator.p(material))) {
            reportPlayComplete();
        }
    }


    /**
     * Sends an event tagged with the ad's slot, tag and category. The callback adds a JSON flag
     * for validated material and a positive stats value when the stats provider supplies one, then
     * stores the whole object as a string under one key. yp() calls it each time an interruption
     * is counted.
     */
    public void tg() {
        if (material != null) {
            String adIdentify = AdUtils.getDeviceIdOrNull(material);
            new EventReport.Builder().setRequestId(decrypt_string.decrypt(new int[]{21756, 157, 137, 136, 147, 163, 142, 153, 140, 144, 157, 133}))
                    .setSlot(adIdentify).setTag(material.xn())
                    .setCategory(material.gd()).send(new com.bytedance.sdk.openadsdk.q.p.p() {
                        @Override
                        public void p(JSONObject object) throws JSONException {
                            JSONObject ext = new JSONObject();
                            if (AdValidator.p(material)) {
                                ext.put(decrypt_string.decrypt(new int[]{49279, 22, 12, 32, 30, 10, 27, 22, 16}), 1);
                            }
                            if (statsProvider instanceof com.bykv.vk.openvk.component.video.api.e.ut) {
                                final com.bykv.vk.openvk.component.video.api.e.e stats =
                                        ((com.bykv.vk.openvk.component.video.api.e.ut) statsProvider).xo();
                                if (stats != null && stats.av() > 0.0) {
                                    final double av =
                                            stats.av();
                                    ext.put(decrypt_string.decrypt(new int[]{1785, 138, 141, 152, 139, 141}), av);
                                }
                            }
                            final String s = ext.toString();
                            object.put(decrypt_string.decrypt(new int[]{35545, 184, 189, 134, 188, 161, 173, 171, 184, 134, 189, 184, 173, 184}), s);
                        }
                    }
                    );
        }
    }


    /**
     * Returns e(), but while ns() is below 2 an interruption only counts once lastProgressTime is
     * within 400 ms of getDuration(). For getDuration() of 15000, lastProgressTime must be at least 14600.
     */
    public boolean vu() {
        boolean oldError = e();
        // Only the first two counted plays are held to the near-end rule. From ns() of 2 onward,
        // e() alone decides.
        if (oldError && ns() < 2) {
            long max =
                    getDuration() - 400L;
            oldError = lastProgressTime >= max;
        }
        return oldError;
    }

    @Override
    public boolean ut() {
        // Validated material counts as finished while completeCount is at most the end time. With
        // an end time of 2, a count of 2 gives true here, while b() uses a strict comparison and
        // gives false.
        if (!AdValidator.p(material)) {
            return super.ut();
        } else {
            final double av =
                    VideoAdHelper.getPlayInfo(material).getEndTime();
            return completeCount.get() <= av;
        }
    }

    @Override
    public boolean e() {
        return interruptCount.get() > 0;
    }

    /**
     * Subclass state code. 1 and 2 select the event names in oy(), p(int) and reportPlayError, and
     * 1, 2, 3 and 5 change the ne() delay.
     */
    public abstract int g();

    @Override
    public void o() {
        if (mediaPlayer != null) {
            mediaPlayer.b();
            mediaPlayer = null;
        }
        if (nativeVideoController != null) {
            nativeVideoController.o();
        }
        mainHandler.removeCallbacks(updateTask);
        mainHandler.removeCallbacksAndMessages(null);
        playbackListener = null;
        playListener = null;
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.e.ut status) {
    }

    @Override
    public void yp() {
        if (mediaPlayer != null) {
            if (!b()) {
                interruptCount.getAndAdd(1);
                tg();
            }
            completeCount.getAndAdd(1);
            if (!isLoopEnabled()) {
                v();
            }
            setCompleted(false);
            mediaPlayer.p();
        }
    }

    /**
     * A video whose orientation disagrees with lg() is handed to resizeTextureView. Otherwise the
     * video is kept at screen size, except for the exact 16:9 or 9:16 cases. Both the TextureView
     * and videoContainer receive the new size. Any throwable, including one from shouldSkipResize,
     * is logged and the layout is left as it was.
     */
    private void applyScreenLayoutSelf(final int videoWidth, final int videoHeight) {
        String separator = decrypt_string.decrypt(new int[]{9949, 241, 171, 180, 185, 184, 178, 138, 180, 185, 169, 181, 224});
        String tag = decrypt_string.decrypt(new int[]{43669, 246, 253, 244, 251, 242, 240, 195, 252, 241, 240, 250, 198, 252, 239, 240});
        try {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{27621, 134, 141, 132, 139, 130, 128, 179, 140, 129, 128, 138, 182, 140, 159, 128, 197, 150, 145, 132, 151, 145, 203, 203, 203, 203, 203, 203, 203, 136, 168, 132, 145, 128, 151, 140, 132, 137, 168, 128, 145, 132, 203, 130, 128, 145, 164, 129, 182, 137, 138, 145, 205, 204, 216}) + material.tg());
            if (shouldSkipResize()) {
                return;
            }
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{52023, 84, 95, 86, 89, 80, 82, 97, 94, 83, 82, 88, 100, 94, 77, 82, 23, 68, 67, 86, 69, 67, 23, 84, 95, 82, 84, 92, 23, 84, 88, 89, 83, 94, 67, 94, 88, 89, 23, 84, 88, 90, 71, 91, 82, 67, 82, 23, 25, 25, 25, 23, 80, 88, 23, 25, 25}));
            int[] screenDimension = ScreenUtils.yp(AppContext.getContext());
            // lg() of 1 marks a portrait video. This flag decides which axis must be longer for
            // the ratio checks below.
            boolean isPortraitVideo = material.lg() == 1;
            // 将视频大小调整到 16:9 或者 9:16
            boolean changeVideoSize = false;
            float width = screenDimension[0];
            float height = screenDimension[1];
            // 视频宽
            float vw = videoWidth;
            // 视频高
            float vh = videoHeight;
            if (isPortraitVideo) {
                if (vw > vh) {
                    LogUtils.yp(tag, decrypt_string.decrypt(new int[]{56257, 111083, 87213, 106775, 100238, 100500, 108845, 84931, 84620, 239, 239, 239, 239, 239}));
                    resizeTextureView(width, height, vw, vh, true);
                    return;
                }
            } else if (vw < vh) {
                LogUtils.yp(tag, decrypt_string.decrypt(new int[]{51374, 111224, 103649, 83906, 107140, 105467, 113218, 88236, 88547, 128, 128, 128, 128, 128}));
                resizeTextureView(width, height, vw, vh, false);
                return;
            }
            float videoRatio = vw / vh;
            float screenRatio = width / height;
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{54809, 106, 122, 107, 124, 124, 119, 81, 124, 112, 126, 113, 109, 36}) + height + decrypt_string.decrypt(new int[]{16774, 170, 245, 229, 244, 227, 227, 232, 209, 239, 226, 242, 238, 187}) + width);
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{55890, 36, 59, 54, 55, 61, 26, 55, 59, 53, 58, 38, 111}) + vh + separator + vw);
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{5383, 105665, 101782, 85690, 102367, 98003, 43, 113, 110, 99, 98, 104, 84, 100, 102, 107, 98, 58}) + videoRatio
                    + decrypt_string.decrypt(new int[]{28269, 65, 78370, 77880, 79312, 128181, 67001, 67, 30, 14, 31, 8, 8, 3, 62, 14, 12, 1, 8, 80}) + screenRatio
                    + decrypt_string.decrypt(new int[]{43541, 57, 67, 80, 71, 65, 92, 86, 84, 89, 74, 70, 86, 84, 89, 80, 61, 44, 47, 36, 35, 60, 40}) + 0.5625F
                    + decrypt_string.decrypt(new int[]{36617, 37, 65, 70, 91, 64, 83, 70, 71, 93, 72, 69, 86, 90, 74, 72, 69, 76, 33, 56, 63, 51, 48, 32, 41, 52}) + 1.7777778F);
            if (isPortraitVideo) {
                // Exact float equality, so only sizes whose ratio is exactly 0.5625 match. A
                // 1080x1920 video on a 1080x2340 screen (ratio about 0.4615) becomes 9 * 2340 / 16
                // = 1316.25 wide by 2340 high.
                if (screenRatio < 0.5625F && videoRatio == 0.5625F) {
                    vw = 9.0F * height / 16.0F;
                    vh = height;
                    changeVideoSize = true;
                }
            } else if (screenRatio > 1.7777778F && videoRatio == 1.7777778F) {
                vh = 9.0F * width / 16.0F;
                vw = width;
                changeVideoSize = true;
            }
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{216, 102618, 102805, 87254, 88933, 104960, 131010, 174, 177, 188, 189, 183, 144, 189, 177, 191, 176, 172, 229}) + vh + separator + vw);
            // When no ratio case matched, width and height remain the screen size, so the view is
            // stretched to the full screen.
            if (changeVideoSize) {
                width = vw;
                height = vh;
            } else {
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{25136, 16, 81535, 80997, 68068, 77243, 79548, 125942, 129697, 68068, 77243, 70856, 79420, 105788, 77013, 78330, 78662, 77030, 66293, 78725, 127693, 65849, 70487, 81535, 80997, 80269, 129256, 67229, 67342, 105788, 70, 89, 84, 85, 95, 120, 85, 89, 87, 88, 68, 13}) + height);
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{6033, 125085, 231, 248, 245, 244, 254, 198, 248, 245, 229, 249, 172}) + width);
            }
            // Casting truncates, so 1316.25 becomes 1316.
            int layoutWidth = (int) width;
            int layoutHeight = (int) height;
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // videoContainer is resized only when it already has layout params. Without them just
            // the TextureView changes.
            if (getRenderView() != null && getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                // 同步调整 videoContainer 的布局
                ViewGroup.LayoutParams videoContainerLayoutParams = videoContainer.getLayoutParams();
                if (videoContainerLayoutParams != null) {
                    videoContainerLayoutParams.height = layoutHeight;
                    videoContainerLayoutParams.width = layoutWidth;
                    videoContainer.setLayoutParams(videoContainerLayoutParams);
                }
            }
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{53493, 150, 157, 148, 155, 146, 144, 163, 156, 145, 144, 154, 166, 156, 143, 144, 213, 219, 219, 219, 219, 213, 150, 154, 152, 133, 153, 144, 129, 144, 213, 219, 219, 219, 213, 144, 155, 145, 213, 212, 212, 212}));
        } catch (Throwable e2) {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{47663, 76, 71, 78, 65, 72, 74, 124, 70, 85, 74, 15, 74, 93, 93, 64, 93}), e2);
        }
    }

    @Override
    public boolean b() {
        if (!AdValidator.p(material)) {
            return super.ut();
        } else {
            final double av =
                    VideoAdHelper.getPlayInfo(material).getEndTime();
            return completeCount.get() < av;
        }
    }

    @Override
    public void av() {
        if (mediaPlayer != null) {
            mediaPlayer.e();
        }
    }

    /**
     * Does nothing unless material is reportable and the context is still alive. The context
     * receives only whether visibility equals View.VISIBLE, and only when it implements the
     * appinfo yp type.
     */
    public void b(int visibility) {
        if (contextRef == null) {
            return;
        }
        if (!AdReportUtils.isReportable(material)) {
            return;
        }
        if (contextRef.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context != null && context instanceof com.bytedance.sdk.openadsdk.core.appinfo.yp) {
            ((com.bytedance.sdk.openadsdk.core.appinfo.yp) context).p(visibility == View.VISIBLE);
        }
    }

    /**
     * Network types other than 4 and 0 call q(), mark playing, clear isUserPaused and return the
     * controller's result. Type 4 clears playing and updates the controller, and type 0 changes
     * nothing. Every path that skips the controller call returns true.
     */
    private boolean applyNetworkPolicy(int seekToPosition) {
        int networkType = ConnectionUtils.e(AppContext.getContext());
        if (networkType != 4 && networkType != 0) {
            q();
            playing = true;
            isUserPaused = false;
            if (nativeVideoController != null && material != null) {
                return nativeVideoController.p(seekToPosition, VideoAdHelper.getOrCreateVideoInfo(material), true);
            }
        } else if (networkType == 4) {
            playing = false;
            if (nativeVideoController != null) {
                nativeVideoController.uu();
            }
        }
        return true;
    }

    /**
     * Portrait videos keep the screen width and scale the height, so a 720x1280 video on a
     * 1080-wide screen gets 1280 * 1080 / 720 = 1920. Landscape videos keep the screen height and
     * scale the width. An orientation mismatch goes to resizeTextureView instead. Only the
     * TextureView is resized.
     */
    private void adjustVideoSize(final int videoWidth, final int videoHeight) {
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null || mediaPlayer == null || material == null) {
                return;
            }
            int[] screenDimension = ScreenUtils.yp(AppContext.getContext());
            boolean isPortraitVideo = material.lg() == 1;
            float width = screenDimension[0];
            float height = screenDimension[1];
            // 视频宽
            float vw = videoWidth;
            // 视频高
            float vh = videoHeight;
            if (isPortraitVideo) {
                if (vw > vh) {
                    resizeTextureView(width, height, vw, vh, true);
                    return;
                }
                height = vh * width / vw;
            } else {
                if (vw < vh) {
                    resizeTextureView(width, height, vw, vh, false);
                    return;
                }
                width = vw * height / vh;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null && videoContainer != null && getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(layoutParams);
            }
        } catch (Throwable e2) {
            LogUtils.e(decrypt_string.decrypt(new int[]{23940, 231, 236, 229, 234, 227, 225, 210, 237, 224, 225, 235, 215, 237, 254, 225}), decrypt_string.decrypt(new int[]{49799, 228, 239, 230, 233, 224, 226, 209, 238, 227, 226, 232, 212, 238, 253, 226, 197, 254, 208, 238, 227, 243, 239, 167, 226, 245, 245, 232, 245}), e2);
        }
    }

    @Override
    public boolean p(com.bykv.vk.openvk.component.video.api.e.ut videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        if (mediaPlayer != null && mediaPlayer.ck()) {
            mediaPlayer.yp();
            return true;
        }

        statsProvider = videoInfo;
        String videoUrl = decrypt_string.decrypt(new int[]{29444, 114, 109, 96, 97, 107, 36, 104, 107, 103, 101, 104, 36, 113, 118, 104, 36}) + videoInfo.a();
        String loadTag = decrypt_string.decrypt(new int[]{36402, 112, 83, 65, 87, 100, 91, 86, 87, 93, 113, 93, 92, 70, 64, 93, 94, 94, 87, 64});
        LogUtils.yp(loadTag, videoUrl);

        if (TextUtils.isEmpty(videoInfo.a())) {
            LogUtils.q(loadTag, decrypt_string.decrypt(new int[]{59634, 188, 157, 210, 132, 155, 150, 151, 157, 210, 155, 156, 148, 157}));
            return false;
        }
        // v() is skipped only when loop mode is on and vu() says the previous play is done.
        if (!isLoopEnabled() || !vu()) {
            v();
        }
        String http = decrypt_string.decrypt(new int[]{58032, 216, 196, 196, 192});
        isStreamVideo = !videoInfo.a().startsWith(http) && !AdReportUtils.isReportable(material);
        completed = videoInfo.z();
        // A positive start offset from the info becomes the current position. maxPosition grows to
        // it but never shrinks.
        if (videoInfo.mr() > 0L) {
            long startPosition = videoInfo.mr();
            currentPosition = startPosition;
            maxPosition = maxPosition > startPosition ? maxPosition : startPosition;
        }

        if (nativeVideoController != null) {
            nativeVideoController.p();
            b(View.GONE);
            nativeVideoController.av();
            nativeVideoController.e(videoInfo.t(), videoInfo.o());
            nativeVideoController.e(videoContainer);
        }
        try {
            if (mediaPlayer == null) {
                AdInfo ad = material;
                // This path needs a render view. Without one it sends an error to playerListener
                // whose message ends with whether nativeVideoController is null, and returns false
                // without creating a player.
                if (com.bytedance.sdk.openadsdk.b.p.p(ad)) {
                    com.bykv.vk.openvk.component.video.api.renderview.yp renderView = getRenderView();
                    if (renderView == null) {
                        if (playerListener != null) {
                            String type = decrypt_string.decrypt(new int[]{63099, 107616, 108673, 23, 20, 15, 15, 18, 30, 103126, 103237, 106515, 103309, 67959, 18, 41, 30, 21, 31, 30, 9, 45, 18, 30, 12, 112705, 21, 14, 23, 23, 87, 91, 22, 30, 31, 18, 26, 55, 26, 2, 20, 14, 15, 91, 18, 8, 91, 21, 14, 23, 23, 65, 91});
                            com.bykv.vk.openvk.component.video.api.e.yp exception =
                                    new com.bykv.vk.openvk.component.video.api.e.yp(60008, 10005, type + (nativeVideoController == null));
                            playerListener.p(null, exception);
                        }
                        LogUtils.q(loadTag, decrypt_string.decrypt(new int[]{20970, 177, 156, 131, 142, 143, 133, 183, 202, 131, 132, 156, 133, 129, 143, 202, 164, 139, 158, 131, 156, 143, 188, 131, 142, 143, 133, 169, 133, 132, 158, 152, 133, 134, 134, 143, 152, 201, 154, 134, 139, 147, 188, 131, 142, 143, 133, 202, 143, 152, 152, 133, 152, 208, 202, 131, 184, 143, 132, 142, 143, 152, 188, 131, 143, 157, 73680, 132, 159, 134, 134}));
                        return false;
                    }

                    com.bytedance.sdk.openadsdk.ttderive.p_2 lottieParam = com.bytedance.sdk.openadsdk.b.p.e(ad);
                    mediaPlayer = new com.bytedance.sdk.openadsdk.ttderive.video.lottie.p(renderView, lottieParam);
                } else {
                    int ownerId = AdUtils.getAdCategory(material);
                    // Reportable material gets a player built with the mute flag from ri(), which
                    // returns true in this class, the ad's video duration and app-wide parameters.
                    // Otherwise SdkConstants.e() together with wo() of 1 selects yp_2, and the
                    // remaining case uses the default player. Both of those are keyed by the ad
                    // category.
                    if (AdReportUtils.isReportable(material)) {
                        Context context = AppContext.getContext();
                        boolean mute = ri();
                        long sourceExposureTime = (long) VideoAdHelper.getVideoDuration(material);
                        JSONObject adParams = AppContext.yp().mh();
                        mediaPlayer = new com.bytedance.sdk.component.z.p.p(context, mute, sourceExposureTime, adParams);
                    } else if (SdkConstants.e() && videoInfo.wo() == 1) {
                        Context context = AppContext.getContext();
                        mediaPlayer = new yp_2(context, String.valueOf(ownerId));
                    } else {
                        mediaPlayer = new com.bykv.vk.openvk.component.video.p.ut.ut(String.valueOf(ownerId));
                    }
                }
                // Registration and onMediaPlayerReady happen only for a newly built player. A
                // reused player keeps the listener it already had.
                mediaPlayer.p(playerListener);
                if (super.playerListener != null) {
                    super.playerListener.onMediaPlayerReady(mediaPlayer);
                }
            }
            reportStatsUpdate();
            loadCostTime = 0L;
            startPlay(videoInfo);
            return true;
        } catch (Throwable e) {
            LogUtils.q(loadTag, decrypt_string.decrypt(new int[]{63896, 251, 234, 253, 249, 236, 253, 184, 238, 241, 252, 253, 247, 184, 253, 234, 234, 247, 234, 162}) + e.getMessage());
            return false;
        }
    }

    /**
     * Resolves the preload start position before configuring the player, then stamps
     * loadStartTime. When the URL is non-empty, the start waits for postWhenReady. An empty URL
     * leaves the player configured but not started.
     */
    private void startPlay(com.bykv.vk.openvk.component.video.api.e.ut videoInfo) throws Exception {
        if (videoInfo == null) {
            return;
        }
        this.statsProvider = videoInfo;
        final long startPosition = getPreloadPosition(videoInfo);
        if (mediaPlayer != null) {
            if (material != null) {
                videoInfo.ut(String.valueOf(AdUtils.getAdCategory(material)));
            }
            videoInfo.ut(1);
            mediaPlayer.p(videoInfo);
            mediaPlayer.p(isSoundEnabled());
        }
        loadStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(videoInfo.a())) {
            nativeVideoController.b(8);
            nativeVideoController.b(0);
            postWhenReady(new Runnable() {
                @Override
                public void run() {
                    // loadStartTime is stamped again here so loadCostTime counts from the actual
                    // start rather than from setup. A currentPosition of 0 starts at the preload
                    // position. Any other value resumes where playback stood.
                    loadStartTime = System.currentTimeMillis();
                    nativeVideoController.ut(0);
                    if (mediaPlayer != null && currentPosition == 0L) {
                        mediaPlayer.p(true, startPosition, completed);
                    } else if (mediaPlayer != null) {
                        mediaPlayer.p(true, currentPosition, completed);
                    }
                }
            });
        }
    }

    /**
     * Passes the full screen size and the lg() orientation flag to resizeTextureView. Missing
     * context, render view, player or material leaves the layout alone.
     */
    private void updateVideoLayout(int width, int height) {
        String tag = decrypt_string.decrypt(new int[]{24278, 181, 190, 183, 184, 177, 179, 128, 191, 178, 179, 185, 133, 191, 172, 179});
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null || mediaPlayer == null) {
                return;
            }

            if (material == null) {
                return;
            }
            boolean isPortraitVideo = material.lg() == 1;

            int[] screenDimension = ScreenUtils.yp(AppContext.getContext());
            final int screenWidth = screenDimension[0];
            final int screenHeight = screenDimension[1];
            resizeTextureView(screenWidth, screenHeight, width, height, isPortraitVideo);
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{63849, 10, 1, 8, 7, 14, 12, 58, 0, 19, 12, 84, 12, 7, 13}));
        } catch (Throwable throwable) {
            LogUtils.p(tag, decrypt_string.decrypt(new int[]{10166, 213, 222, 215, 216, 209, 211, 229, 223, 204, 211, 150, 211, 196, 196, 217, 196}), throwable);
        }
    }

    @Override
    public void q() {
        if (mediaPlayer != null) {
            mediaPlayer.e();
        }
        if ((!isPrepared || e() || ut())
                && (isLoaded || AdValidator.p(material))) {
            reportPlayProgress();
        }
    }

    @Override
    public void q(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view) {
    }

    /**
     * The controller's return value decides whether seekTo resets the player views first.
     */
    private boolean controllerSeek(int progress) {
        return nativeVideoController.e(progress);
    }

    @Override
    public boolean ri() {
        return true;
    }

    @Override
    public void yp(com.bykv.vk.openvk.component.video.api.ut.yp videoType, int view) {
        if (nativeVideoController != null) {
            nativeVideoController.q();
        }
    }

    /**
     * Applies only to an Activity context. Failures to set the orientation are swallowed so the
     * window flag still changes. The two landscape types clear FLAG_FULLSCREEN and every other
     * type sets it.
     */
    public void ut(int type) {
        if (!hasContext()) {
            return;
        }
        boolean fullscreen = type == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || type == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        Context context = contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }

        // 切换 Activity 的横竖屏状态
        final Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(type);
        } catch (Throwable e) {
        }
        // 切换全屏标志
        if (fullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void ut(boolean mute) {
    }

    @Override
    public boolean x() {
        return false;
    }

    /**
     * Stores position and total, then updates the controller bar. The percentage is forced to 100
     * once e() or ut() holds. checkProgress then runs, and listener exceptions are logged rather
     * than thrown back to the posting callback.
     */
    private void updateProgress(long currentPosition1, long progress) {
        this.currentPosition = currentPosition1;
        this.duration = progress;
        nativeVideoController.p(currentPosition1, progress);
        int videoProgress = com.bykv.vk.openvk.component.video.p.b.p.p(currentPosition1, progress);
        if (e() || ut()) {
            nativeVideoController.yp(100);
        } else {
            nativeVideoController.yp(videoProgress);
        }

        checkProgress(currentPosition1, progress);

        try {
            if (playbackListener != null) {
                playbackListener.p(currentPosition1, progress);
            }
            if (playListener != null) {
                playListener.onProgress(currentPosition1, progress);
            }
        } catch (Throwable e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{12540, 190, 157, 143, 153, 170, 149, 152, 153, 147, 191, 147, 146, 136, 142, 147, 144, 144, 153, 142}), decrypt_string.decrypt(new int[]{53442, 173, 172, 146, 176, 173, 165, 176, 167, 177, 177, 151, 178, 166, 163, 182, 167, 226, 167, 176, 176, 173, 176, 248, 226}), e);
        }
    }

    public boolean canResumeAfterPause() {
        return mediaPlayer != null;
    }

    public long fm() {
        return lastProgressTime;
    }

    public long nb() {
        return loadCostTime;
    }

    private void checkProgress(long currentPosition1, long progress) {
        // The near-end check applies only in loop mode and when isSupportedOrientation accepts
        // material.in(). The final q(currentPosition1) runs on every tick, keeping
        // lastProgressTime current.
        if (isLoopEnabled()) {
            final int adBannerState = material.in();
            if (isSupportedOrientation(adBannerState)) {
                long duration = getLastPlayedTime();
                // Fires near the end. With getLastPlayedTime() at 15000 it needs a position of at least 14800,
                // isBuffering still set by q(false), and the two arguments more than 200 apart.
                // isBuffering is cleared before posting, so later ticks do not post q(true) again.
                if (ld()
                        && currentPosition1 >= duration - 200L && isBuffering.get()
                        && Math.abs(currentPosition1 - progress) > 200L) {
                    String state = decrypt_string.decrypt(new int[]{54855, 52, 51, 38, 53, 51, 103});
                    LogUtils.yp(decrypt_string.decrypt(new int[]{51130, 210, 214, 206}), state + currentPosition1);
                    isBuffering.set(false);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            q(true);
                            // Material whose in() is 8 also calls ut() on the video controller
                            // after the posted completion.
                            if (adBannerState == 8) {
                                getVideoController().ut();
                            }
                        }
                    });
                }
            }
        }
        q(currentPosition1);
    }

    @Override
    public void ut(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view) {
        if (fullScreen) {
            setFullScreen(false);
            if (nativeVideoController != null) {
                nativeVideoController.yp(videoContainer);
            }
            ut(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            p(1);
            p(true, 3);
        }
    }

    @Override
    public void e(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view) {
        if (nativeVideoController != null) {
            nativeVideoController.o();
        }
        p(1);
        p(true, 3);
    }

    @Override
    public void yp(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view) {
        yp(videoType, view, false, false);
    }

    /**
     * fullScreen flips before the Activity check, so with a non-Activity context the flag still
     * changes but orientation and views stay as they are. The new value then goes to the status
     * listener only on the Activity path.
     */
    public void yp(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view, boolean reverseLandscape, boolean showProgress) {
        if (!hasContext()) {
            return;
        }
        setFullScreen(!fullScreen);
        if (!(contextRef.get() instanceof Activity)) {
            String tag = decrypt_string.decrypt(new int[]{13212, 222, 253, 239, 249, 202, 245, 248, 249, 243, 223, 243, 242, 232, 238, 243, 240, 240, 249, 238});
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{25781, 214, 218, 219, 193, 208, 205, 193, 149, 220, 198, 149, 219, 218, 193, 149, 212, 214, 193, 220, 195, 220, 193, 204, 153, 149, 219, 218, 193, 149, 198, 192, 197, 197, 218, 199, 193, 149, 193, 221, 220, 198, 149, 211, 192, 219, 214, 193, 220, 218, 219, 155}));
            return;
        }
        if (fullScreen) {
            ut(reverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (nativeVideoController != null) {
                nativeVideoController.p(videoContainer);
                nativeVideoController.e(false);
            }
        } else {
            ut(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (nativeVideoController != null) {
                nativeVideoController.yp(videoContainer);
                nativeVideoController.e(false);
            }
        }
        // The status listener is held weakly and gets the new fullScreen value only if it is
        // still reachable.
        com.bykv.vk.openvk.component.video.api.ut.e.yp statusListener = statusListenerRef != null ? statusListenerRef.get() : null;
        if (statusListener != null) {
            statusListener.p(fullScreen);
        }
    }

    @Override
    public void p(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.e.yp statusListener) {
        // Only a weak reference is kept, so the caller must keep its own strong reference.
        this.statusListenerRef = new WeakReference<>(statusListener);
    }

    @Override
    public void yp(com.bykv.vk.openvk.component.video.api.e.ut statsProvider) {
        this.statsProvider = statsProvider;
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.e.p playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void p(long position) {
        // currentPosition never drops below getVideoController().is(). p() passes -1 so that value wins whenever
        // it is 0 or more. maxPosition likewise only grows.
        this.currentPosition = Math.max(position, getVideoController().is());
        this.maxPosition = Math.max(this.maxPosition, getPlayPosition());

        if (nativeVideoController != null) {
            nativeVideoController.p();
        }

        if (mediaPlayer != null) {
            mediaPlayer.p(false, currentPosition, this.completed);
            mediaPlayer.p(this.currentPosition);
        }
    }

    @Override
    public void p(boolean isManualPlay, int videoType) {
        // 释放播放器
        o();
    }

    /**
     * Scales the video to fit inside videoContainer while keeping its aspect ratio. In a 1000x1000
     * container, a 1920x1080 video gives 1.92 against 1.08, so the width rules and the result is
     * 1000x562. A container still measured as 0x0 makes both ratios infinite and yields a 0x0
     * layout.
     */
    private void fitVideoSize(int videoWidth, int videoHeight) {
        try {
            if (getRenderView() == null || mediaPlayer == null || videoContainer == null) {
                return;
            }
            float screenWidth = videoContainer.getWidth();
            float screenHeight = videoContainer.getHeight();

            float vw = videoWidth;
            float vh = videoHeight;
            float sw = screenWidth;
            float sh = screenHeight;

            // 按容器大小等比缩放视频
            if (vw / sw * 1.0f <= vh / sh * 1.0f) {
                // 以容器的高为基准
                float ratio = sh / (vh * 1.0f);
                vw = vw * ratio;
                vh = sh;
            } else {
                // 以容器的宽为基准
                float ratio = sw / (vw * 1.0f);
                vh = vh * ratio;
                vw = sw;
            }

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) vw, (int) vh);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() instanceof TextureView) {
                TextureView textureView = (TextureView) getRenderView();
                textureView.setLayoutParams(layoutParams);
            }
        } catch (Throwable e2) {
            LogUtils.e(decrypt_string.decrypt(new int[]{57569, 130, 137, 128, 143, 134, 132, 183, 136, 133, 132, 142, 178, 136, 155, 132}), decrypt_string.decrypt(new int[]{49277, 30, 21, 28, 19, 26, 24, 43, 20, 25, 24, 18, 46, 20, 7, 24, 46, 8, 13, 13, 18, 15, 9, 52, 19, 9, 24, 15, 28, 30, 9, 20, 18, 19, 93, 24, 15, 15, 18, 15}), e2);
        }
    }

    /**
     * Non-positive sizes fall back to the ad's stored video size, and the method gives up if those
     * are also non-positive. It returns early when the video's shape disagrees with the landscape
     * flag.
     */
    private void resizeTextureView(float surfaceWidth, float surfaceHeight, float videoWidth, float videoHeight, boolean landscape) {
        String tag = decrypt_string.decrypt(new int[]{14591, 156, 151, 158, 145, 152, 154, 169, 150, 155, 154, 144, 172, 150, 133, 154});
        try {
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{10814, 77, 93, 76, 91, 91, 80, 105, 87, 90, 74, 86, 3}) + surfaceWidth + decrypt_string.decrypt(new int[]{5593, 245, 170, 186, 171, 188, 188, 183, 145, 188, 176, 190, 177, 173, 228}) + surfaceHeight);
            LogUtils.yp(tag, decrypt_string.decrypt(new int[]{33722, 204, 211, 222, 223, 213, 242, 223, 211, 221, 210, 206, 135}) + videoHeight + decrypt_string.decrypt(new int[]{21515, 39, 125, 98, 111, 110, 100, 92, 98, 111, 127, 99, 54}) + videoWidth);
            if (videoWidth <= 0.0F || videoHeight <= 0.0F) {
                videoWidth = VideoAdHelper.getVideoWidth(material);
                videoHeight = VideoAdHelper.getVideoHeight(material);
            }
            if (videoHeight <= 0.0F || videoWidth <= 0.0F) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams;
            // Landscape fills the surface width: with a surface 1080 wide, a 1920x1080 video gets
            // 1080 * 1080 / 1920 = 607.5, truncated to 607. Portrait fills the height: a surface
            // 2340 high and a 1080x1920 video give a width of 1316.
            if (landscape) {
                if (videoWidth < videoHeight) {
                    return;
                }
                LogUtils.yp(tag, decrypt_string.decrypt(new int[]{24121, 74991, 66166, 78872, 65846, 69682, 81200, 120831, 116392, 66948, 65695, 120216, 75182, 80647, 67358, 69172, 80713, 69125}));
                float vw =
                        surfaceWidth;
                float vh =
                        videoHeight * surfaceWidth / videoWidth;
                layoutParams = new RelativeLayout.LayoutParams((int) vw, (int) vh);
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                LogUtils.yp(tag, decrypt_string.decrypt(new int[]{54830, 113668, 100961, 113679, 100641, 104485, 111911, 90088, 85695, 85238, 100488, 89487, 110009, 111376, 102153, 99875, 111454, 99858}));
                float vw =
                        videoWidth * surfaceHeight / videoHeight;
                float vh =
                        surfaceHeight;
                layoutParams = new RelativeLayout.LayoutParams((int) vw, (int) vh);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(layoutParams);
                }
            }
            // Reached only after sizes were computed without an early return. It is set even when
            // the render view is missing or is not a TextureView. bl() reports it.
            isLayoutAdjusted = true;
        } catch (Throwable e2) {
            LogUtils.p(tag, decrypt_string.decrypt(new int[]{5242, 25, 18, 27, 20, 29, 31, 41, 19, 0, 31, 90, 31, 8, 8, 21, 8}), e2);
        }
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view) {
        if (mediaPlayer == null || !hasContext()) {
            return;
        }

        if (mediaPlayer.po()) {
            q();
            nativeVideoController.yp(true, false);
            nativeVideoController.q();
        } else if (!mediaPlayer.ck()) {
            if (nativeVideoController != null) {
                nativeVideoController.e(videoContainer);
            }
            p(currentPosition);
            if (nativeVideoController != null) {
                nativeVideoController.yp(false, false);
            }
        } else {
            t();
            if (nativeVideoController != null) {
                nativeVideoController.yp(false, false);
            }
        }
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.yp videoType, int progress) {
        if (mediaPlayer == null) {
            return;
        }
        seekTo(seekPosition, controllerSeek(progress));
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view, boolean fromUser, boolean buttonPlay) {
        if (playing) {
            q();
        }
        if (fromUser && !playing && !jt()) {
            nativeVideoController.yp(!k(), false);
            nativeVideoController.p(buttonPlay, true, false);
        }
        if (mediaPlayer != null && mediaPlayer.po()) {
            nativeVideoController.q();
            nativeVideoController.b();
        } else {
            nativeVideoController.q();
        }
    }

    @Override
    public void p() {
        if (nativeVideoController != null) {
            nativeVideoController.b();
            nativeVideoController.p();
        }

        if (nativeVideoController != null) {
            nativeVideoController.u();
        }

        p(-1L);
    }

    @Override
    public void p(com.bykv.vk.openvk.component.video.api.ut.yp videoType, int progress, boolean fromUser) {
        if (!hasContext()) {
            return;
        }
        // Turns a percentage into milliseconds: 25 with a duration of 60000 gives 15000. The
        // result is narrowed through an int. A duration of 0 or less stores 0.
        long position = (long) (progress * this.duration * 1.0f / 100.0f);
        if (this.duration > 0L) {
            seekPosition = (int) position;
        } else {
            seekPosition = 0L;
        }
        if (nativeVideoController != null) {
            nativeVideoController.p(seekPosition);
        }
    }

    private void seekTo(long positionMs, boolean resetViews) {
        if (mediaPlayer == null) {
            return;
        }
        if (resetViews) {
            resetPlayerViews();
        }
        mediaPlayer.p(positionMs);
    }

    @Override
    public void p(a.p extra, String message) {
        switch (extra) {
            case p:
                q();
                break;
            case yp:
                p(true, 3);
                break;
            case e:
                t();
                playing = false;
                this.isUserPaused = true;
                break;
            default:
                break;
        }
    }

    /**
     * Last network type seen. The constructor sets it and onNetworkChanged replaces it.
     */
    private int networkType = 1;

    private void onNetworkChanged(Context context, int connectNetWorkType) {
        if (!hasContext()) {
            return;
        }

        // A repeated type is ignored. A new type is always stored, even when isUserPaused
        // suppressed the policy run.
        if (networkType == connectNetWorkType) {
            return;
        }

        if (!this.isUserPaused) {
            DownloadRecordManager.yp().post(new Runnable() {
                @Override
                public void run() {
                    applyNetworkPolicy(2);
                }
            });
        }
        this.networkType = connectNetWorkType;
    }

    private boolean hasAutoStarted = false;

    @Override
    public void p(int stage) {
        if (!AdReportUtils.isReportable(material)) {
            return;
        }
        final int state = g();
        final long dealTime = System.currentTimeMillis() - startTime;
        JSONObject extraObject = new JSONObject();
        String progressString = decrypt_string.decrypt(new int[]{9391, 204, 195, 192, 220, 202, 240, 221, 202, 206, 220, 192, 193});
        try {
            extraObject.putOpt(progressString, stage);
            String timeString = decrypt_string.decrypt(new int[]{41844, 22, 1, 18, 18, 17, 6, 43, 23, 27, 1, 26, 0});
            extraObject.putOpt(timeString, po());
            String costString = decrypt_string.decrypt(new int[]{63024, 82, 69, 86, 86, 85, 66, 111, 68, 89, 93, 85});
            extraObject.putOpt(costString, nb());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (state == 1) {
            AdEventReporter.reportLongObject(material, decrypt_string.decrypt(new int[]{47961, 43, 60, 46, 56, 43, 61, 60, 61, 6, 47, 48, 61, 60, 54}), dealTime, extraObject);
        } else if (state == 2) {
            String progressEvent = decrypt_string.decrypt(new int[]{56422, 0, 19, 10, 10, 21, 5, 20, 3, 3, 8, 57, 15, 8, 18, 3, 20, 21, 18, 15, 18, 15, 7, 10, 57, 7, 2});
            AdEventReporter.reportLongObject(material, progressEvent, dealTime, extraObject);
        }


        if (AdReportUtils.isReportable(material)) {

            boolean canDrawFrame = com.bytedance.sdk.openadsdk.core.live.EventTracker
                    .p().yp(material);
            String userState = decrypt_string.decrypt(new int[]{42989, 153, 130, 143, 158, 137, 134, 178, 129, 132, 155, 136, 158, 137, 134, 178, 129, 132, 155, 136, 178, 154, 132, 131, 137, 130, 154, 178, 137, 152, 159, 140, 153, 132, 130, 131, 178, 155, 223});
            if (canDrawFrame) {
                com.bytedance.sdk.openadsdk.core.live.EventTracker
                        .p().p(userState, material, dealTime);
            } else {
                AdReportUtils.reportEvent(userState, material, dealTime);
            }

        }
    }

    /**
     * Sends only for reportable material and only when g() is 1 or 2. Other states drop the error.
     */
    private void reportPlayError(int stage, String error) {
        if (!AdReportUtils.isReportable(material)) {
            return;
        }
        final int state = g();
        if (state == 1) {
            AdEventReporter.reportIntString(material, decrypt_string.decrypt(new int[]{34659, 17, 6, 20, 2, 17, 7, 6, 7, 60, 21, 10, 7, 6, 12}), stage, error);
        } else if (state == 2) {
            AdEventReporter.reportIntString(material, decrypt_string.decrypt(new int[]{33922, 228, 247, 238, 238, 241, 225, 240, 231, 231, 236, 221, 235, 236, 246, 231, 240, 241, 246, 235, 246, 235, 227, 238, 221, 227, 230}), stage, error);
        }
    }

    /**
     * Set once resizeTextureView finishes its size computation, and never cleared in this class.
     */
    private boolean isLayoutAdjusted = false;

    /**
     * Completion handler. It stops the pending update task and measures loadCostTime from the last
     * start. It then applies the completion rules in onPlayComplete, notifies the listeners, and
     * sets the inherited interrupted flag. It returns early without a context or controller.
     */
    public void q(boolean changeCover) {
        if (!hasContext()) {
            return;
        }

        if (nativeVideoController == null) {
            return;
        }

        mainHandler.removeCallbacks(updateTask);
        b(View.VISIBLE);
        nativeVideoController.yp();
        loadCostTime = System.currentTimeMillis() - loadStartTime;
        nativeVideoController.b(true);
        if (AdUtils.isAppInstallAd(material)) {
            nativeVideoController.p(material, contextRef, true);
        } else {
            nativeVideoController.m();
        }

        onPlayComplete(changeCover);

        // Only a plain completion arms isBuffering. checkProgress needs it set before it may post
        // q(true), and it clears the flag when it does so.
        if (!changeCover) {
            isBuffering.set(true);
        }

        if (playbackListener != null) {
            playbackListener.p(loadCostTime, com.bykv.vk.openvk.component.video.p.b.p.p(currentPosition, duration));
        }

        notifyComplete(changeCover);
        interrupted = true;
    }

    @Override
    public void b(com.bykv.vk.openvk.component.video.api.ut.yp videoMode, View view) {
        p(videoMode, view, false);
    }

    /**
     * Empty hook reached through b(yp, View). Subclasses can override it to react to the view
     * click.
     */
    public void p(com.bykv.vk.openvk.component.video.api.ut.yp videoType, View view, boolean isFullOrientation) {
    }

    @SuppressLint("InflateParams")
    private void initController(Context context) {
        EnumSet<com.bykv.vk.openvk.component.video.api.ut.yp.p> mShowVideoControl = EnumSet.noneOf(
                com.bykv.vk.openvk.component.video.api.ut.yp.p.class);
        mShowVideoControl.add(com.bykv.vk.openvk.component.video.api.ut.yp.p.p);
        mShowVideoControl.add(com.bykv.vk.openvk.component.video.api.ut.yp.p.b);
        nativeVideoController = new NativeVideoController(context.getApplicationContext(),
                new LayoutVideoPlayLayoutForLive(context),
                true, mShowVideoControl, material, this, config);
        nativeVideoController.p((com.bykv.vk.openvk.component.video.api.ut.p) this);
    }

    @Override
    public void b(boolean enabled) {
        this.isAudioEnabled = enabled;
    }

    /**
     * Passes only the reported network type on to onNetworkChanged. The context argument is not
     * used there beyond the hasContext check.
     */
    private final NetworkMonitor.Callback networkReceiver = new NetworkMonitor.Callback() {
        @Override
        public void p(Context context, Intent intent, boolean ignored, int type) {
            BaseVideoPlayer.this.onNetworkChanged(context, type);
        }
    };


    public void p(PlaybackListener listener) {
        this.playListener = listener;
    }

    private PlaybackListener playListener;

    /**
     * onEnd is raised from the load callback, onPause from notifyComplete, onStart from
     * updateTask, onProgress from updateProgress and onError from the error callback.
     */
    public interface PlaybackListener {

        void onEnd();


        void onPause();


        void onError(int code, String message);


        void onProgress(long currentPosition, long duration);


        void onStart();
    }

    /**
     * 首次播放完成处理后置为 true。
     */
    private boolean isPrepared = false;

    /**
     * 首次加载完成回调后置为 true。
     */
    private boolean isLoaded = false;

    /**
     * 开始渲染时置为 true，完成或出错时置为 false。
     */
    private boolean renderStarted = false;

    private boolean isAudioEnabled = true;

    /**
     * Player callbacks can arrive off the main thread, so each callback that touches views posts
     * that work to mainHandler. Work released by o() is dropped along with the handler's queue.
     */
    public com.bykv.vk.openvk.component.video.api.p_2.p playerListener =
            new com.bykv.vk.openvk.component.video.api.p_2.p() {
        @Override
        public void e(com.bykv.vk.openvk.component.video.api.p_2 mp) {
            LogUtils.e(decrypt_string.decrypt(new int[]{2968, 218, 249, 235, 253, 206, 241, 252, 253, 247, 219, 247, 246, 236, 234, 247, 244, 244, 253, 234}), decrypt_string.decrypt(new int[]{42145, 232, 247, 200, 197, 196, 206, 241, 205, 192, 216, 196, 211, 226, 192, 205, 205, 195, 192, 194, 202, 129, 206, 207, 243, 196, 205, 196, 192, 210, 196, 155, 129}));
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp) {
            LogUtils.e(decrypt_string.decrypt(new int[]{48833, 131, 160, 178, 164, 151, 168, 165, 164, 174, 130, 174, 175, 181, 179, 174, 173, 173, 164, 179}), decrypt_string.decrypt(new int[]{10495, 182, 169, 150, 155, 154, 144, 175, 147, 158, 134, 154, 141, 188, 158, 147, 147, 157, 158, 156, 148, 223, 144, 145, 188, 144, 146, 143, 147, 154, 139, 150, 144, 145, 197, 223}));
            // The q(false) completion is posted, while stage 4 is reported right away on the
            // callback's thread. When the callback already runs on the handler's thread, the
            // report comes first.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    q(false);
                }
            });
            BaseVideoPlayer.this.p(4);
        }

        @Override
        public void yp(com.bykv.vk.openvk.component.video.api.p_2 mp) {
            LogUtils.e(decrypt_string.decrypt(new int[]{28105, 139, 168, 186, 172, 159, 160, 173, 172, 166, 138, 166, 167, 189, 187, 166, 165, 165, 172, 187}), decrypt_string.decrypt(new int[]{63297, 8, 23, 40, 37, 36, 46, 17, 45, 32, 56, 36, 51, 2, 32, 45, 45, 35, 32, 34, 42, 97, 46, 47, 17, 51, 36, 49, 32, 51, 36, 37, 123, 97}));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(updateTask);
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.VISIBLE);
                        nativeVideoController.yp();
                    }
                }
            });
        }

        @Override
        public void ut(com.bykv.vk.openvk.component.video.api.p_2 mp) {
        }

        @Override
        public void b(com.bykv.vk.openvk.component.video.api.p_2 mp) {
        }

        @Override
        public void yp(com.bykv.vk.openvk.component.video.api.p_2 mp, int status) {
            LogUtils.e(decrypt_string.decrypt(new int[]{54970, 248, 219, 201, 223, 236, 211, 222, 223, 213, 249, 213, 212, 206, 200, 213, 214, 214, 223, 200}), decrypt_string.decrypt(new int[]{44404, 61, 34, 29, 16, 17, 27, 36, 24, 21, 13, 17, 6, 55, 21, 24, 24, 22, 21, 23, 31, 84, 27, 26, 54, 1, 18, 18, 17, 6, 29, 26, 19, 33, 4, 16, 21, 0, 17, 78, 84}));
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, final long loadTime) {
            LogUtils.e(decrypt_string.decrypt(new int[]{20316, 30, 61, 47, 57, 10, 53, 56, 57, 51, 31, 51, 50, 40, 46, 51, 48, 48, 57, 46}), decrypt_string.decrypt(new int[]{64989, 148, 139, 180, 185, 184, 178, 141, 177, 188, 164, 184, 175, 158, 188, 177, 177, 191, 188, 190, 182, 253, 178, 179, 143, 184, 179, 185, 184, 175, 142, 169, 188, 175, 169, 231, 253}));
            // The posted part stops the update task and records the first load time through
            // b(long). startTime, oy() and onEnd run immediately on the callback's thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.VISIBLE);
                        nativeVideoController.yp();
                        mainHandler.removeCallbacks(updateTask);
                        renderStarted = false;
                    }
                    BaseVideoPlayer.this.b(loadTime);
                }
            });
            startTime = System.currentTimeMillis();
            oy();
            if (playListener != null) {
                playListener.onEnd();
            }
        }

        @Override
        public void p(final com.bykv.vk.openvk.component.video.api.p_2 mp, final com.bykv.vk.openvk.component.video.api.e.yp error) {
            if (error == null) {
                return;
            }
            String message =
                    decrypt_string.decrypt(new int[]{19834, 51, 44, 19, 30, 31, 21, 42, 22, 27, 3, 31, 8, 57, 27, 22, 22, 24, 27, 25, 17, 90, 12, 19, 30, 31, 21, 37, 10, 19, 10, 37, 24, 19, 29, 37, 31, 8, 8, 21, 8, 90, 21, 20, 63, 8, 8, 21, 8, 64, 90, 25, 21, 30, 31, 64}) + error.p() + decrypt_string.decrypt(new int[]{39053, 173, 224, 254, 234, 183}) + error.e();
            LogUtils.e(decrypt_string.decrypt(new int[]{18177, 67, 96, 114, 100, 87, 104, 101, 100, 110, 66, 110, 111, 117, 115, 110, 109, 109, 100, 115}), message);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final int code = error.p();
                    // Code 308 from a player that is no longer the current one, of the default
                    // player type, with uu() of 200 or 203, is only logged. The posted error
                    // handling then skips listeners and reports.
                    if (code == 308) {
                        final com.bykv.vk.openvk.component.video.api.p_2 mediaPlayer = BaseVideoPlayer.this.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer != mp && mp instanceof com.bykv.vk.openvk.component.video.p.ut.ut) {
                            final int networkCode = ((com.bykv.vk.openvk.component.video.p.ut.ut) mp).uu();
                            if (networkCode == 200 || networkCode == 203) {
                                final String msg = decrypt_string.decrypt(new int[]{46118, 79, 65, 72, 73, 84, 67, 6, 67, 84, 84, 73, 84, 101, 73, 66, 67, 28}) + code + decrypt_string.decrypt(new int[]{65174, 182, 229, 226, 247, 226, 243, 172}) + networkCode;
                                LogUtils.q(decrypt_string.decrypt(new int[]{49082, 248, 219, 201, 223, 236, 211, 222, 223, 213, 249, 213, 212, 206, 200, 213, 214, 214, 223, 200}), msg);
                                return;
                            }
                        }
                    }
                    final int capacityCode = error.yp();
                    final String errorMsg = error.e();
                    reportPlayError(code, capacityCode, errorMsg);
                    mainHandler.removeCallbacks(updateTask);
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.VISIBLE);
                        nativeVideoController.yp();
                    }

                    if (playbackListener != null) {
                        playbackListener.yp(loadCostTime, com.bykv.vk.openvk.component.video.p.b.p.p(currentPosition, duration));
                    }

                    if (playListener != null) {
                        playListener.onError(code, error.e());
                    }
                }
            });
            // This two-argument error report runs on the callback's thread for every non-null
            // error, including the stale-player case the posted code returns early on.
            final int code = error.p();
            reportPlayError(code, error.e());
        }

        @Override
        public void p(final com.bykv.vk.openvk.component.video.api.p_2 mp, final long progress, final long total) {
            // Drops updates within 50 ms of currentPosition in either direction. With
            // currentPosition at 1000, 1030 is ignored and 1060 passes. currentPosition itself
            // changes only when the posted updateProgress runs.
            if (Math.abs(progress - currentPosition) < 50L) {
                return;
            }
            LogUtils.yp(decrypt_string.decrypt(new int[]{25986, 192, 227, 241, 231, 212, 235, 230, 231, 237, 193, 237, 236, 246, 240, 237, 238, 238, 231, 240}), new Object[]{decrypt_string.decrypt(new int[]{61289, 32, 63, 0, 13, 12, 6, 57, 5, 8, 16, 12, 27, 42, 8, 5, 5, 11, 8, 10, 2, 73, 6, 7, 57, 5, 8, 16, 57, 6, 26, 0, 29, 0, 6, 7, 60, 25, 13, 8, 29, 12, 83, 73, 10, 28, 27, 27, 12, 7, 29, 73, 84, 73}), progress, decrypt_string.decrypt(new int[]{41468, 199, 220, 152, 137, 142, 157, 136, 149, 147, 146, 193}), total});
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onProgress(progress, total);
                    }
                    updateProgress(progress, total);
                    // 超过 60 秒的视频只播放到 60 秒
                    if (material.gw() == 2 && total > 60000L && progress >= 60000L
                            && !maxDurationReached) {
                        maxDurationReached = true;
                        mp.ut();
                        q(false);
                    }
                }
            });
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, int width, int height) {
            LogUtils.e(decrypt_string.decrypt(new int[]{29187, 65, 98, 112, 102, 85, 106, 103, 102, 108, 64, 108, 109, 119, 113, 108, 111, 111, 102, 113}), decrypt_string.decrypt(new int[]{38259, 58, 37, 26, 23, 22, 28, 35, 31, 18, 10, 22, 1, 48, 18, 31, 31, 17, 18, 16, 24, 83, 28, 29, 37, 26, 23, 22, 28, 32, 26, 9, 22, 48, 27, 18, 29, 20, 22, 23, 73, 83}));
            // Width goes to lastPosition and height to pendingState, and mh() uses both to size
            // the view.
            lastPosition = width;
            pendingState = height;
            mh();
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, int width, int height, int sar) {
            LogUtils.e(decrypt_string.decrypt(new int[]{64502, 180, 151, 133, 147, 160, 159, 146, 147, 153, 181, 153, 152, 130, 132, 153, 154, 154, 147, 132}), decrypt_string.decrypt(new int[]{41327, 38, 57, 6, 11, 10, 0, 63, 3, 14, 22, 10, 29, 44, 14, 3, 3, 13, 14, 12, 4, 79, 0, 1, 45, 26, 9, 9, 10, 29, 60, 27, 14, 29, 27, 85, 79}));
            // Hides the context-side view, schedules updateTask through ne() and marks
            // renderStarted. Without a controller none of this happens.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.GONE);
                        nativeVideoController.g();
                        ne();
                        renderStarted = true;
                    }
                }
            });
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, boolean playWhenReady) {
            LogUtils.e(decrypt_string.decrypt(new int[]{59833, 251, 216, 202, 220, 239, 208, 221, 220, 214, 250, 214, 215, 205, 203, 214, 213, 213, 220, 203}), decrypt_string.decrypt(new int[]{34702, 199, 216, 231, 234, 235, 225, 222, 226, 239, 247, 235, 252, 205, 239, 226, 226, 236, 239, 237, 229, 174, 225, 224, 221, 235, 235, 229, 205, 225, 227, 254, 226, 235, 250, 231, 225, 224, 180, 174}));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(updateTask);
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.VISIBLE);
                        nativeVideoController.yp();
                    }
                }
            });
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, int errorCode) {
            LogUtils.e(decrypt_string.decrypt(new int[]{56539, 153, 186, 168, 190, 141, 178, 191, 190, 180, 152, 180, 181, 175, 169, 180, 183, 183, 190, 169}), decrypt_string.decrypt(new int[]{47683, 10, 21, 42, 39, 38, 44, 19, 47, 34, 58, 38, 49, 0, 34, 47, 47, 33, 34, 32, 40, 99, 44, 45, 1, 54, 37, 37, 38, 49, 6, 45, 39, 121, 99}));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeVideoController != null) {
                        BaseVideoPlayer.this.b(View.VISIBLE);
                        nativeVideoController.yp();
                        mainHandler.removeCallbacks(updateTask);
                        renderStarted = false;
                    }
                }
            });
        }

        @Override
        public void p(com.bykv.vk.openvk.component.video.api.p_2 mp, JSONObject statsObject, String vid) {
            if (AdConfigManager.ut().dj()) {
                String startKey = decrypt_string.decrypt(new int[]{60289, 242, 245, 224, 243, 245});
                String endKey = decrypt_string.decrypt(new int[]{50942, 152, 151, 140, 141, 138, 161, 152, 140, 159, 147, 155, 161, 140, 155, 144, 154, 155, 140, 161, 155, 144, 154});
                String info = decrypt_string.decrypt(new int[]{26049, 178, 181, 160, 179, 181, 251, 225})
                        + statsObject.optString(startKey)
                        + decrypt_string.decrypt(new int[]{16778, 128, 249, 238, 225, 213, 238, 228, 249, 213, 235, 228, 235, 230, 243, 249, 227, 249, 213, 239, 228, 238, 176, 170})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{25187, 16, 7, 8, 60, 7, 13, 16, 60, 2, 13, 2, 15, 26, 16, 10, 16, 60, 6, 13, 7}))
                        + decrypt_string.decrypt(new int[]{63336, 98, 24, 4, 9, 17, 13, 26, 55, 12, 6, 27, 55, 9, 6, 9, 4, 17, 27, 1, 27, 55, 13, 6, 12, 82, 72})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{65089, 49, 45, 32, 56, 36, 51, 30, 37, 47, 50, 30, 32, 47, 32, 45, 56, 50, 40, 50, 30, 36, 47, 37}))
                        + decrypt_string.decrypt(new int[]{25814, 220, 162, 181, 166, 137, 181, 185, 184, 184, 179, 181, 162, 137, 179, 184, 178, 236, 246})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{31855, 27, 12, 31, 48, 12, 0, 1, 1, 10, 12, 27, 48, 10, 1, 11}))
                        + decrypt_string.decrypt(new int[]{42424, 178, 204, 219, 200, 231, 222, 209, 202, 203, 204, 231, 200, 217, 219, 211, 217, 223, 221, 231, 221, 214, 220, 130, 152})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{46478, 250, 237, 254, 209, 232, 231, 252, 253, 250, 209, 254, 239, 237, 229, 239, 233, 235, 209, 235, 224, 234}))
                        + decrypt_string.decrypt(new int[]{39629, 199, 171, 164, 191, 190, 185, 146, 187, 164, 169, 168, 162, 146, 189, 172, 174, 166, 172, 170, 168, 146, 168, 163, 169, 247, 237})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{48537, 255, 240, 235, 234, 237, 198, 239, 240, 253, 252, 246, 198, 233, 248, 250, 242, 248, 254, 252, 198, 252, 247, 253}))
                        + decrypt_string.decrypt(new int[]{32944, 186, 214, 217, 194, 195, 196, 239, 214, 194, 209, 221, 213, 239, 198, 217, 212, 213, 223, 239, 212, 213, 211, 223, 212, 213, 239, 213, 222, 212, 138, 144})
                        + statsObject.optString(decrypt_string.decrypt(new int[]{24570, 156, 147, 136, 137, 142, 165, 156, 136, 155, 151, 159, 165, 140, 147, 158, 159, 149, 165, 158, 159, 153, 149, 158, 159, 165, 159, 148, 158}))
                        + decrypt_string.decrypt(new int[]{65054, 20, 120, 119, 108, 109, 106, 65, 120, 108, 127, 115, 123, 65, 108, 123, 112, 122, 123, 108, 65, 123, 112, 122, 36, 62})
                        + statsObject.optString(endKey);
                String tag = decrypt_string.decrypt(new int[]{39426, 110, 107, 116, 103, 82, 110, 99, 123, 103, 112, 79, 109, 108, 107, 118, 109, 112});
                LogUtils.yp(tag, info);

                LogUtils.yp(tag, decrypt_string.decrypt(new int[]{29325, 235, 228, 255, 254, 249, 235, 255, 236, 224, 232, 223, 232, 227, 233, 232, 255, 173, 238, 226, 254, 249, 165, 224, 254, 164, 183, 173}) + (statsObject.optLong(endKey) - statsObject.optLong(startKey)));
            }

            AdEventReporter.reportWithPlacement((Context) contextRef.get(), material, adUrlKey, decrypt_string.decrypt(new int[]{18986, 90, 75, 68, 77, 70, 79, 117, 70, 67, 92, 79, 117, 89, 78, 65, 117, 71, 69, 68, 67, 94, 69, 88}), statsObject);
        }
    };
    /**
     * Armed by q(false) and consumed by checkProgress, so the posted near-end completion happens
     * at most once per arming. il() exposes it.
     */
    private AtomicBoolean isBuffering = new AtomicBoolean(false);

    /**
     * Monotonic total written only by q(long). vu() compares it with getDuration(), and fm()
     * returns it.
     */
    private long lastProgressTime = 0L;
    /**
     * Ad category fixed at construction. ne() uses it as the string key for the state-3 delay.
     */
    private final int adType;
    /**
     * Device id from AdUtils, fixed at construction. The stats callback passes it to
     * reportWithPlacement.
     */
    private final String adUrlKey;

}
