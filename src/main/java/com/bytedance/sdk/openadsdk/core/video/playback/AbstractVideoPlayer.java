/*
 * Abstract base for a video player that connects a native video controller and a media player to a
 * render surface and reports playback events through VideoEventReporter. The surface callbacks
 * record whether a surface exists and hand the texture or holder to the media player. Some of them
 * then flush the tasks that postWhenReady queued while the controller or surface was not ready.
 * The report methods build PlayParams from the media player's position and duration plus an
 * adjusted play time. That play time is shifted by computeLoopPosition only after
 * getPreloadPosition has stored a positive cachedPlayTime, so getPreloadPosition must run first
 * for reports to be made relative to the preloaded start.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.render.RenderHost;
import com.bykv.vk.openvk.component.video.api.render.SurfaceCallback;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSwitchConfig;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.bytedance.sdk.openadsdk.report.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.report.event.PlayState;
import com.bytedance.sdk.openadsdk.video.VideoParams;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频播放器基类，封装播放器通用逻辑
 */
public abstract class AbstractVideoPlayer implements SurfaceCallback, MessageHandler.Callback, ConfigState.ConfigSource, NativeVideoPlayer {

    /**
     * Can be null; every use in this class checks it first, and a surface that arrives before the
     * player exists is stored so updateSurface can attach it later.
     */
    public com.bykv.vk.openvk.component.video.api.VideoPlayer mediaPlayer;

