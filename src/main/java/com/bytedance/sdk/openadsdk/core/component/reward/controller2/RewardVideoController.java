/*
 * Wraps one VideoPlayer for a reward video activity and tracks positions, the remaining-seconds
 * countdown and the paused, finished and reward-completed flags around it. initPlayer creates a
 * PreCacheVideoPlayer or RewardVideoPlayer once from the stored ad and listener, or bind injects
 * an existing player and task. startVideoLoad then loads either the bound task or one built from
 * the ad. onResume picks between seeking and pause-then-resume depending on whether playback
 * ended, and the report methods fill PlayParams for VideoEventReporter. Most methods null-check
 * player, so they do nothing before a player exists or after release.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import android.util.Log;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoPlayerState;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.player.PlayerCallback;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardPlayableState;
import com.bytedance.sdk.openadsdk.core.component.reward.player.PreCacheVideoPlayer;
import com.bytedance.sdk.openadsdk.core.component.reward.player.RewardVideoPlayer;
import com.bytedance.sdk.openadsdk.core.player.RewardPlayerListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.player.BaseVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.player.VideoListener;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.bytedance.sdk.openadsdk.report.event.PlayState;
import com.bytedance.sdk.openadsdk.report.counter.VideoEventReporter;
import com.common.decrypt_string;

import java.io.File;
import java.util.Map;

/**
 * 视频播放器封装类
 */
public class RewardVideoController{
    private TTBaseVideoActivity videoActivity;
    private AdInfo adModel;
    /**
     * Null before initPlayer or bind and again after release.
     */
    public VideoPlayer player;
    private FrameLayout videoContainer;
    private RewardPlayerListener listener;
    private VideoTask videoModel;
    private String videoUrl;
    /**
     * Seeded in initPlayer from the duration and recomputed on each setPlayPosition.
     */
    public int remainSeconds;
    public boolean cacheMode;
    /**
     * High-water position, written only by the jump branch of getComputedPosition.
     */
    private long maxPlayPosition;
    public long playPosition;
    /**
     * Captured by pausePlayback; getPosition falls back to it once the player is gone, and
     * resumePlaying passes it to the activity.
     */
    public long savedPosition;
    public boolean hasCachedFile;
    /**
     * Set true only when pausePlayback releases the player; tryResume clears it.
     */
    public boolean paused;
    /**
     * True after onPlayEnd and false after onPlayStart; while true, onResume does nothing.
     */
    public boolean rewardCompleted;
    /**
     * Once markFinished sets it, resume and seekTo stop acting.
     */
    public boolean finished;
    /**
     * Millisecond gap above which getComputedPosition jumps ahead instead of using playPosition.
     */
    private final int thresholdMs;
    private boolean initialized;



    public RewardVideoController(TTBaseVideoActivity activity) {
        this.thresholdMs = 210;
        this.hasCachedFile = false;
        this.paused = false;
        this.rewardCompleted = false;
        this.finished = false;
        this.initialized = false;
        this.videoActivity = activity;
    }

    /**
     * The position is recorded whenever a state exists, but the player is paused and released only
     * when it is already paused or not playing; a playing player is left running. The field still
     * refers to the released object, so tryResume works on the same instance.
     */
    private void pausePlayback() {
        if (player == null || player.getState() == null) {
            return;
        }

        // 保存当前播放位置
        savedPosition = player.getCurrentPosition();

        // 根据播放器状态采取不同暂停策略
        if (player.getState().isPaused() || !player.getState().isPlaying()) {
            player.pause();
            player.release();
            paused = true;
        }
    }

    public int getPlayProgress() {
        return player != null ? player.getProgress() : 0;
    }

    /**
     * Nulling the field turns later calls into no-ops and makes getPosition fall back to
     * savedPosition.
     */
    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * A null player yields null; a player that is not a BaseVideoPlayer would throw
     * ClassCastException.
     */
    public BaseVideoPlayer getPlayerController() {
        return (BaseVideoPlayer) getPlayer();
    }

