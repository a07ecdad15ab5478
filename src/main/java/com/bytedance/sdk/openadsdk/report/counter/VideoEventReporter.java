/*
 * Turns video playback callbacks into analytics events, keeping per-callback playback state
 * between calls. startPlayTracking stores a PlayState in a weak-keyed synchronized map, keyed by
 * the PlaybackCallback; the state holds a random session id, a preload flag of 1 or 2, the start
 * time, the task and the ad. The callback-based report methods look that state up and return
 * silently when it is missing. Each then builds a shared parameter JSON with buildEventParams and
 * mergeParams, and wraps the ad, device id, params and a typed event in a ReportRequest. Every
 * report goes through sendEventWithParams, which may prefix the event name, counts it with
 * EventCounter and hands it to AdEventReporter. reportVideoContinue, reportVideoContinueWithExtras
 * and reportVideoFinish remove the state, so startPlayTracking must run again before the next
 * playback can be reported.
 */
package com.bytedance.sdk.openadsdk.report.counter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.VideoCache;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.player.PlaybackCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.stats.AdJsonBuilder;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.bytedance.sdk.openadsdk.report.event.DurationEvent;
import com.bytedance.sdk.openadsdk.report.event.ElapsedTimeEvent;
import com.bytedance.sdk.openadsdk.report.event.ErrorEvent;
import com.bytedance.sdk.openadsdk.report.event.ErrorEvent2;
import com.bytedance.sdk.openadsdk.report.event.ExposureEvent;
import com.bytedance.sdk.openadsdk.report.event.LoadEvent;
import com.bytedance.sdk.openadsdk.report.event.PlayState;
import com.bytedance.sdk.openadsdk.report.event.PlaybackDetailEvent;
import com.bytedance.sdk.openadsdk.report.event.PlaybackEvent;
import com.bytedance.sdk.openadsdk.report.event.ProgressEvent;
import com.bytedance.sdk.openadsdk.report.event.ReportEvent;
import com.bytedance.sdk.openadsdk.report.event.ReportRequest;
import com.bytedance.sdk.openadsdk.report.event.SessionTimeEvent;
import com.bytedance.sdk.openadsdk.report.event.ShowEvent;
import com.bytedance.sdk.openadsdk.report.event.VideoEvent;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; the only shared mutable data is playStates, so every tracked playback in
 * the process shares one map.
 */
public class VideoEventReporter {
    /**
     * Weak keys let an entry disappear once its callback is no longer strongly reachable.
     * synchronizedMap makes each single get, put or remove atomic, but a lookup in one method and
     * a later remove in another are not locked together.
     */
    private static final Map<PlaybackCallback, PlayState> playStates = Collections.synchronizedMap(new WeakHashMap<PlaybackCallback, PlayState>());

    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */
    public static void reportVideoStatus(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        // Only a callback registered by startPlayTracking (and not yet removed) has state;
        // otherwise nothing is reported.
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }

