/*
 * Parses and serializes three video models per ad: a main video, a backup video and play info,
 * each optional and kept null when its JSON object is absent. The static accessors find the helper
 * attached to an ad through getDynamicInfo and choose where a value comes from in a fixed order:
 * ads that AdReportUtils.isReportable accepts read from AdDownloadConfig, play-info ads read from
 * the play info, and all others read the main model. getOrCreateVideoInfo can store a model built
 * from the play info, and later reads then see it. buildVideoRequest gathers the built main model,
 * the backup model and a cache path into a VideoTask.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoExtra;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.util.DigestUtil;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdHelper {
    private VideoModel videoInfo;
    private VideoModel backupVideoInfo;
    private VideoExtra playInfo;

    public VideoAdHelper() {
    }

    /**
     * Each model is written under its own key only when non-null, and each put has its own try, so
     * a JSONException on one model does not stop the others.
     */
    public void toJson(JSONObject target) {
        try {
            if (videoInfo != null)
                target.put(decrypt_string.decrypt(new int[]{56889, 79, 80, 93, 92, 86}), videoInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (backupVideoInfo != null)
                target.put(decrypt_string.decrypt(new int[]{34296, 144, 202, 206, 205, 167, 142, 145, 156, 157, 151}), backupVideoInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (playInfo != null)
                target.put(decrypt_string.decrypt(new int[]{24377, 88, 76, 93, 80, 86}), playInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent keys fall back to the opt defaults: 0 for int and long, "" for strings and NaN for
     * optDouble without a default, so a missing rate becomes NaN. The explicit defaults are noted
     * where they are set.
     */
    public VideoAdHelper(JSONObject json) {
        JSONObject videoJson = json.optJSONObject(decrypt_string.decrypt(new int[]{3109, 83, 76, 65, 64, 74}));
        if (videoJson != null) {
            String param_video_seek_flag = decrypt_string.decrypt(new int[]{60975, 74, 87, 74, 76, 90, 91, 74, 112, 76, 78, 76, 71, 74, 75, 112, 91, 86, 95, 74});
            String param_video_load_state = decrypt_string.decrypt(new int[]{51336, 250, 237, 255, 233, 250, 236, 215, 254, 225, 236, 237, 231, 215, 235, 233, 235, 224, 237, 236, 215, 252, 241, 248, 237});
            String param_video_buffer_size = decrypt_string.decrypt(new int[]{30805, 35, 60, 49, 48, 58, 10, 37, 39, 48, 57, 58, 52, 49, 10, 38, 60, 47, 48});
            String param_video_bitrate = decrypt_string.decrypt(new int[]{11474, 180, 179, 190, 190, 176, 179, 177, 185, 141, 183, 188, 182, 177, 179, 160, 182, 141, 184, 167, 182, 181, 183});
            String param_video_progress_offset = decrypt_string.decrypt(new int[]{41583, 31, 3, 14, 22, 48, 28, 31, 10, 10, 11, 48, 29, 14, 27, 6, 0});
            String param_video_mimetype = decrypt_string.decrypt(new int[]{1446, 195, 200, 194, 197, 199, 212, 194});
            String param_video_url = decrypt_string.decrypt(new int[]{36185, 47, 48, 61, 60, 54, 6, 44, 43, 53});
            String param_video_file_name = decrypt_string.decrypt(new int[]{33962, 201, 197, 220, 207, 216, 245, 223, 216, 198});
            String param_video_rate = decrypt_string.decrypt(new int[]{4642, 84, 75, 70, 71, 77, 125, 70, 87, 80, 67, 86, 75, 77, 76});
            String param_video_local_path = decrypt_string.decrypt(new int[]{38464, 50, 37, 51, 47, 44, 53, 52, 41, 47, 46});
            String param_video_width = decrypt_string.decrypt(new int[]{43826, 81, 93, 68, 87, 64, 109, 69, 91, 86, 70, 90});
            String param_video_size = decrypt_string.decrypt(new int[]{11508, 151, 155, 130, 145, 134, 171, 156, 145, 157, 147, 156, 128});
            String param_video_play_info_ratio = decrypt_string.decrypt(new int[]{36283, 200, 207, 218, 201, 207});
            String param_video_url_hash = decrypt_string.decrypt(new int[]{51863, 241, 254, 251, 242, 200, 255, 246, 228, 255});
            String param_video_duration = decrypt_string.decrypt(new int[]{6500, 23, 13, 30, 1});
            VideoModel videoModel = new VideoModel();
            videoModel.setSize(videoJson.optInt(param_video_size));
            videoModel.setWidth(videoJson.optInt(param_video_width));
            videoModel.setLocalPath(videoJson.optString(param_video_local_path));
            videoModel.setDuration(videoJson.optLong(param_video_duration));
            videoModel.setRate(videoJson.optDouble(param_video_rate));
            videoModel.setFileName(videoJson.optString(param_video_file_name));
            videoModel.setUrl(videoJson.optString(param_video_url));
            videoModel.setMimeType(videoJson.optString(param_video_mimetype));
            videoModel.setUrlHash(videoJson.optString(param_video_url_hash));
            // Missing progress offset becomes -1.0, narrowed to float.
            videoModel.setProgressOffset((float) videoJson.optDouble(param_video_progress_offset, -1.0d));
            videoModel.setBitrate(videoJson.optInt(param_video_bitrate, 0));
            // The default buffer size is 1024 * 300 = 307200.
            videoModel.setBufferSize(videoJson.optInt(param_video_buffer_size, 1024 * 300));
            videoModel.setLoadState(videoJson.optInt(param_video_load_state, 0));
            videoModel.setSeekFlag(videoJson.optInt(param_video_seek_flag, 0));
            videoModel.setRatio(videoJson.optDouble(param_video_play_info_ratio, -1.0d));
            this.videoInfo = videoModel;
        }

        // The backup model is parsed with the same key list as the main model.
        JSONObject backupVideo = json.optJSONObject(decrypt_string.decrypt(new int[]{29672, 128, 218, 222, 221, 183, 158, 129, 140, 141, 135}));
        if (backupVideo != null) {
            String param_video_seek_flag = decrypt_string.decrypt(new int[]{60975, 74, 87, 74, 76, 90, 91, 74, 112, 76, 78, 76, 71, 74, 75, 112, 91, 86, 95, 74});
            String param_video_load_state = decrypt_string.decrypt(new int[]{51336, 250, 237, 255, 233, 250, 236, 215, 254, 225, 236, 237, 231, 215, 235, 233, 235, 224, 237, 236, 215, 252, 241, 248, 237});
            String param_video_buffer_size = decrypt_string.decrypt(new int[]{30805, 35, 60, 49, 48, 58, 10, 37, 39, 48, 57, 58, 52, 49, 10, 38, 60, 47, 48});
            String param_video_bitrate = decrypt_string.decrypt(new int[]{11474, 180, 179, 190, 190, 176, 179, 177, 185, 141, 183, 188, 182, 177, 179, 160, 182, 141, 184, 167, 182, 181, 183});
            String param_video_progress_offset = decrypt_string.decrypt(new int[]{41583, 31, 3, 14, 22, 48, 28, 31, 10, 10, 11, 48, 29, 14, 27, 6, 0});
            String param_video_mimetype = decrypt_string.decrypt(new int[]{1446, 195, 200, 194, 197, 199, 212, 194});
            String param_video_url = decrypt_string.decrypt(new int[]{36185, 47, 48, 61, 60, 54, 6, 44, 43, 53});
            String param_video_file_name = decrypt_string.decrypt(new int[]{33962, 201, 197, 220, 207, 216, 245, 223, 216, 198});
            String param_video_rate = decrypt_string.decrypt(new int[]{4642, 84, 75, 70, 71, 77, 125, 70, 87, 80, 67, 86, 75, 77, 76});
            String param_video_local_path = decrypt_string.decrypt(new int[]{38464, 50, 37, 51, 47, 44, 53, 52, 41, 47, 46});
            String param_video_width = decrypt_string.decrypt(new int[]{43826, 81, 93, 68, 87, 64, 109, 69, 91, 86, 70, 90});
            String param_video_size = decrypt_string.decrypt(new int[]{11508, 151, 155, 130, 145, 134, 171, 156, 145, 157, 147, 156, 128});
            String param_video_play_info_ratio = decrypt_string.decrypt(new int[]{36283, 200, 207, 218, 201, 207});
            String param_video_url_hash = decrypt_string.decrypt(new int[]{51863, 241, 254, 251, 242, 200, 255, 246, 228, 255});
            String param_video_duration = decrypt_string.decrypt(new int[]{6500, 23, 13, 30, 1});
            VideoModel videoModel = new VideoModel();
            videoModel.setSize(backupVideo.optInt(param_video_size));
            videoModel.setWidth(backupVideo.optInt(param_video_width));
            videoModel.setLocalPath(backupVideo.optString(param_video_local_path));
            videoModel.setDuration(backupVideo.optLong(param_video_duration));
            videoModel.setRate(backupVideo.optDouble(param_video_rate));
            videoModel.setFileName(backupVideo.optString(param_video_file_name));
            videoModel.setUrl(backupVideo.optString(param_video_url));
            videoModel.setMimeType(backupVideo.optString(param_video_mimetype));
            videoModel.setUrlHash(backupVideo.optString(param_video_url_hash));
            videoModel.setProgressOffset((float) backupVideo.optDouble(param_video_progress_offset, -1.0d));
            videoModel.setBitrate(backupVideo.optInt(param_video_bitrate, 0));
            videoModel.setBufferSize(backupVideo.optInt(param_video_buffer_size, 1024 * 300));
            videoModel.setLoadState(backupVideo.optInt(param_video_load_state, 0));
            videoModel.setSeekFlag(backupVideo.optInt(param_video_seek_flag, 0));
            videoModel.setRatio(backupVideo.optDouble(param_video_play_info_ratio, -1.0d));
            this.backupVideoInfo = videoModel;
        }

        JSONObject playInfo = json.optJSONObject(decrypt_string.decrypt(new int[]{8999, 70, 82, 67, 78, 72}));
        if (playInfo != null) {
            String param_cache_id = decrypt_string.decrypt(new int[]{56241, 208, 196, 213, 216, 222, 238, 196, 195, 221});
            String param_length = decrypt_string.decrypt(new int[]{20443, 169, 190, 172, 186, 169, 191, 132, 186, 174, 191, 178, 180, 132, 184, 186, 184, 179, 190, 191, 132, 175, 162, 171, 190});
            String param_offset = decrypt_string.decrypt(new int[]{17635, 130, 150, 135, 138, 140, 188, 147, 145, 134, 143, 140, 130, 135, 188, 144, 138, 153, 134});
            // The key array here equals the one used for the video duration, so total bytes reads
            // the same JSON key name within the play info object; file path and end time likewise
            // share their arrays with url hash and ratio.
            String param_total_bytes = decrypt_string.decrypt(new int[]{6500, 23, 13, 30, 1});
            String param_file_path = decrypt_string.decrypt(new int[]{51863, 241, 254, 251, 242, 200, 255, 246, 228, 255});
            String param_start_time = decrypt_string.decrypt(new int[]{19575, 22, 2, 19, 30, 24, 40, 19, 2, 5, 22, 3, 30, 24, 25});
            String param_end_time = decrypt_string.decrypt(new int[]{36283, 200, 207, 218, 201, 207});
            String param_index = decrypt_string.decrypt(new int[]{51787, 57, 46, 59, 46, 42, 63, 20, 40, 36, 62, 37, 63});
            VideoExtra playInfoModel = new VideoExtra();
            playInfoModel.setCacheId(playInfo.optString(param_cache_id));
            // The length, offset and total-bytes defaults are all -2147483648 (Integer.MIN_VALUE),
            // and start time uses the same number as a double.
            playInfoModel.setLength(playInfo.optInt(param_length, Integer.MIN_VALUE));
            playInfoModel.setOffset(playInfo.optLong(param_offset, -2147483648L));
            playInfoModel.setTotalBytes(playInfo.optLong(param_total_bytes, -2147483648L));
            playInfoModel.setFilePath(playInfo.optString(param_file_path));
            playInfoModel.setStartTime(playInfo.optDouble(param_start_time, -2.147483648E9));
            playInfoModel.setEndTime(playInfo.optDouble(param_end_time, -1.0d));
            playInfoModel.setIndex(playInfo.optInt(param_index, 0));
            this.playInfo = playInfoModel;
        }
    }

    /**
     * Returns null when the ad or its holder is missing, and also when no play info was parsed.
     */
    public static VideoExtra getPlayInfo(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null)
            return null;
        return helper.playInfo;
    }

    /**
     * Checked in order: no holder gives a fixed string, a reportable ad gives the hex digest of
     * its download URL, a play-info ad gives the play info file path, and any other ad gives the
     * main model's url hash.
     */
    public static String getVideoUrl(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null)
            return decrypt_string.decrypt(new int[]{37796});
        if (AdReportUtils.isReportable(ad))
            return DigestUtil.hashToHex(AdDownloadConfig.getDownloadUrl(ad));
        if (AdValidator.isPlayInfoAd(ad)) {
            return getPlayInfo(ad).getFilePath();
        }
        return helper.videoInfo.getUrlHash();
    }

    /**
     * An ad with interaction type 166 and an enabled download config gets the pair {close delay,
     * skip delay}. An ad with load count 1 and slot id 1 gets the backup model's byte range when a
     * backup exists. All others use the main model, which getOrCreateVideoInfo may build from the
     * play info.
     */
    public static int[] getVideoSize(AdInfo ad) {
        if (ad == null) return null;
        if (ad.getInteractionType() == 166 && AdDownloadConfig.isEnabled(ad)) {
            int skipDelay = AdDownloadConfig.getSkipDelay(ad);
            return new int[]{AdDownloadConfig.getCloseDelay(ad), skipDelay};
        }
        if (ad != null && ad.getLoadCount() == 1 && ad.getSlotId() == 1) {
            VideoModel videoModel = getPreloadVideoInfo(ad);
            if (videoModel != null)
                return videoModel.getByteRange();
        }
        VideoModel videoModel = getOrCreateVideoInfo(ad);
        if (videoModel != null)
            return videoModel.getByteRange();
        return null;
    }

    /**
     * Returns the stored main model when present. Otherwise a model is built only for play-info
     * ads whose source type is not 3; the other branches return the still-null field.
     */
    public static VideoModel getOrCreateVideoInfo(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null)
            return null;
        if(helper.videoInfo != null){
            return helper.videoInfo;
        }
        // videoInfo is null at this point, so this branch and the next return null without
        // building anything.
        if (AdValidator.isPlayInfoAd(ad) && ad.getAdSourceType() == 3) {
            return helper.videoInfo;
        }
        if (!AdValidator.isPlayInfoAd(ad)) {
            return helper.videoInfo;
        }
        // Build the video info from the play info and keep it for later calls.
        VideoModel videoModel = new VideoModel();
        if (AdValidator.isPlayInfoAd(ad)) {
            videoModel.setUrl(helper.playInfo.getCacheId());
            // Load state and buffer size are set to 0 here, replacing the 307200 buffer default
            // that parsed models get.
            videoModel.setLoadState(0);
            videoModel.setBufferSize(0);
            videoModel.setUrlHash(helper.playInfo.getFilePath());
            videoModel.setDuration(helper.playInfo.getTotalBytes());
            // Rate is start time times (index + 1); for example, start 2.5 with index 1 gives 5.0.
            videoModel.setRate(helper.playInfo.getStartTime() * (helper.playInfo.getIndex() + 1));
        }
        helper.videoInfo = videoModel;
        return videoModel;

    }

    /**
     * Returns the helper attached to the ad, or null for a null ad.
     */
    private static VideoAdHelper getHolder(AdInfo ad) {
        if (ad == null) return null;
        return ad.getDynamicInfo();
    }

    /**
     * Reads the size field of the main model and returns 0 when there is no holder or no model.
     */
    public static int getVideoWidth(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return 0;
        if (helper.videoInfo == null) return 0;
        return helper.videoInfo.getSize();
    }

    /**
     * True only when the main model's bitrate field equals exactly 1.
     */
    public static boolean isVideoReady(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return false;
        if (helper.videoInfo == null) return false;
        return helper.videoInfo.getBitrate() == 1;
    }

    /**
     * Reports the main model's isSeekable result and returns false only when there is no holder.
     */
    public static boolean isVideoCached(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return false;
        return helper.videoInfo.isSeekable();
    }

    /**
     * The checks run in order, so the first failure decides the code: 413 for no holder, 414 for
     * an empty source, 415 for an empty file path, and 200 when both are present.
     */
    public static int checkVideoStatus(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null)
            return 413;
        if (TextUtils.isEmpty(getVideoSource(ad))) {
            return 414;
        }
        if (TextUtils.isEmpty(getVideoFilePath(ad))) {
            return 415;
        }
        return 200;
    }

    /**
     * Returns the backup model, which is null when no backup object was parsed.
     */
    public static VideoModel getPreloadVideoInfo(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return null;
        return helper.backupVideoInfo;
    }

    /**
     * Mode 0 never lets SlotConfig override the url or local path.
     */
    public static VideoModel copyVideoInfo(AdInfo ad) {
        return buildVideoInfo(ad, 0);
    }

    public static double getVideoDuration(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return 0.0D;
        // A reportable ad takes the AdDownloadConfig timeout, doubled when the native config type
        // is 9; for example, a timeout of 15 becomes 30.
        if (AdReportUtils.isReportable(ad)) {
            int duration = AdDownloadConfig.getTimeout(ad);
            AdRequest nativeConfig = ad.getNativeConfig();
            if (nativeConfig != null && nativeConfig.getType() == 9) {
                duration = 2 * duration;
            }
            return duration;
        }
        if (AdValidator.isPlayInfoAd(ad)) {
            // The int cast applies to start time before the multiply. For example, start 2.7 with
            // index 1 gives 2 * 2 = 4 here, while buildVideoInfo computes 5.4 for the same play
            // info.
            return (int) getPlayInfo(ad).getStartTime() * (getPlayInfo(ad).getIndex() + 1);
        }
        if (helper.videoInfo == null) return 0.0D;
        return helper.videoInfo.getRate();
    }

    /**
     * Returns the main model's mime type field, or a fixed string when there is no holder or no
     * model.
     */
    public static String getVideoCoverUrl(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        String defaultUrl = decrypt_string.decrypt(new int[]{13610});
        if (helper == null) return defaultUrl;
        if (helper.videoInfo == null) return defaultUrl;
        return helper.videoInfo.getMimeType();
    }

    public static int getVideoHeight(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return 0;
        if (helper.videoInfo == null) return 0;
        return helper.videoInfo.getWidth();
    }

    /**
     * A reportable ad returns the AdDownloadConfig icon URL, which is also the value
     * buildVideoInfo places in fileName. Otherwise the main model's file name is returned, with a
     * fixed string when there is no holder or no model.
     */
    public static String getVideoFilePath(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null)
            return decrypt_string.decrypt(new int[]{24162});
        if (AdReportUtils.isReportable(ad))
            return AdDownloadConfig.getIconUrl(ad);
        if (helper.videoInfo == null)
            return decrypt_string.decrypt(new int[]{24162});
        return helper.videoInfo.getFileName();
    }

    /**
     * Follows the same source order as buildVideoInfo's url: the download URL for reportable ads,
     * the play info cache id for play-info ads, and otherwise the main model's url.
     */
    public static String getVideoSource(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return decrypt_string.decrypt(new int[]{42959});
        if (AdReportUtils.isReportable(ad))
            return AdDownloadConfig.getDownloadUrl(ad);
        if (AdValidator.isPlayInfoAd(ad)) {
            return getPlayInfo(ad).getCacheId();
        }
        if (helper.videoInfo == null)
            return decrypt_string.decrypt(new int[]{42959});
        return helper.videoInfo.getUrl();
    }

    /**
     * Replaces the main model that every static accessor reads.
     */
    public void setVideoInfo(VideoModel videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * True when play info was parsed; the main video model is not checked.
     */
    public static boolean hasVideoInfo(AdInfo ad) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return false;
        return helper.playInfo != null;
    }

    /**
     * Returns a new model when a holder exists, copying the main model's fields first. Reportable
     * overrides come next and play-info overrides after them, so when both apply the play-info
     * values win for url, url hash, duration, rate, buffer size and load state.
     */
    public static VideoModel buildVideoInfo(AdInfo ad, int mode) {
        VideoAdHelper helper = getHolder(ad);
        if (helper == null) return null;
        VideoModel videoModel;
        videoModel = new VideoModel();
        if (helper.videoInfo != null) {
            VideoModel currentVideoModel = helper.videoInfo;
            videoModel.setSize(currentVideoModel.getSize());
            videoModel.setWidth(currentVideoModel.getWidth());
            videoModel.setLocalPath(currentVideoModel.getLocalPath());
            videoModel.setDuration(currentVideoModel.getDuration());
            videoModel.setRate(currentVideoModel.getRate());
            videoModel.setFileName(currentVideoModel.getFileName());
            videoModel.setUrl(currentVideoModel.getUrl());
            videoModel.setMimeType(currentVideoModel.getMimeType());
            videoModel.setUrlHash(currentVideoModel.getUrlHash());
            videoModel.setBitrate(currentVideoModel.getBitrate());
            videoModel.setBufferSize(currentVideoModel.getBufferSize());
            videoModel.setLoadState(currentVideoModel.getLoadState());
            videoModel.setSeekFlag(currentVideoModel.getSeekFlag());
            videoModel.setProgressOffset(currentVideoModel.getProgressOffset());
            videoModel.setRatio(currentVideoModel.getRatio());
        }
        if (AdReportUtils.isReportable(ad)) {
            videoModel.setFileName(AdDownloadConfig.getIconUrl(ad));
            videoModel.setUrl(AdDownloadConfig.getDownloadUrl(ad));
            videoModel.setUrlHash(DigestUtil.hashToHex(AdDownloadConfig.getDownloadUrl(ad)));
            // Reportable ads get duration -1, the timeout as rate, buffer size 0 and load state 1.
            videoModel.setDuration(-1L);
            videoModel.setRate(AdDownloadConfig.getTimeout(ad));
            videoModel.setBufferSize(0);
            videoModel.setLoadState(1);
        }
        if (AdValidator.isPlayInfoAd(ad)) {
            videoModel.setUrl(helper.playInfo.getCacheId());
            videoModel.setLoadState(0);
            videoModel.setBufferSize(0);
            videoModel.setUrlHash(helper.playInfo.getFilePath());
            videoModel.setDuration(helper.playInfo.getTotalBytes());
            // The ratio comes from the play info end time, a field that getOrCreateVideoInfo does
            // not set.
            videoModel.setRatio(helper.playInfo.getEndTime());
            videoModel.setRate(helper.playInfo.getStartTime() * (helper.playInfo.getIndex() + 1));
        }
        // Mode 2 always takes the slot's values, mode 1 only when no url is set yet.
        if (SlotConfig.isCacheEnabled(ad)) {
            // TextUtils.isEmpty also counts a null url as empty for mode 1.
            if (TextUtils.isEmpty(videoModel.getUrl()) && mode == 1 || mode == 2) {
                videoModel.setUrl(SlotConfig.getTitle(ad));
                videoModel.setLocalPath(SlotConfig.getUrl(ad));
            }
        }
        return videoModel;
    }

    /**
     * The cache flag is cleared to 0 for load count 1 when SdkConstants.isEnabled() is false, and
     * for every play-info ad. Cache types 1 to 4 select a path from CachePaths for the ad's load
     * count; any other type keeps the fixed default string. The task then carries the built main
     * model, the backup model, the load count, the slot id and, as cache level, the orientation
     * value.
     */
    public static VideoTask buildVideoRequest(int cacheType, AdInfo ad, int mode) {
        if (ad.getLoadCount() == 1 && !SdkConstants.isEnabled()) {
            ad.setCacheFlag(0);
        }
        if (AdValidator.isPlayInfoAd(ad)) {
            ad.setCacheFlag(0);
        }
        String cacheRootPath = decrypt_string.decrypt(new int[]{49985});
        switch (cacheType) {
            case 1:
                cacheRootPath = CachePaths.getCacheByType(ad.getLoadCount()).getCacheRootPath();
                break;
            case 2:
                cacheRootPath = CachePaths.getCacheByType(ad.getLoadCount()).getCacheStats();
                break;
            case 3:
                cacheRootPath = CachePaths.getCacheByType(ad.getLoadCount()).getNetworkType();
                break;
            case 4:
                cacheRootPath = CachePaths.getCacheByType(ad.getLoadCount()).getCacheSizeLimits();
                break;
        }
        VideoModel videoInfo = VideoAdHelper.buildVideoInfo(ad, mode);
        VideoModel backupVideoInfo = VideoAdHelper.getPreloadVideoInfo(ad);
        VideoTask request = new VideoTask(cacheRootPath, videoInfo, backupVideoInfo, ad.getLoadCount(), ad.getSlotId());
        request.setCacheLevel(ad.getOrientationValue());
        return request;
    }

    /**
     * Uses mode 0, so SlotConfig values never replace the url or local path.
     */
    public static VideoTask buildVideoRequest(int cacheType, AdInfo ad) {
        return buildVideoRequest(cacheType, ad, 0);
    }

}