    /**
     * The current position is set only when a BaseVideoPlayer is present; report type 3 goes out
     * through reportVideoError with the activity's extra data.
     */
    public void reportPlayEvent() {
        PlayState.PlayParams params = new PlayState.PlayParams();
        long totalPlayTime = getTotalPlayTime();
        long playPosition = getPosition();
        if (getPlayerController() != null) {
            playPosition = getPlayerController().computeLoopPosition(playPosition, totalPlayTime);
            params.setCurrentPosition(playPosition);
        }
        params.setTotalPlayTime(totalPlayTime);
        params.setPlayedTime(getPlayedTime());
        params.setReportType(3);
        params.setPlayState(getPlayState());
        VideoEventReporter.reportVideoError(getPlayerCallback(), params, videoActivity.getReportExtra());
    }

    public boolean isPlayable() {
        return player != null && player.canPlay();
    }

    /**
     * currentTime is the ad's start time times 1000 times the controller's ns() value. Example: a
     * product of 5000 with playPosition 1000 gives a gap of 4000 > 210, so 6000 is stored and
     * returned; a product of 1100 gives a gap of 100, so the larger of playPosition and
     * maxPlayPosition is returned. Before start the jump is never tried.
     */
    public long getComputedPosition() {
        if (isStarted()) {
            double currentTime = VideoAdHelper.getPlayInfo(adModel).getStartTime() * 1000 * getPlayerController().ns();
            long position = playPosition;
            if (currentTime - position > thresholdMs) {
                return maxPlayPosition = (long) (position + currentTime);
            }
        }
        return Math.max(playPosition, maxPlayPosition);
    }