        // Reports only when the ad does not pass AdValidator.matches, or when
        // AdSettings.isEnabledWithTitle returns true for it; in every other case the method does
        // nothing.
        if (!AdValidator.matches(adInfo) || AdSettings.isEnabledWithTitle(adInfo)) {
            // With delayed upload the combined play-metrics log is skipped entirely, while the
            // event below is still sent with the delay flag set on its request.
            if (!playParams.isDelayUpload()) {
                uploadPlayMetrics(adInfo, videoInfo, playParams);
            }

            ErrorEvent errorEvent = new ErrorEvent();
            // The count is 1 for a replay and 0 otherwise.
            if (playParams.isReplay()) {
                errorEvent.setCount(1);
            } else {
                errorEvent.setCount(0);
            }

            // The end field gets the number of bytes currently cached, read from the cache chosen
            // by adInfo.getLoadCount(), the same cache startPlayTracking used.
            errorEvent.setEndTime(CachePaths.getCacheByType(adInfo.getLoadCount()).getCachedSize(videoInfo));
            // The start field gets the milliseconds elapsed since startPlayTracking stored
            // elapsedRealtime: tracking at 10,000 ms and this call at 12,500 ms gives 2,500.
            errorEvent.setStartTime(SystemClock.elapsedRealtime() - playState.getStartElapsedTime());

            // The preload flag (1 or 2) saved at tracking start becomes the type argument of
            // buildEventParams, so every event of one playback carries the same value.
            int versionKey = playState.getPreloadType();
            JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                    videoInfo.getMode(), adInfo);
            // Merges the task attribute stored under a fixed key; mergeParams ignores it when it
            // is null or not a Map.
            mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{27837, 248, 229, 233, 239, 252, 226, 237, 241, 252, 228, 226, 238, 233, 252, 239, 233})));

            // The value from AdUtils.getDeviceIdOrNull is passed as the request's second argument;
            // it may be null.
            String webUrl = AdUtils.getDeviceIdOrNull(adInfo);

            ReportRequest<ErrorEvent> request = new ReportRequest<>(adInfo, webUrl, params, errorEvent);
            request.setDelayUpload(playParams.isDelayUpload());
            // The base name goes through mapAdEventName, so web-type app-install ads may report
            // under a replacement name.
            String eventName = mapAdEventName(adInfo, decrypt_string.decrypt(new int[]{53141, 243, 240, 240, 241, 202, 229, 249, 244, 236}));
            sendEvent(request, eventName);
        }
    }

    public static void reportVideoStart(ReportRequest<ErrorEvent2> request) {
        // Sends a request the caller has already built, under a constant name, with no PlayState
        // lookup and no name mapping.
        sendEvent(request, decrypt_string.decrypt(new int[]{52719, 131, 128, 142, 139, 176, 153, 134, 139, 138, 128, 176, 138, 157, 157, 128, 157}));
    }

    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */
    public static void reportVideoPlayBegin(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        // A play count of zero or less is logged as an error and nothing is sent, so this event
        // needs a count of at least 1.
        if (playParams.getPlayCount() <= 0) {
            LogUtils.error(decrypt_string.decrypt(new int[]{27347, 133, 186, 183, 182, 188, 150, 165, 182, 189, 167, 158, 178, 189, 178, 180, 182, 161}), decrypt_string.decrypt(new int[]{55177, 202, 232, 231, 234, 236, 229, 169, 229, 230, 238, 169, 251, 236, 249, 230, 251, 253, 169, 254, 225, 236, 231, 169, 235, 252, 239, 239, 236, 251, 169, 234, 230, 252, 231, 253, 169, 224, 250, 169, 185}));
            return;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }
        // The current position must be positive; a call at position 0 reports nothing.
        long duration = playParams.getCurrentPosition();
        if (duration <= 0) {
            return;
        }
        ProgressEvent event = new ProgressEvent();
        // The event's start field carries the total duration and its end field the current
        // position; the continue, finish, progress and pause reports use the same pairing.
        event.setStartTime(playParams.getTotalDuration());
        event.setEndTime(duration);
        event.setCount(playParams.getPlayCount());

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{32202, 143, 146, 158, 152, 139, 149, 154, 134, 139, 147, 149, 139, 137, 158, 131, 133, 132})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<ProgressEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());
        // Sent under a constant name without mapAdEventName and without extra params.
        sendEvent(request, decrypt_string.decrypt(new int[]{28310, 230, 250, 247, 239, 201, 244, 227, 240, 240, 243, 228}));
    }

    /**
     * 记录该回调的播放状态，并上报预加载情况
     *
     * @param adInfo    广告信息
     * @param callback  视频播放回调
     * @param videoInfo 视频相关信息
     */
    public static void startPlayTracking(AdInfo adInfo, PlaybackCallback callback, VideoTask videoInfo) {
        if (adInfo == null || callback == null || videoInfo == null) {
            return;
        }

        // Each tracking start gets a fresh random session id, so every later event of this
        // playback shares it and a restarted playback gets a new one.
        String session = UUID.randomUUID().toString();
        VideoCache cache = CachePaths.getCacheByType(adInfo.getLoadCount());
        // The flag is 1 when isPreloadReady finds enough data cached and 2 otherwise, matching the
        // type values described on buildEventParams.
        boolean isPreload = isPreloadReady(adInfo, callback, videoInfo);
        int playFlag = isPreload ? 1 : 2;
        long systemTime = SystemClock.elapsedRealtime();

        PlayState play = new PlayState(systemTime, session, playFlag, videoInfo, adInfo);
        // put replaces any earlier state for the same callback, which resets both the session id
        // and the start time used by reportVideoStatus.
        playStates.put(callback, play);

        // The event's duration field is filled with the cached byte count only when it is
        // positive, so an uncached video leaves it unset.
        long duration = cache.getCachedSize(videoInfo);
        DurationEvent event = new DurationEvent();
        if (duration > 0) {
            event.setDuration(duration);
        }
        // Logs the preload flag and the cached size, e.g. flag 2 with 0 bytes when nothing is
        // cached yet.
        String log = decrypt_string.decrypt(new int[]{6816, 208, 211, 154}) + playFlag + decrypt_string.decrypt(new int[]{47862, 214}) + duration;
        LogUtils.info(decrypt_string.decrypt(new int[]{44438, 230, 255, 226}), log);
        // Passes the flag, cached size, ad and task on to AdJsonBuilder.recordInteraction before
        // the event is built.
        AdJsonBuilder.recordInteraction(playFlag, duration, adInfo, videoInfo);

        JSONObject params = buildEventParams(videoInfo, session, playFlag,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{47071, 154, 135, 139, 141, 158, 128, 143, 147, 158, 134, 128, 140, 139, 158, 141, 139})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<DurationEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        // Only a task mode of -1 marks this request as delayed; every other mode uploads normally.
        boolean delayUpload = videoInfo.getMode() == -1;
        request.setDelayUpload(delayUpload);
        sendEvent(request, decrypt_string.decrypt(new int[]{3318, 134, 154, 151, 143, 169, 133, 130, 151, 132, 130}));
    }

    /**
     * @param adInfo    广告信息
     * @param callback  视频回调
     * @param videoInfo 视频信息
     * @return 视频是否已缓存足够的数据
     */
    public static boolean isPreloadReady(AdInfo adInfo, PlaybackCallback callback, VideoTask videoInfo) {
        // adInfo.getLoadCount() selects the cache type. Type 0 compares cached bytes with a target
        // size, type 1 asks the cache whether the task is fully cached, and any other value counts
        // as not ready. adInfo and videoInfo are dereferenced directly, so both must be non-null;
        // startPlayTracking checks this before calling.
        int cacheType = adInfo.getLoadCount();
        VideoCache cache = CachePaths.getCacheByType(cacheType);
        if (cacheType == 0) {
            long currentSize = cache.getCachedSize(videoInfo);
            // The threshold is the task duration cast to int once loading has finished, and the
            // buffer size otherwise.
            int thresholdSize = videoInfo.isLoadFinished() ? (int) videoInfo.getDuration() : videoInfo.getBufferSize();
            // A positive version value replaces the threshold as the target. Example: version 0,
            // loading not finished, buffer size 512,000 and 600,000 bytes cached gives true; with
            // version 800,000 the same cache gives false.
            int customCacheSize = videoInfo.getVersion();
            int targetSize = customCacheSize > 0 ? customCacheSize : thresholdSize;
            return currentSize >= targetSize;
        } else if (cacheType == 1) {
            return cache.isCached(videoInfo);
        }
        return false;
    }

    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */
    public static void reportVideoContinue(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        // Sends the play-begin progress event first, while the state still exists; this method
        // removes the state at the end, so reversing the order would make that call find nothing.
        reportVideoPlayBegin(callback, playParams);
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }

        long startTime = playParams.getStartTime();
        long endTime = playParams.getCurrentPosition();
        // A non-positive position returns before the removal at the end, so the callback stays
        // tracked.
        if (endTime <= 0) {
            return;
        }
        PlaybackEvent event = new PlaybackEvent();
        event.setEndTime(playParams.getTotalDuration());
        event.setStartTime(endTime);
        // The code is copied from the play params into the event along with the total duration and
        // the position.
        event.setCode(playParams.getCode());

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{21787, 94, 67, 79, 73, 90, 68, 75, 87, 90, 66, 68, 90, 88, 79, 82, 84, 85})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<PlaybackEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            // The extra params carry the start time and progress under fixed keys, beside the
            // request's own JSON.
            videoParams.put(decrypt_string.decrypt(new int[]{3666, 54, 39, 32, 51, 38, 59, 61, 60}), startTime);
            videoParams.put(decrypt_string.decrypt(new int[]{43848, 56, 45, 58, 43, 45, 38, 60}), playParams.getProgress());
            // AdJsonBuilder.recordEndTime receives the start time before the event is sent.
            AdJsonBuilder.recordEndTime(startTime, adInfo, videoInfo);
            sendEventWithParams(request, mapAdEventName(adInfo, decrypt_string.decrypt(new int[]{37559, 209, 210, 210, 211, 232, 216, 193, 210, 197})), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Removing the state ends the session; later reports for this callback return early until
        // startPlayTracking runs again.
        playStates.remove(callback);
    }

    /**
     * @param callback    回调
     * @param playParams  播放参数，用来设置到埋点里
     * @param extraParams 额外合并到埋点里的参数
     */
    public static void reportVideoContinueWithExtras(PlaybackCallback callback, PlayState.PlayParams playParams, Map<String, Object> extraParams) {
        if (callback == null || playParams == null) {
            return;
        }
        // Unlike reportVideoContinue, this does not send the play-begin progress event first.
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }

        long startTime = playParams.getStartTime();
        long endTime = playParams.getCurrentPosition();
        if (endTime <= 0) {
            return;
        }
        PlaybackDetailEvent event = new PlaybackDetailEvent();
        event.setEndTime(playParams.getTotalDuration());
        event.setStartTime(endTime);
        // The event also carries the play type, which reportVideoContinue does not set.
        event.setType(playParams.getType());
        event.setCode(playParams.getCode());

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        // Merges the caller's map instead of the task attribute; a null map adds nothing.
        mergeParams(params, extraParams);

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<PlaybackDetailEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            videoParams.put(decrypt_string.decrypt(new int[]{44499, 183, 166, 161, 178, 167, 186, 188, 189}), startTime);
            videoParams.put(decrypt_string.decrypt(new int[]{47596, 156, 137, 158, 143, 137, 130, 152}), playParams.getProgress());
            AdJsonBuilder.recordEndTime(startTime, adInfo, videoInfo);
            // Like reportVideoContinue, records the end time and then sends under a name mapped
            // through mapAdEventName.
            sendEventWithParams(request, mapAdEventName(adInfo, decrypt_string.decrypt(new int[]{54030, 104, 107, 107, 106, 81, 108, 124, 107, 111, 101})), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Removes the state, with the same effect as in reportVideoContinue.
        playStates.remove(callback);
    }

    /**
     * 上报后会移除该回调对应的播放状态
     *
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */
    public static void reportVideoFinish(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }
        // The state is removed before the event is built, so this callback is untracked even if
        // the JSON step below fails.
        playStates.remove(callback);

        long startTime = playParams.getStartTime();
        long endTime = playParams.getCurrentPosition();
        // No position check here: a finish at position 0 or below is still reported.
        LoadEvent event = new LoadEvent();
        event.setStartTime(playParams.getTotalDuration());
        event.setEndTime(endTime);
        // The event also carries the buffer count and the level from the play params.
        event.setCount(playParams.getBufferCount());
        event.setLevel(playParams.getLevel());

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{6552, 221, 192, 204, 202, 217, 199, 200, 212, 217, 193, 199, 203, 204, 217, 202, 204})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<LoadEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            videoParams.put(decrypt_string.decrypt(new int[]{34444, 232, 249, 254, 237, 248, 229, 227, 226}), startTime);
            videoParams.put(decrypt_string.decrypt(new int[]{7809, 241, 228, 243, 226, 228, 239, 245}), playParams.getProgress());
            // Sent under a constant name without mapAdEventName.
            sendEventWithParams(request, decrypt_string.decrypt(new int[]{35248, 213, 222, 212, 211, 209, 194, 212, 239, 195, 219, 217, 192}), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     * @param error      错误信息
     */
    public static void reportVideoError(PlaybackCallback callback, PlayState.PlayParams playParams, String error) {
        if (callback == null || playParams == null) {
            return;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }
        long startTime = playParams.getStartTime();
        long endTime = playParams.getCurrentPosition();
        // Only a negative position stops the report; position 0 is allowed, so an error before
        // playback advanced is still sent.
        if (endTime < 0) {
            return;
        }
        ExposureEvent event = new ExposureEvent();
        event.setTimestamp(playParams.getTotalDuration());
        event.setDuration(endTime);
        // The count field holds the error code, the status field the extra error code and the tag
        // the error text. The state is kept, so later reports for this callback still work.
        event.setCount(playParams.getErrorCode());
        event.setStatus(playParams.getExtraErrorCode());
        event.setTag(error);

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{63860, 49, 44, 32, 38, 53, 43, 36, 56, 53, 45, 43, 39, 32, 53, 38, 32})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<ExposureEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            videoParams.put(decrypt_string.decrypt(new int[]{64259, 103, 118, 113, 98, 119, 106, 108, 109}), startTime);
            videoParams.put(decrypt_string.decrypt(new int[]{28856, 200, 221, 202, 219, 221, 214, 204}), playParams.getProgress());
            sendEventWithParams(request, decrypt_string.decrypt(new int[]{39466, 90, 70, 75, 83, 117, 79, 88, 88, 69, 88}), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void reportVideoEvent(ReportRequest<VideoEvent> request) {
        // Sends a prebuilt request under a constant name with no state lookup.
        sendEvent(request, decrypt_string.decrypt(new int[]{34679, 27, 24, 22, 19, 40, 1, 30, 19, 18, 24, 40, 20, 22, 25, 20, 18, 27}));
    }

    /** The load-start report (url and buffer size) that a status-400 task sends instead of loading. */
    public static void reportVideoStop(ReportRequest<com.bytedance.sdk.openadsdk.report.event.ClickEvent> request) {
        // The name is a plain literal and is not passed through mapAdEventName.
        sendEvent(request, "video_stop");
    }

    public static void reportVideoBuffer(ReportRequest<ReportEvent> request) {
        // Sends a prebuilt request under a constant name with no state lookup.
        sendEvent(request, decrypt_string.decrypt(new int[]{33161, 229, 230, 232, 237, 214, 255, 224, 237, 236, 230, 214, 250, 252, 234, 234, 236, 250, 250}));
    }


    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */

    public static void reportVideoProgress(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }

        long beginTime = playParams.getStartTime();
        long finishTime = playParams.getCurrentPosition();
        // Both the start time and the position must be positive; a zero in either skips the
        // report.
        if (finishTime <= 0 || beginTime <= 0) {
            return;
        }
        ElapsedTimeEvent event = new ElapsedTimeEvent();
        // The begin field carries the total duration and the finish field the current position.
        event.setBeginTime(playParams.getTotalDuration());
        event.setFinishTime(finishTime);

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{10351, 42, 55, 59, 61, 46, 48, 63, 35, 46, 54, 48, 46, 44, 59, 38, 32, 33})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<ElapsedTimeEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            videoParams.put(decrypt_string.decrypt(new int[]{8085, 241, 224, 231, 244, 225, 252, 250, 251}), beginTime);
            videoParams.put(decrypt_string.decrypt(new int[]{23780, 148, 129, 150, 135, 129, 138, 144}), playParams.getProgress());
            // Sent under a constant name without mapAdEventName; the state is kept.
            sendEventWithParams(request, decrypt_string.decrypt(new int[]{44235, 173, 174, 174, 175, 148, 187, 170, 190, 184, 174}), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param callback   回调
     * @param playParams 播放参数，用来设置到埋点里
     */
    public static void reportVideoPause(PlaybackCallback callback, PlayState.PlayParams playParams) {
        if (callback == null || playParams == null) {
            return;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return;
        }
        VideoTask videoInfo = playState.getVideoTask();
        AdInfo adInfo = playState.getAdInfo();
        if (videoInfo == null || adInfo == null) {
            return;
        }

        long startTime = playParams.getStartTime();
        long endTime = playParams.getCurrentPosition();
        // Same guard as reportVideoProgress: both values must be positive.
        if (endTime <= 0 || startTime <= 0) {
            return;
        }
        SessionTimeEvent event = new SessionTimeEvent();
        event.setStartTime(playParams.getTotalDuration());
        event.setEndTime(endTime);

        int versionKey = playState.getPreloadType();
        JSONObject params = buildEventParams(videoInfo, playState.getSessionId(), versionKey,
                videoInfo.getMode(), adInfo);
        mergeParams(params, videoInfo.getAttribute(decrypt_string.decrypt(new int[]{60811, 206, 211, 223, 217, 202, 212, 219, 199, 202, 210, 212, 202, 200, 223, 194, 196, 197})));

        String webUrl = AdUtils.getDeviceIdOrNull(adInfo);
        ReportRequest<SessionTimeEvent> request = new ReportRequest<>(adInfo, webUrl, params, event);
        request.setDelayUpload(playParams.isDelayUpload());

        try {
            JSONObject videoParams = new JSONObject();
            videoParams.put(decrypt_string.decrypt(new int[]{14252, 200, 217, 222, 205, 216, 197, 195, 194}), startTime);
            videoParams.put(decrypt_string.decrypt(new int[]{17805, 253, 232, 255, 238, 232, 227, 249}), playParams.getProgress());
            // Sent under a constant name; the state is kept, so a later continue or finish still
            // finds it.
            sendEventWithParams(request, decrypt_string.decrypt(new int[]{47818, 172, 175, 175, 174, 149, 169, 165, 164, 190, 163, 164, 191, 175}), videoParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * @param request 包含事件相关信息的对象
     */
    public static void reportVideoReplay(ReportRequest<ShowEvent> request) {
        // Sends a prebuilt request under a constant name with no state lookup.
        sendEvent(request, decrypt_string.decrypt(new int[]{62010, 86, 85, 91, 94, 101, 76, 83, 94, 95, 85, 101, 73, 78, 91, 72, 78}));
    }

    /**
     * 获取当前的视频播放信息
     *
     * @param callback 视频回调
     * @return 视频信息，无播放则返回null
     */

    public static synchronized VideoTask getVideoInfo(PlaybackCallback callback) {
        // Synchronized on the class, unlike the other readers of playStates. Returns null when the
        // callback is null or untracked.
        if (callback == null) {
            return null;
        }
        PlayState playState = playStates.get(callback);
        if (playState == null) {
            return null;
        }
        return playState.getVideoTask();
    }

    /**
     * 获取视频时长
     *
     * @param videoInfo 视频信息
     * @return 视频时长，单位毫秒
     */
    public static long getVideoDurationMs(VideoTask videoInfo) {
        // Returns 0 for a null task or when no usable model exists.
        return computeDurationMs(videoInfo);
    }

    /**
     * 获取视频的缓存路径
     *
     * @param videoInfo 视频信息
     * @return 用来缓存的绝对路径
     */
    public static String getVideoCachePath(VideoTask videoInfo) {
        // videoInfo must be non-null; buildAbsolutePath dereferences it.
        return buildAbsolutePath(videoInfo);
    }

    /**
     * 构造一个 json 对象用来保存埋点参数
     *
     * @param videoInfo 视频信息
     * @param session   当前会话的 ID
     * @param type      当前视频预加载的状态，1 表示已预加载，2 表示未预加载
     * @return 一个用来保存埋点参数的 json
     */
    public static JSONObject buildEventParams(VideoTask videoInfo, String session, int type,
                                              int mode, AdInfo adInfo) {
        // Each key is written only when its value is present, so consumers must expect missing
        // keys. If a put throws, the keys added before the failure are returned.
        JSONObject params = new JSONObject();
        try {
            // A null or empty session id is left out.
            if (!TextUtils.isEmpty(session)) {
                params.put(decrypt_string.decrypt(new int[]{40689, 130, 148, 130, 130, 152, 158, 159, 174, 152, 149}), session);
            }
            // Only a positive type is written, as a string ("1" or "2").
            if (type > 0) {
                params.put(decrypt_string.decrypt(new int[]{25761, 209, 205, 192, 216, 254, 213, 216, 209, 196}), String.valueOf(type));
            }

            // A fixed flag of 1 is added only for ads that pass AdValidator.matches.
            if (AdValidator.matches(adInfo)) {
                params.put(decrypt_string.decrypt(new int[]{15860, 157, 135, 171, 149, 129, 144, 157, 155}), 1);
            }

            if (videoInfo != null) {
                VideoModel videoModel;
                // The backup model is used when it is usable, and a marker entry is added in that
                // case; otherwise the primary model is used. computeDurationMs makes the same
                // choice.
                if (!videoInfo.isBackupUsable()) {
                    videoModel = videoInfo.getPrimary();
                } else {
                    videoModel = videoInfo.getBackup();
                    params.put(decrypt_string.decrypt(new int[]{45173, 22, 26, 17, 16, 22}), decrypt_string.decrypt(new int[]{51648, 168, 242, 246, 245}));
                }
                // The URL hash, size, width, mode, MIME type and bitrate are written only when the
                // chosen model is non-null, so mode can be missing too.
                if (videoModel != null) {
                    params.put(decrypt_string.decrypt(new int[]{15273, 223, 192, 205, 204, 198, 246, 219, 204, 218, 198, 197, 220, 221, 192, 198, 199}), videoModel.getUrlHash());
                    params.put(decrypt_string.decrypt(new int[]{5450, 60, 35, 46, 47, 37, 21, 57, 35, 48, 47}), Long.valueOf(videoModel.getSize()));
                    params.put(decrypt_string.decrypt(new int[]{50334, 232, 247, 250, 251, 241, 193, 235, 236, 242}), videoModel.getWidth());
                    params.put(decrypt_string.decrypt(new int[]{40896, 176, 172, 161, 185, 165, 178, 159, 180, 185, 176, 165}), mode);
                    params.put(decrypt_string.decrypt(new int[]{41930, 186, 166, 171, 179, 149, 185, 186, 175, 175, 174, 149, 184, 171, 190, 163, 165}), videoModel.getMimeType());

                    // The bitrate is written only when it is greater than zero.
                    if (videoModel.getBitrate() > 0.0) {
                        params.put(decrypt_string.decrypt(new int[]{61566, 13, 10, 31, 12, 10}), videoModel.getBitrate());
                    }
                }
            }

            // A null ad returns here, so only the layout key is missing.
            if (adInfo == null) {
                return params;
            }
            params.put(decrypt_string.decrypt(new int[]{46400, 36, 57, 46, 33, 45, 41, 35, 31, 42, 47, 41, 46, 31, 52, 57, 48, 37}), adInfo.getAdLayout());
        } catch (JSONException e) {
            // 出错时返回已填入的参数
        }
        return params;
    }

    /**
     * Chooses the backup model when usable, else the primary; a missing task or model gives 0.
     */
    private static long computeDurationMs(VideoTask videoInfo) {
        if (videoInfo == null) {
            return 0;
        }
        VideoModel videoModel = null;
        if (videoInfo.isBackupUsable()) {
            videoModel = videoInfo.getBackup();
        } else {
            videoModel = videoInfo.getPrimary();
        }
        if (videoModel != null) {
            // Multiplies the model duration by 1000 and truncates: 12.3456 becomes 12,345.6, which
            // becomes 12345 ms.
            return Double.valueOf(videoModel.getDuration() * 1000.0).longValue();
        }
        return 0;
    }

    private static String buildAbsolutePath(VideoTask videoInfo) {
        // The task key is the parent directory and its URL hash the file name, resolved to an
        // absolute path.
        final String filePath = videoInfo.getKey();
        final String fileName = videoInfo.getUrlHash();
        return new File(filePath, fileName).getAbsolutePath();
    }

    /**
     * True only for an enabled request whose ad has a track-URL JSON array in which all three
     * fixed values appear. Each array element's field under a fixed key is compared
     * case-insensitively, and each element can match at most one value.
     */
    private static boolean containsTrackingKey(ReportRequest request) {
        if (request == null || !request.isEnabled()) {
            return false;
        }

        AdInfo adInfo = request.getAdInfo();
        if (adInfo == null) {
            return false;
        }

        // getTrackInfo() is dereferenced directly, so the ad must supply it.
        String trackUrls = adInfo.getTrackInfo().getTrackUrls();
        if (TextUtils.isEmpty(trackUrls)) {
            return false;
        }

        boolean matchedFirst = false;
        boolean matchedSecond = false;
        boolean matchedThird = false;

        JSONArray jsonArray;
        try {
            // Parsing failure, or an element that is not an object, throws JSONException and
            // yields false.
            jsonArray = new JSONArray(trackUrls);
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject item = jsonArray.getJSONObject(i);

                String key = decrypt_string.decrypt(new int[]{55109, 43, 36, 40, 32});
                String value = item.optString(key);

                if (decrypt_string.decrypt(new int[]{47392, 67, 79, 78, 84, 69, 78, 84, 127, 68, 73, 68}).equalsIgnoreCase(value)) {
                    matchedFirst = true;
                } else if (decrypt_string.decrypt(new int[]{6789, 230, 234, 235, 241, 224, 235, 241, 218, 240, 241, 232, 246, 234, 240, 247, 230, 224}).equalsIgnoreCase(value)) {
                    matchedSecond = true;
                } else if (decrypt_string.decrypt(new int[]{1713, 210, 222, 223, 197, 212, 223, 197, 238, 194, 213, 218, 238, 199, 212, 195, 194, 216, 222, 223}).equalsIgnoreCase(value)) {
                    matchedThird = true;
                }
            }
        } catch (JSONException e) {
            String message = e.getMessage();
            LogUtils.info(decrypt_string.decrypt(new int[]{1229, 155, 164, 169, 168, 162, 136, 187, 168, 163, 185, 128, 172, 163, 172, 170, 168, 191}), message);
            return false;
        }
        // Example: three elements, one per value, in any order, give true; if one value never
        // appears, the result is false.
        return matchedFirst && matchedSecond && matchedThird;
    }

    /**
     * 发送一个埋点事件
     *
     * @param request   包含事件相关信息的对象
     * @param eventName 事件的名字
     */
    private static void sendEvent(ReportRequest request, String eventName) {
        // Passes null params, which sendEventWithParams replaces with an empty object.
        sendEventWithParams(request, eventName, null);
    }

    /**
     * Renames only for web-type ads that are also app-install ads, mapping three fixed names to
     * replacements; every other name, and every other ad, passes through unchanged. eventName must
     * be non-null on that path, since equals is called on it.
     */
    public static String mapAdEventName(AdInfo adInfo, String eventName) {
        if (adInfo == null) {
            return eventName;
        }
        if (!AdUtils.isWebType(adInfo)) {
            return eventName;
        }
        if (AdUtils.isAppInstallAd(adInfo)) {
            if (eventName.equals(decrypt_string.decrypt(new int[]{14832, 150, 149, 149, 148, 175, 159, 134, 149, 130}))) {
                return decrypt_string.decrypt(new int[]{31339, 27, 7, 10, 18, 52, 4, 29, 14, 25});
            } else if (eventName.equals(decrypt_string.decrypt(new int[]{61200, 118, 117, 117, 116, 79, 96, 124, 113, 105}))) {
                return decrypt_string.decrypt(new int[]{29491, 67, 95, 82, 74});
            } else if (eventName.equals(decrypt_string.decrypt(new int[]{62675, 181, 182, 182, 183, 140, 177, 161, 182, 178, 184}))) {
                return decrypt_string.decrypt(new int[]{36259, 211, 207, 194, 218, 252, 193, 209, 198, 194, 200});
            }
            return eventName;
        }
        return eventName;
    }

    private static void sendEventWithParams(ReportRequest request, String eventName, JSONObject params) {
        if (request == null) {
            return;
        }
        // A null params object is replaced so the reporter always gets a JSON object.
        if (params == null) {
            params = new JSONObject();
        }

        // 特定标签的请求需要给事件名加前缀
        if (request.isEnabled() && !TextUtils.isEmpty(request.getTag()) && !containsTrackingKey(request)) {
            String tag = request.getTag();
            if (tag.equals(decrypt_string.decrypt(new int[]{42313, 58, 61, 59, 44, 40, 36}))
                    || tag.equals(decrypt_string.decrypt(new int[]{20794, 95, 87, 88, 95, 94, 95, 94, 101, 91, 94}))
                    || tag.equals(decrypt_string.decrypt(new int[]{30595, 231, 241, 226, 244, 220, 226, 231}))) {
                eventName = decrypt_string.decrypt(new int[]{37193, 42, 60, 58, 61, 38, 36, 44, 59, 22}) + eventName;
            }
        }

        // Counts the final name, including any prefix, before sending.
        EventCounter.report(eventName, request.getAdInfo());

        // fillParams builds the payload: the event data writes its fields into the request's extra
        // JSON, which is then stored as a string under a fixed key.
        AdEventReporter.sendEventWithListener(request.getAdInfo(), request.getTag(), eventName, params, new EventCallback() {
            @Override
            public void fillParams(JSONObject params) throws JSONException {
                JSONObject extra = request.getExtraJson();
                // Without event data, the extra JSON is serialized as it is.
                if (request.getEventData() != null) {
                    request.getEventData().fillJson(extra);
                }
                String extraStr = extra.toString();
                params.put(decrypt_string.decrypt(new int[]{41424, 177, 180, 143, 181, 168, 164, 162, 177, 143, 180, 177, 164, 177}), extraStr);
            }
        });
    }

    /**
     * 上传播放信息（合并为一个log上传）
     */
    private static void uploadPlayMetrics(AdInfo adInfo, VideoTask videoInfo, PlayState.PlayParams playParams) {
        // Submits a RequestTask to AdLogHelper. Its fields are read inside createLog, not at
        // submit time, from the ad, task and play params it holds references to.
        AdLogHelper.getInstance().submit(new RequestTask() {
            @Override
            public JsonConvertible createLog() throws Exception {
                JSONObject jo = new JSONObject();
                //整个视频的时长， 毫秒
                long playLoad = getVideoDurationMs(videoInfo);
                jo.put(decrypt_string.decrypt(new int[]{31121, 226, 244, 227, 231, 248, 242, 244, 206, 245, 228, 227, 240, 229, 248, 254, 255}), playLoad);
                long playOffset = playParams.getCurrentPosition();
                jo.put(decrypt_string.decrypt(new int[]{39982, 94, 66, 79, 87, 75, 92, 113, 74, 91, 92, 79, 90, 71, 65, 64}), playOffset);
                //网络类型
                int netWorkConnType = CachePaths.getNetworkType();
                jo.put(decrypt_string.decrypt(new int[]{21380, 231, 229, 231, 236, 225, 219, 244, 229, 240, 236, 219, 240, 253, 244, 225}), netWorkConnType);
                //播放的链接的url
                String playUrl = videoInfo.getPlayUrl();
                jo.put(decrypt_string.decrypt(new int[]{47198, 43, 44, 50}), playUrl);
                //缓存路径
                String playFilePath = getVideoCachePath(videoInfo);
                jo.put(decrypt_string.decrypt(new int[]{63276, 92, 77, 88, 68}), playFilePath);
                int mode = videoInfo.getMode();
                jo.put(decrypt_string.decrypt(new int[]{9687, 167, 187, 182, 174, 178, 165, 136, 163, 174, 167, 178}), mode);

                // The metrics JSON is serialized into the event-name field, with the ad type as
                // result code and a fixed type string; submit also receives a fixed name.
                return EventParams.newInstance()
                        .setType(decrypt_string.decrypt(new int[]{56724, 228, 245, 250, 243, 248, 241, 203, 226, 253, 240, 241, 251, 203, 228, 248, 245, 237, 203, 231, 224, 245, 224, 241}))
                        .setResultCode(AdUtils.getAdType(adInfo))
                        .setEventName(jo.toString());
            }
        }, decrypt_string.decrypt(new int[]{6342, 182, 167, 168, 161, 170, 163, 153, 176, 175, 162, 163, 169, 153, 182, 170, 167, 191, 153, 181, 178, 167, 178, 163}));
    }

    /**
     * Copies every entry of a Map into params, overwriting same-named keys. A null or non-Map
     * extra, or null params, adds nothing.
     */
    public static void mergeParams(JSONObject params, Object extra) {
        if (params == null) return;
        try {
            Map<String, Object> ext = null;
            try {
                if (extra instanceof Map) {
                    // Unchecked cast; entries with non-String keys are not filtered here.
                    ext = (Map<String, Object>) extra;
                }
            } catch (Exception ee) {
                //ignore
            }
            if (ext != null) {
                for (Map.Entry<String, Object> ex : ext.entrySet()) {
                    // A put that throws JSONException ends the loop; entries copied before it stay
                    // in params.
                    params.put(ex.getKey(), ex.getValue());
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