    /**
     * Bound to the main looper with this object as callback; handleMessage is empty here, so only
     * posted Runnables have an effect.
     */
    public final MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper(), this);

    public AdInfo material;
    public SurfaceTexture surfaceTexture;
    public NativeVideoController nativeVideoController;
    public WeakReference<Context> contextRef;
    /**
     * Set through setCurrentPosition and returned by getPlayPosition, so reports and getConfig use
     * this stored value rather than asking the player.
     */
    public long currentPosition = 0;

    public long seekPosition;
    /**
     * Last result of computeLoopPosition, reused as-is by the long layout 2 shortcut when
     * cacheEnabled is set.
     */
    private long cachedLoopPosition;
    /**
     * Milliseconds set by getPreloadPosition as ratio times 1000; any positive value makes
     * hasPlayedTime true and switches reports to loop-relative play time. It is not reset when
     * getPreloadPosition later returns 0.
     */
    private long cachedPlayTime;
    /**
     * High-water mark of positions passed to setCurrentPosition; it never decreases.
     */
    public long maxPosition = 0;
    /**
     * Set by the texture and holder callbacks; postWhenReady needs it together with a ready
     * controller to run a task without the other conditions.
     */
    public boolean surfaceReady = false;
    public SurfaceHolder surfaceHolder;
    public boolean soundEnabled = true;
    public long totalDuration = 0;
    public boolean cacheEnabled = false;

    public boolean playing = false;
    public boolean completed = false;
    public boolean interrupted = false;
    public boolean fullScreen = false;
    public MediaPlayerListener playerListener;
    public ProgressListener progressListener;
    public VideoTask statsProvider;
    /**
     * Created lazily by addPendingTask and emptied by runPendingTasks after each flush.
     */
    public List<Runnable> pendingTasks;

    /** 记录表面状态并启动播放 */
    public Runnable readyCheckTask = new Runnable() {
        // Logs the surface flag, then defers to startPlayback, so the actual start happens on the
        // main thread whichever thread runs this.
        @Override
        public void run() {
            LogUtils.d(decrypt_string.decrypt(new int[]{2368, 2, 33, 51, 37, 3, 47, 46, 52, 50, 47, 44, 44, 37, 50}), decrypt_string.decrypt(new int[]{39568, 226, 245, 227, 229, 253, 245, 198, 249, 244, 245, 255, 170, 176, 226, 229, 254, 176}), surfaceReady);
            startPlayback();
        }
    };

    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isPlayerPrepared() {
        return false;
    }

    @Override
    public boolean isTransitioning() {
        return false;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    public void startPlayback() {
        // Posted at the front of the main queue so the start goes ahead of messages already
        // waiting; the null check sits inside the Runnable because the player is read only when it
        // runs.
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    LogUtils.d(decrypt_string.decrypt(new int[]{26282, 232, 203, 217, 207, 233, 197, 196, 222, 216, 197, 198, 198, 207, 216}), decrypt_string.decrypt(new int[]{21505, 115, 100, 114, 116, 108, 100, 87, 104, 101, 100, 110, 59, 33, 100, 121, 100, 98, 83, 100, 114, 116, 108, 100, 81, 109, 96, 120}), surfaceReady);
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setFullScreen(boolean v) {
        fullScreen = v;
    }

    @Override
    public RenderHost getRenderHost() {
        return getVideoController();
    }

    @Override
    public void onSurfaceTextureAvailable(RenderHost p0, SurfaceTexture p1) {
        // The flag is set before it is passed to setSurfaceAvailable, so the player is told true.
        surfaceReady = true;
        surfaceTexture = p1;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceTexture(p1);
            mediaPlayer.setSurfaceAvailable(surfaceReady);
        }
        LogUtils.e(decrypt_string.decrypt(new int[]{16587, 137, 170, 184, 174, 136, 164, 165, 191, 185, 164, 167, 167, 174, 185}), decrypt_string.decrypt(new int[]{27355, 168, 174, 169, 189, 186, 184, 190, 143, 190, 163, 175, 174, 169, 190, 152, 169, 190, 186, 175, 190, 191, 225, 251}));
        // Pending tasks run last so they see the texture already attached; this happens even when
        // no media player exists yet.
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureDestroyed(RenderHost p0, SurfaceTexture p1) {
        surfaceReady = false;
        LogUtils.e(decrypt_string.decrypt(new int[]{9878, 212, 247, 229, 243, 213, 249, 248, 226, 228, 249, 250, 250, 243, 228}), decrypt_string.decrypt(new int[]{19189, 134, 128, 135, 147, 148, 150, 144, 161, 144, 141, 129, 128, 135, 144, 177, 144, 134, 129, 135, 154, 140, 144, 145, 207, 213}));
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceAvailable(false);
        }
        surfaceTexture = null;
        // Queued tasks are flushed here too, so a task can run while no surface is present and
        // must not assume one.
        runPendingTasks();
    }

    @Override
    public void onSurfaceChanged(RenderHost p0, SurfaceHolder p1, int p2, int p3, int p4) {
    }

    @Override
    public void onSurfaceHolderCreated(RenderHost p0, SurfaceHolder p1) {
        surfaceReady = true;
        surfaceHolder = p1;

        // Unlike the texture path, a missing player returns before runPendingTasks, leaving queued
        // tasks waiting; the holder is still kept for updateSurface.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceHolder(p1);
        }
        LogUtils.e(decrypt_string.decrypt(new int[]{5484, 46, 13, 31, 9, 47, 3, 2, 24, 30, 3, 0, 0, 9, 30}), decrypt_string.decrypt(new int[]{8867, 208, 214, 209, 197, 194, 192, 198, 224, 209, 198, 194, 215, 198, 199, 153, 131}));
        runPendingTasks();
    }

    @Override
    public void onSurfaceHolderDestroyed(RenderHost p0, SurfaceHolder p1) {
        // This path only clears state and does not flush pending tasks, unlike
        // onSurfaceTextureDestroyed.
        surfaceReady = false;
        surfaceHolder = null;

        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceAvailable(false);
        }
    }

    /**
     * Picks the texture path only when the controller's render view is an SSRenderTextureView; a
     * null controller means the holder path.
     */
    public boolean isUsingTextureView() {
        if (nativeVideoController != null) {
            return nativeVideoController.getRenderView() instanceof SSRenderTextureView;
        }
        return false;
    }

    /**
     * Re-attaches the stored surface only when it differs from the one the player already holds,
     * so repeated calls do not reset an unchanged surface.
     */
    public void updateSurface() {
        if (mediaPlayer == null) {
            return;
        }
        if (isUsingTextureView()) {
            if (surfaceTexture != null && surfaceTexture != mediaPlayer.getSurfaceTexture()) {
                mediaPlayer.setSurfaceTexture(surfaceTexture);
            }
        } else {
            if (surfaceHolder != null && surfaceHolder != mediaPlayer.getSurfaceHolder()) {
                mediaPlayer.setSurfaceHolder(surfaceHolder);
            }
        }
    }

    public NativeVideoController getVideoController() {
        return nativeVideoController;
    }

    @Override
    public com.bykv.vk.openvk.component.video.api.VideoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Map<String, Object> getReportParams() {
        return null;
    }

    public void addPendingTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    public void runPendingTasks() {
        String tag = decrypt_string.decrypt(new int[]{33685, 215, 244, 230, 240, 214, 250, 251, 225, 231, 250, 249, 249, 240, 231});
        LogUtils.e(tag, decrypt_string.decrypt(new int[]{18763, 46, 51, 46, 40, 27, 46, 37, 47, 34, 37, 44, 10, 40, 63, 34, 36, 37, 56, 113, 107, 41, 46, 45, 36, 57, 46, 107}));
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{49209, 92, 65, 92, 90, 105, 92, 87, 93, 80, 87, 94, 120, 90, 77, 80, 86, 87, 74, 3, 25, 25, 92, 65, 92, 90}));
            // Iterates over a copy so a task that calls addPendingTask does not modify the list
            // being looped; tasks added during the loop are removed by the clear below without
            // running.
            List<Runnable> tasks = new ArrayList<>(pendingTasks);
            for (Runnable r : tasks) {
                r.run();
            }
            pendingTasks.clear();
        }
    }

    @Override
    public void handleMessage(Message p0) {
    }

    public boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    public boolean isSupportedOrientation(int p0) {
        // Only the values 6, 8 and 9 pass; getPreloadPosition returns 0 for any other orientation.
        return p0 == 6 || p0 == 8 || p0 == 9;
    }

    // 有预加载播放时间时，将播放位置换算为相对该时间的位置
    public long computeLoopPosition(long p0, long p1) {
        // Returns to the position relative to the cached preload start. Example with loop
        // disabled: start 3000, p0 5000 gives 2000; p0 at or below 3000 gives 0. So with loop
        // disabled the wrap addition at the end never applies.
        long cacheStart = getLastPlayedTime();
        if (!isLoopEnabled()) {
            if (p0 == cacheStart) {
                return 0;
            }
            if (p0 - cacheStart < 0 || p0 == 0) {
                return 0;
            }
        }
        // Without material the position comes back unchanged, not relative to the cached start.
        if (material == null) {
            return p0;
        }
        int layout = material.getAdLayout();
        long intervalBase = p1;
        // Layout 2 with a duration over 60000 ms wraps on a 60000 ms base instead of the full
        // duration. Example: start 3000, p0 1000, loop enabled, p1 90000 gives -2000 + 60000 =
        // 58000. With cacheEnabled, once p0 has moved at least p1 - 60000 past the last result,
        // that last result is returned unchanged.
        if (layout == 2 && p1 > 60000) {
            if (cacheEnabled && (p0 - cachedLoopPosition) >= (p1 - 60000)) {
                return cachedLoopPosition;
            }
            intervalBase = 60000;
        }
        long delta = p0 - cacheStart;
        // A delta of zero or less adds one full interval, so with loop enabled, start 3000, p0
        // 1000 and p1 20000 give -2000 + 20000 = 18000, and p0 equal to the start gives p1.
        long insertValue = delta > 0 ? 0 : 1;
        cachedLoopPosition = delta + (intervalBase * insertValue);
        return cachedLoopPosition;
    }

    /**
     * Sends the status report with autoplay set; in this class getReportParams returns null, so
     * null is what gets stored as the attribute.
     */
    public void reportPlayStatus() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        params.setAutoPlay(true);
        VideoTask vci = VideoEventReporter.getVideoInfo(nativeVideoController);
        if (vci != null) {
            Map<String, Object> rParams = getReportParams();
            vci.putAttribute(decrypt_string.decrypt(new int[]{3656, 13, 16, 28, 26, 9, 23, 24, 4, 9, 17, 23, 27, 28, 9, 26, 28}), rParams);
        }
        VideoEventReporter.reportVideoStatus(nativeVideoController, params);
    }

    /**
     * Sends the pause report. The current position comes from the media player, while play time
     * comes from the stored position adjusted by adjustPosition.
     */
    public void reportPlayProgress() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        long position = getCurrentPosition();
        params.setPlayTime(adjustPosition(getDuration()));
        params.setCurrentPosition(position);
        long duration = getDuration();
        params.setDuration(duration);

        VideoTask videoInfo = VideoEventReporter.getVideoInfo(nativeVideoController);
        if (videoInfo != null) {
            Map<String, Object> params2 = getReportParams();
            videoInfo.putAttribute(decrypt_string.decrypt(new int[]{42701, 136, 149, 153, 159, 140, 146, 157, 129, 140, 148, 146, 140, 142, 153, 132, 130, 131}), params2);
        }
        VideoEventReporter.reportVideoPause(getVideoController(), params);
    }

    /**
     * Sends the continue report and is the only report here that also carries getPlayedDuration as
     * the total duration.
     */
    public void reportPlayStop() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        long position = getCurrentPosition();
        params.setPlayTime(adjustPosition(getDuration()));
        params.setCurrentPosition(position);
        long duration = getDuration();
        params.setDuration(duration);
        params.setTotalDuration(getPlayedDuration());

        VideoTask videoInfo = VideoEventReporter.getVideoInfo(nativeVideoController);
        if (videoInfo != null) {
            Map<String, Object> params2 = getReportParams();
            videoInfo.putAttribute(decrypt_string.decrypt(new int[]{30663, 130, 159, 147, 149, 134, 152, 151, 139, 134, 158, 152, 134, 132, 147, 142, 136, 137}), params2);
        }
        VideoEventReporter.reportVideoContinue(nativeVideoController, params);
    }

    /**
     * Sends the progress report with the same position, play time and duration fields as the pause
     * report.
     */
    public void reportPlayComplete() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        long position = getCurrentPosition();
        params.setPlayTime(adjustPosition(getDuration()));
        params.setCurrentPosition(position);
        long duration = getDuration();
        params.setDuration(duration);

        VideoTask videoInfo = VideoEventReporter.getVideoInfo(nativeVideoController);
        if (videoInfo != null) {
            Map<String, Object> params2 = getReportParams();
            videoInfo.putAttribute(decrypt_string.decrypt(new int[]{39919, 170, 183, 187, 189, 174, 176, 191, 163, 174, 182, 176, 174, 172, 187, 166, 160, 161}), params2);
        }
        VideoEventReporter.reportVideoProgress(nativeVideoController, params);
    }

    /**
     * Ends the tracked playback with the finish report, which drops the controller's play state.
     */
    public void v() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        long position = getCurrentPosition();
        // No report-params attribute is attached before this report, unlike the other reporters.
        params.setPlayTime(adjustPosition(getDuration()));
        params.setCurrentPosition(position);
        params.setDuration(getDuration());
        VideoEventReporter.reportVideoFinish(nativeVideoController, params);
    }

    public void reportPlayError(int p0, int p1, String p2) {
        // Only a null reference returns early; a reference whose context has been collected still
        // reports. p0 and p1 become the error and extra codes, and p2 is passed through unchanged.
        if (contextRef == null) {
            return;
        }
        PlayState.PlayParams params = new PlayState.PlayParams();
        params.setDuration(getDuration());
        long pos = getCurrentPosition();
        params.setCurrentPosition(pos);
        params.setPlayTime(adjustPosition(getDuration()));
        params.setErrorCode(p0);
        params.setExtraCode(p1);
        VideoEventReporter.reportVideoError(getVideoController(), params, p2);
    }

    public void reportStatsUpdate() {
        // Uses statsProvider instead of the controller's video info, and does nothing until it is
        // set.
        VideoTask videoInfo = this.statsProvider;
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> reportParams = getReportParams();
        videoInfo.putAttribute(decrypt_string.decrypt(new int[]{51160, 157, 128, 140, 138, 153, 135, 136, 148, 153, 129, 135, 139, 140, 153, 138, 140}), reportParams);
        VideoEventReporter.startPlayTracking(material, nativeVideoController, statsProvider);
    }

    public long getPreloadPosition(VideoTask vci) {
        if (vci == null) {
            return 0;
        }
        VideoModel videoModel = vci.getActiveModel();
        if (videoModel == null) {
            return 0;
        }
        // Without material the orientation, ad type and switch checks are skipped and the
        // orientation is only logged as 0.
        int orientation = material != null ? material.getOrientationValue() : 0;

        if (material != null) {
            int adType = AdUtils.getAdType(material);
            if (!isSupportedOrientation(orientation)) {
                return 0;
            }
            // Only ad types 7 and 8 may start from a preload position, and only when
            // AdSwitchConfig does not allow the material.
            if (adType != 7 && adType != 8) {
                return 0;
            }
            if (AdSwitchConfig.isAllowed(material)) {
                return 0;
            }
        }

        double ratio = videoModel.getRatio();
        String prefix = decrypt_string.decrypt(new int[]{386, 241, 246, 184});
        String tag = decrypt_string.decrypt(new int[]{46450, 26, 30, 6});
        // The ratio must lie in [0, rate) and enough data must already be cached, otherwise the
        // method returns 0.
        if (ratio >= 0.0 && ratio < videoModel.getRate()) {
            long currentCache = CachePaths.getCacheByType(vci.getMode()).getCachedSize(vci);
            int bufferSize = videoModel.getBufferSize();
            // A buffer size of 0 or less never counts as enough, so such models always return 0.
            boolean cacheEnough = bufferSize > 0 && currentCache >= bufferSize;
            LogUtils.d(tag, prefix + ratio + decrypt_string.decrypt(new int[]{30009, 25, 79, 90, 3}) + cacheEnough + decrypt_string.decrypt(new int[]{31553, 97, 55, 51, 123}) + orientation);
            if (cacheEnough) {
                // The ratio is taken as seconds; for example 2.5 becomes 2500 ms and is stored for
                // later loop adjustment.
                cachedPlayTime = (long) (1000.0 * ratio);
                return cachedPlayTime;
            }
        }
        LogUtils.d(tag, prefix + ratio + decrypt_string.decrypt(new int[]{10674, 146, 214, 136}) + videoModel.getRate());
        return 0;
    }

    public int getPlayerType() {
        int type = 0;
        // The two checks are independent; either the switch config or a positive cached play time
        // yields 3, otherwise 0.
        if (AdSwitchConfig.isAllowed(material)) {
            type = 3;
        }
        if (hasPlayedTime()) {
            type = 3;
        }
        return type;
    }

    @Override
    public ConfigState getConfig() {
        // A fresh snapshot each call. The active field takes the interrupted flag and paused takes
        // the completed flag, so readers of ConfigState must use this mapping.
        ConfigState state = new ConfigState();
        state.expireTime = currentPosition;
        state.active = isInterrupted();
        state.paused = isCompleted();
        state.reported = isReported();
        return state;
    }

    @Override
    public void setCurrentPosition(long p0) {
        currentPosition = p0;
        long max = maxPosition;
        // Keeps the larger value. Example: set 8000, then seek back to 3000, gives currentPosition
        // 3000 and maxPosition 8000.
        maxPosition = max > p0 ? max : p0;
    }

    @Override
    public void setSeekPosition(long p0) {
        seekPosition = p0;
    }

    @Override
    public void setTotalDuration(long p0) {
        totalDuration = p0;
    }

    @Override
    public void setInterrupted(boolean p0) {
        interrupted = p0;
    }

    @Override
    public void setCompleted(boolean p0) {
        completed = p0;
        if (mediaPlayer != null) {
            // The flag is mirrored to the player when one exists; without a player only this field
            // changes.
            mediaPlayer.setCompleted(p0);
        }
    }

    @Override
    public void setSoundEnabled(boolean p0) {
        soundEnabled = p0;
        if (nativeVideoController != null) {
            nativeVideoController.setSoundEnabled(p0);
        }
    }

    public void setMediaPlayerMode(int p0) {
        if (mediaPlayer != null) {
            mediaPlayer.setPlayerMode(p0);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Asks the player directly and gives 0 without one, whereas getPlayPosition returns the
        // stored field.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getPlayPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        return getMediaPlayer() == null ? 0 : getMediaPlayer().getDuration();
    }

    @Override
    public boolean isInterrupted() {
        return interrupted;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    public boolean hasPlayedTime() {
        return cachedPlayTime > 0;
    }

    public long getLastPlayedTime() {
        return cachedPlayTime;
    }

    public interface MediaPlayerListener {
        void onMediaPlayerReady(com.bykv.vk.openvk.component.video.api.VideoPlayer mp);
    }

    public void postWhenReady(Runnable task) {
        // A null task or missing material drops the task silently rather than queuing it.
        if (task == null || material == null) {
            return;
        }
        // Because && binds tighter than ||, the task runs at once when the controller and surface
        // are both ready, or when either material check passes; otherwise it waits for the next
        // surface callback that flushes the queue.
        if (nativeVideoController != null && nativeVideoController.isReady() && surfaceReady || AdValidator.isValid(material) || VideoParams.isVideoMaterial(material)) {
            task.run();
        } else {
            addPendingTask(task);
        }
    }

    private long adjustPosition(long duration) {
        // The duration argument is only the wrap interval for computeLoopPosition. Without a
        // cached preload time the stored position is returned unchanged.
        long position = getPlayPosition();
        if (hasPlayedTime()) {
            return computeLoopPosition(position, duration);
        }
        return position;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public interface ProgressListener {
        void onProgress(long progress, long duration);
    }

}