    /**
     * Layout 2 caps the duration at 60 seconds, e.g. 75 becomes 60 there but stays 75 for other
     * layouts; no video info gives 0.
     */
    public double getDurationSeconds() {
        if (VideoAdHelper.getOrCreateVideoInfo(adModel) != null) {
            double duration = VideoAdHelper.getVideoDuration(adModel);
            // 限制最大播放时长 60秒
            if (adModel.getAdLayout() == 2 && duration > 60) {
                return 60;
            }
            return duration;
        }
        return 0;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    public long getPosition() {
        return player != null ? player.getCurrentPosition() : savedPosition;
    }

    public boolean isPlayEnded() {
        return player != null && player.getState() != null && player.getState().isCompleted();
    }

    /**
     * With a state, the player is driven through t() only when completed or stopped. With a null
     * state it happens only when paused, which is cleared first. True means t() was called.
     */
    public boolean tryResume() {
        if (player != null) {
            if (player.getState() != null) {
                VideoPlayerState state = player.getState();
                if (state.isCompleted() || state.isStopped()) {
                    ((BaseVideoPlayer) player).t();
                    return true;
                }
            } else if (isPaused()) {
                setPaused(false);
                ((BaseVideoPlayer) player).t();
                return true;
            }
        }
        return false;
    }

    public boolean isMuted() {
        if (player != null && player.getState() != null) {
            return player.getState().isMuted();
        }
        return false;
    }

    public int getPlayState() {
        return player != null ? player.getPlayState() : 0;
    }

    /**
     * When looping is enabled the computed value is discarded and the loop position of the raw
     * playPosition over the duration is used instead.
     */
    public long getPlayedPosition() {
        long progress = getComputedPosition();
        BaseVideoPlayer controller = getPlayerController();
        if (controller != null) {
            if (controller.isLoopEnabled()) {
                progress = controller.computeLoopPosition(playPosition, getDurationMs());
            }
        }
        return progress;
    }

    public void destroy() {
        release();
    }

    public boolean isPlayerLoaded() {
        BaseVideoPlayer controller = getPlayerController();
        if (controller == null) {
            return false;
        }
        return controller.canResumeAfterPause();
    }

    /**
     * Does nothing after markFinished.
     */
    public void resume() {
        if (player != null) {
            if (finished) {
                return;
            }
            player.resume();
        }
    }

    public void markFinished() {
        finished = true;
    }

    public boolean isStarted() {
        return player != null && player.isStarted();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void setAdModel(AdInfo adModel) {
        this.adModel = adModel;
    }

    public long getVideoDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public boolean isPlayingNow() {
        return player != null && player.isPlaying();
    }

    public long getSavedPosition() {
        return savedPosition;
    }

    /**
     * The flag is reset before the activity callback, so it stays reset even if the activity
     * throws; such errors are logged, not rethrown.
     */
    public void onPlayStart() {
        try {
            rewardCompleted = false;
            videoActivity.onVideoStart();
        } catch (Throwable t) {
            String msg = decrypt_string.decrypt(new int[]{62316, 3, 2, 47, 3, 2, 24, 5, 2, 25, 9, 76, 24, 4, 30, 3, 27,
                    76, 41, 20, 15, 9, 28, 24, 5, 3, 2, 76, 86}) + t.getMessage();
            LogUtils.error(decrypt_string.decrypt(new int[]{23386, 14, 14, 24, 59, 41, 63, 12, 51, 62, 63, 53, 27, 57, 46, 51, 44,
                    51, 46, 35}), msg);
        }
    }

    /**
     * The flag is set before the activity callback, so onResume is blocked even if completion
     * handling throws.
     */
    public void onPlayEnd() {
        try {
            rewardCompleted = true;
            videoActivity.onVideoComplete(true);
        } catch (Throwable t) {
            String msg = decrypt_string.decrypt(new int[]{38774, 25, 24, 38, 23, 3, 5, 19, 86, 2, 30, 4, 25, 1, 86, 51,
                    14, 21, 19, 6, 2, 31, 25, 24, 86, 76}) + t.getMessage();
            LogUtils.error(decrypt_string.decrypt(new int[]{35177, 61, 61, 43, 8, 26, 12, 63, 0, 13, 12, 6, 40, 10, 29, 0, 31, 0,
                    29, 16}), msg);
        }
    }

    public long getDurationMs() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Only mutes, and only once the player is prepared; it never unmutes.
     */
    public void restorePlayback() {
        if (player == null) {
            return;
        }
        if (isPlayReady()) {
            player.setMute(true);
        }
    }

    /**
     * Acts only on a BaseVideoPlayer and swallows anything the call throws.
     */
    public void finishPlayback() {
        try {
            if (player instanceof BaseVideoPlayer) {
                ((BaseVideoPlayer) player).mh();
            }
        } catch (Throwable e) {
        }
    }

    public boolean hasPlayer() {
        return player != null;
    }

    public boolean isReadyToPlay() {
        return player != null && player.isReady();
    }

    public void cancelLoad() {
        if (player != null && player.getState() != null) {
            player.getState().cancel();
        }
    }

    public boolean isRewardCompleted() {
        return rewardCompleted;
    }

    public boolean isVideoFinished() {
        return finished;
    }

    public long getPlayedTime() {
        return player != null ? player.getPlayedTime() : 0;
    }

    /**
     * The sum of duration and played time, e.g. 30000 + 12000 = 42000; 0 without a player.
     */
    public long getTotalPlayTime() {
        return player != null ? player.getDuration() + player.getPlayedTime() : 0;
    }

    /**
     * True only for an existing player whose state is null, the case in which tryResume depends on
     * the paused flag.
     */
    public boolean isPlayerNotReady() {
        return player != null && player.getState() == null;
    }

    public boolean isActive() {
        return player != null && player.isActive();
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public boolean isPlayReady() {
        return player != null && player.getState() != null && player.getState().isPrepared();
    }

    public void startPlayer() {
        if (player != null) {
            player.start();
        }
    }

    public PlayerCallback getPlayerCallback() {
        return player != null ? player.getCallback() : null;
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * 创建播放器
     */
    public void initPlayer(FrameLayout frameLayout, String playUrl, boolean preCache) {
        if (initialized) {
            return;
        }

        this.initialized = true;
        this.videoContainer = frameLayout;
        this.videoUrl = playUrl;
        this.cacheMode = preCache;
        if (cacheMode) {
            player = new PreCacheVideoPlayer(videoActivity, videoContainer, adModel, listener);
        } else {
            player = new RewardVideoPlayer(videoActivity, videoContainer, adModel, listener);
        }
        remainSeconds = (int) getDurationSeconds();
    }

    public void setRewardCompleted(boolean rewardCompleted) {
        this.rewardCompleted = rewardCompleted;
    }

    /**
     * 上报视频播放事件
     */
    public void reportEvent(boolean finished) {
        if (player == null) {
            return;
        }
        int clickType;
        if (!finished) {
            clickType = isMuted() ? 0 : 1;
        } else {
            clickType = isMuted() ? 2 : 4;
        }
        PlayState.PlayParams params = new PlayState.PlayParams();
        params.setPlayedTime(getPlayedTime());
        long totalPlayTime = getTotalPlayTime();
        params.setTotalPlayTime(totalPlayTime);
        long playPosition = getPosition();
        BaseVideoPlayer controller = getPlayerController();
        if (controller != null) {
            playPosition = controller.computeLoopPosition(playPosition, totalPlayTime);
            params.setCurrentPosition(playPosition);
        }
        params.setSoundState(isMuted() ? 0 : 1);
        params.setClickType(clickType);
        VideoEventReporter.reportVideoFinish(player.getCallback(), params);
    }

    public boolean isStatePlaying() {
        return player != null && player.getState() != null && player.getState().isPlaying();
    }

    /**
     * Started but not playing: round(duration - (position + start time in ms) / 1000), e.g. 30 s,
     * 4000 ms and a 2 s start give 24. Otherwise, outside playable mode, the fm() value is
     * integer-divided by 1000 and taken from the duration. As a last resort, playPosition / 1000
     * (integer) is used. All results are floored at 0.
     */
    public void setPlayPosition(long position) {
        playPosition = position;
        BaseVideoPlayer controller = getPlayerController();

        // 计算剩余时间
        if (!isPlayingNow() && isStarted()) {
            double currentPosition = VideoAdHelper.getPlayInfo(adModel).getStartTime() * 1000.0;
            remainSeconds = (int) Math.max(0L, Math.round(getDurationSeconds() - (playPosition + currentPosition) / 1000.0));
        } else if (controller != null && !(videoActivity.getRewardMode() instanceof RewardPlayableState)) {
            long lastProgress = controller.fm();
            double totalDuration = getDurationSeconds();
            remainSeconds = Math.max(0, (int) (totalDuration - lastProgress / 1000));
        } else {
            remainSeconds = Math.max(0, (int) (getDurationSeconds() - playPosition / 1000));
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSavedPosition(long savedPosition) {
        this.savedPosition = savedPosition;
    }

    /**
     * 跳转到指定位置播放
     */

    public void seekTo(long seekToPos, boolean muted) {
        if (player == null) {
            return;
        }
        if (finished) {
            return;
        }
        if (seekToPos != 0) {
            player.seekTo(seekToPos);
            player.setMute(muted);
        } else {
            player.restart();
        }
    }

    /**
     * 开始加载视频资源
     */
    public boolean startVideoLoad(long position, boolean mute, int videoMode) {
        String tag = decrypt_string.decrypt(new int[]{46995, 199, 199, 209, 242, 224, 246, 197, 250, 247, 246, 252, 210,
                240, 231, 250, 229, 250, 231, 234});
        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{51446, 134, 154, 151, 143, 160, 159, 146, 147, 153, 214, 133, 130,
                151, 132, 130}));
        if (player == null || VideoAdHelper.getOrCreateVideoInfo(adModel) == null) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{18802, 2, 30, 19, 11, 36, 27, 22, 23, 29, 82, 17, 29, 28, 6, 0, 29,
                    30, 30, 23, 0, 82, 29, 0, 82, 4, 27, 22, 23, 29, 82, 27, 1, 82, 55, 31, 2, 6, 11}));
            return false;
        }

        if(videoModel == null) {
            // 构建缓存路径
            File cacheFile = new File(CachePaths.getCacheByType(adModel.getLoadCount()).getCacheRootPath(), VideoAdHelper.getVideoUrl(adModel));
            // 校验缓存文件是否可用
            if (cacheFile.exists() && cacheFile.length() > 0) {
                hasCachedFile = true;
            }

            // 构建请求参数
            VideoTask model = VideoAdHelper.buildVideoRequest(1, adModel);
            model.setAdKey(adModel.getAdKey());
            model.setWidth(videoContainer == null ? 100 : videoContainer.getWidth());
            model.setHeight(videoContainer == null ? 100 : videoContainer.getHeight());
            model.setRawJson(adModel.getRawJsonString());
            model.setStartPosition(position);
            model.setMute(mute);

            if (AdValidator.isValid(adModel)) {
                model.setValidated(true);
            }
            return player.load(model);
        } else {
            return player.load(videoModel);
        }
    }

    public void setPlayerExtras(Map<String, Object> extraData) {
        if (player != null) {
            player.setExtras(extraData);
        }
    }

    public void setPlayerListener(VideoPlayer.Listener listener) {
        if (player != null) {
            player.setListener(listener);
        }
    }

    /**
     * 页面恢复时的视频状态处理
     */
    public void onResume(boolean isPauseState, TTBaseVideoActivity videoActivity, boolean videoAvailable) {
        // 只有在活动状态且不是暂停状态才执行
        if (!videoAvailable || isPauseState || rewardCompleted) {
            return;
        }

        boolean playEnded = isPlayEnded();
        final String TAG = decrypt_string.decrypt(new int[]{5607, 179, 179, 165, 134, 148, 130, 177, 142, 131, 130, 136,
                166, 132, 147, 142, 145, 142, 147, 158});

        // 场景1：视频已播放完毕
        if (playEnded) {
            VideoListener videoListener = this.videoActivity.getRewardMode().getVideoListener();
            boolean hasValidListener = false;
            boolean shouldContinue = false;
            long savedPosition = 0;

            if (videoListener != null) {
                hasValidListener = videoListener.isValid();
                savedPosition = videoListener.getPosition();
                shouldContinue = videoListener.shouldContinue();
            }

            // With a valid listener, playback is paused and resumed; otherwise it seeks to the
            // listener's position with shouldContinue as the mute flag, and with no listener that
            // position is 0, which restarts.
            if (hasValidListener) {
                pausePlayback();
                resumePlaying(videoActivity);
            } else {
                seekTo(savedPosition, shouldContinue);
            }

            Log.i(TAG, decrypt_string.decrypt(new int[]{5, 119, 96, 118, 112, 104, 96, 74, 119, 87, 96, 118, 113, 100,
                    119, 113, 83, 108, 97, 96, 106, 63, 37, 102, 106, 107, 113, 108, 107, 112, 96, 37, 117, 105,
                    100, 124}));
        } else {
            // 场景2：视频未播放完毕
            pausePlayback();
            resumePlaying(videoActivity);
            Log.i(TAG, decrypt_string.decrypt(new int[]{43943, 213, 194, 212, 210, 202, 194, 232, 213, 245, 194, 212,
                    211, 198, 213, 211, 241, 206, 195, 194, 200, 157, 135, 213, 194, 196, 213, 194, 198, 211, 194,
                    135, 209, 206, 195, 194, 200, 135, 215, 203, 198, 222, 194, 213, 135, 129, 135, 194, 223, 194,
                    196, 135, 215, 203, 198, 222}));
        }
    }

    /**
     * 恢复播放状态
     */
    public void resumePlaying(TTBaseVideoActivity videoActivity) {
        if (tryResume()) {
            if (videoActivity != null) {
                videoActivity.resumeVideo(getSavedPosition(), true);
            }
        }
    }

    public void setPlayerMode(int mode) {
        if (player != null) {
            player.setPlayMode(mode);
        }
    }

    public void onStop() {

    }

    /**
     * A bound task makes startVideoLoad skip building its own.
     */
    public void bind(AdInfo ad, VideoPlayer controller, VideoTask videoInfo) {
        this.adModel = ad;
        this.player = controller;
        this.videoModel = videoInfo;
    }

    public void setListener(RewardPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Call only once a player exists: player is dereferenced without a null check.
     */
    public void setPlaybackSpeed(float speed) {
        if (player.getState() != null) {
            player.getState().setSpeed(speed);
        }
    }
}
