/*
 * Sends reporting events for a reward video activity. bind stores an ad record, a request id and a
 * click view once. Each report method then builds a JSON payload, usually merged with the
 * activity's video state recorder data, and hands it to AdEventReporter together with the stored
 * ad and request id. Clicks enter through handleClick, which routes by view ID to a per-view event
 * through reportWithParams and then to reportClick for a second event carrying touch details.
 * reportPlayback uses EventReportBuilder with the nested TimedExtras callback instead, and it
 * dereferences adInfo, so bind must run first.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合事件上报。
 */
public class RewardEvents {
    /**
     * View whose visible screen location and size reportClick records; it is set only by bind.
     */
    private View clickView;
    /**
     * Makes bind one-shot: after the first call, later calls with another ad, request id or view
     * change nothing.
     */
    private boolean bound = false;
    private final TTBaseVideoActivity activity;
    /**
     * Ad and request id read by every report method; both stay null until bind runs.
     */
    private AdInfo adInfo;
    private String requestId;

    public RewardEvents(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when no ad is bound; otherwise it returns true unless SdkConfig.cacheModeOf
     * gives 1. For example, cache mode 1 gives false, and 0 or 2 gives true.
     */
    private boolean canReport() {
        if (adInfo == null) return true;
        return SdkConfig.cacheModeOf(adInfo) != 1;
    }

    public void reportBase() {
        // The video state is captured now, when reportBase runs, not later when the callback
        // decorates the event.
        JSONObject data = addVideoState(new JSONObject());
        AdInfo adInfo = this.adInfo;
        String requestId = this.requestId;
        final JSONObject data1 = data;
        EventCallback callback = new EventCallback() {
            @Override
            public void decorate(JSONObject object) throws JSONException {
                // decorate nests the state object built above under a single key of the outgoing
                // event.
                object.put(decrypt_string.decrypt(new int[]{63582, 63, 58, 1, 59, 38, 42, 44, 63, 1, 58, 63, 42, 63}), data1);
            }
        };
        AdEventReporter.sendEvent(adInfo, requestId, decrypt_string.decrypt(new int[]{62652, 206, 217, 203, 221, 206, 216, 227, 221, 206, 206, 213, 202, 217, 216, 227, 222, 217, 219, 213, 210}), callback);
    }

    public void bind(AdInfo adInfo, String requestId, View clickView) {
        // The first bound ad, request id and click view stay for the life of this object.
        if (bound) return;
        bound = true;
        this.adInfo = adInfo;
        this.requestId = requestId;
        this.clickView = clickView;
    }

    /**
     * 获取视频的当前进度与总时长。
     *
     * @return 包含播放进度与总时长的 {@code JSONObject}，获取失败时可能为 {@code null}。
     */
    @DungeonFlag
    public JSONObject buildVideoProgress() {
        // Starting as null shapes the failure result: if reading the video controller throws, null
        // is returned; if a put throws after creation, the partly filled object is returned, for
        // example with the position but no duration.
        JSONObject object = null;
        try {
            long position = activity.getVideoController().getCurrentPosition(); // 当前进度
            // Position is read as a long and duration as an int; each is stored as a number under
            // its own key.
            int duration = activity.getVideoController().getDuration(); // 视频总时长

            object = new JSONObject();
            {
                String key = decrypt_string.decrypt(new int[]{6654, 154, 139, 140, 159, 138, 151, 145, 144});
                object.put(key, position);
            }

            {
                String key = decrypt_string.decrypt(new int[]{61539, 19, 6, 17, 0, 6, 13, 23});
                object.put(key, duration);
            }
            return object;
        } catch (Throwable ignored) {
        }
        return object;
    }

    public void reportExtra() {
        JSONObject data = addVideoState(new JSONObject());
        AdInfo adInfo = this.adInfo;
        String requestId = this.requestId;
        final JSONObject data1 = data;
        EventCallback callback = new EventCallback() {
            @Override
            public void decorate(JSONObject object) throws JSONException {
                object.put(decrypt_string.decrypt(new int[]{30222, 111, 106, 81, 107, 118, 122, 124, 111, 81, 106, 111, 122, 111}), data1);
            }
        };
        // Same shape as reportBase; only the strings passed differ.
        AdEventReporter.sendEvent(adInfo, requestId, decrypt_string.decrypt(new int[]{60226, 49, 41, 43, 50, 29, 39, 44, 38, 33, 35, 48, 38}), callback);
    }


    /**
     * 满足条件时上报视图的点击。
     *
     * @param view      被点击的视图。
     * @param clickInfo 附加的控件点击信息。
     */
    @DungeonFlag
    private void reportClick(View view, ClickInfo clickInfo) {
        // Goes on only when an ad is bound and canReport is false, that is when the bound ad's
        // cache mode is 1; in every other case nothing is sent.
        if (!canReport() && adInfo != null) {
            if (view == null) {
                return;
            }
            // Ten view IDs qualify. Nine of them also get a per-view event in dispatchClick;
            // tt_rb_scorebar gets only this event. Any other view is skipped without sending.
            if (view.getId() == R.id.tt_video_top_layout
                    || view.getId() == R.id.tt_video_top_title
                    || view.getId() == R.id.tt_video_ad_close_layout
                    || view.getId() == R.id.tt_video_app_name
                    || view.getId() == R.id.tt_video_ad_logo_image
                    || view.getId() == R.id.tt_rb_score || view.getId() == R.id.tt_comment_vertical
                    || view.getId() == R.id.tt_rb_scorebar || view.getId() == R.id.tt_root_view
                    || view.getId() == R.id.tt_video_play) {
                // Screen metrics are read fresh on each qualifying click and attached to the
                // event.
                final int densityDpi = ScreenUtils.getDensityDpi(AppContext.getContext());
                final float density = ScreenUtils.getDensity(AppContext.getContext());
                final float scaledDensity = ScreenUtils.getScaledDensity(AppContext.getContext());
                // clickInfo must be non-null here because its getters are called directly. The
                // touch coordinates, tool type, device id, source and touch points come from
                // clickInfo. The start and click points come from the bound clickView, while the
                // end and resize slots are filled from a null view.
                MediaConfig mediaConfig = new MediaConfig.Builder()
                        .setScaleY(clickInfo.getDownX())
                        .setScaleX(clickInfo.getDownY())
                        .setHeight(clickInfo.getUpX())
                        .setWidth(clickInfo.getUpY())
                        .setDuration(System.currentTimeMillis()) // 结束时间为当前时间
                        .setTimestamp(0L)
                        .setStartPoint(ScreenUtils.getVisibleScreenLocation(clickView))
                        .setEndPoint(ScreenUtils.getVisibleScreenLocation((View) null))
                        .setClickPoint(ScreenUtils.getViewSize(clickView))
                        .setResizePoint(ScreenUtils.getViewSize((View) null))
                        .setIndex(clickInfo.getToolType())
                        .setCount(clickInfo.getDeviceId())
                        .setQuality(clickInfo.getSource())
                        .setChildren(clickInfo.getTouchPoints())
                        .setStyle(AdConfigManager.getInstance().isEnabled() ? 1 : 2)
                        .setMode(densityDpi)
                        .setRotation(density)
                        .setVolume(scaledDensity)
                        .build();

                AdInfo adInfo = this.adInfo;
                String requestId = this.requestId;
                // Extra report fields are taken from the activity at click time.
                Map<String, Object> map = activity.getReportExtras();

                // The true, -1 and false arguments are fixed for every click event sent from here.
                AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{48468, 55, 56, 61, 55, 63, 11, 59, 32, 60, 49, 38}), adInfo, mediaConfig, requestId, true, map, -1, false);
            }
        }
    }

    /**
     * 处理并分发点击行为。
     * <p>
     * 步骤：
     * <ol>
     *     <li>按视图 ID 上报对应事件，部分视图附带视频进度；</li>
     *     <li>交给 {@link #reportClick(View, ClickInfo)} 上报点击。</li>
     * </ol>
     *
     * @param view      被点击的视图。
     * @param clickInfo 附加的控件点击信息。
     */
    @DungeonFlag
    private void dispatchClick(View view, ClickInfo clickInfo) {
        // A null view sends nothing at all, not even the reportClick event.
        if (view == null) {
            return;
        }
        // At most one branch matches per view. The first four send their event with no payload.
        // The last three attach buildVideoProgress, which is null if the player could not be read.
        if (view.getId() == R.id.tt_video_top_layout) {
            String key = decrypt_string.decrypt(new int[]{37889, 98, 109, 104, 98, 106, 94, 113, 109, 96, 120, 94, 114, 117, 96, 115, 94, 109, 100, 119, 100, 109});
            reportWithParams(key, null);
        } else if (view.getId() == R.id.tt_video_top_title) {
            String key = decrypt_string.decrypt(new int[]{21953, 162, 173, 168, 162, 170, 158, 177, 173, 160, 184, 158, 178, 181, 160, 179, 158, 175, 180, 172, 178});
            reportWithParams(key, null);
        } else if (view.getId() == R.id.tt_video_ad_close_layout) {
            String key = decrypt_string.decrypt(new int[]{54831, 76, 67, 70, 76, 68, 112, 95, 67, 78, 86, 112, 92, 64, 90, 93, 76, 74});
            reportWithParams(key, null);
        } else if (view.getId() == R.id.tt_video_app_name) {
            String key = decrypt_string.decrypt(new int[]{42842, 57, 54, 51, 57, 49, 5, 42, 54, 59, 35, 5, 54, 53, 61, 53});
            reportWithParams(key, null);
        } else if (view.getId() == R.id.tt_video_ad_logo_image ||
                view.getId() == R.id.tt_rb_score ||
                view.getId() == R.id.tt_comment_vertical) {
            JSONObject object = buildVideoProgress();
            String key = decrypt_string.decrypt(new int[]{16103, 132, 139, 142, 132, 140, 184, 148, 147, 134, 149, 147, 184, 151, 139, 134, 158, 184, 133, 134, 149});
            reportWithParams(key, object);
        } else if (view.getId() == R.id.tt_root_view) {
            JSONObject object = buildVideoProgress();
            String key = decrypt_string.decrypt(new int[]{60018, 17, 30, 27, 17, 25, 45, 4, 27, 22, 23, 29});
            reportWithParams(key, object);
        } else if (view.getId() == R.id.tt_video_play) {
            JSONObject object = buildVideoProgress();
            String key = decrypt_string.decrypt(new int[]{44163, 229, 226, 239, 239, 225, 226, 224, 232, 220, 230, 237, 231, 224, 226, 241, 231, 220, 224, 239, 234, 224, 232});
            reportWithParams(key, object);
        }
        // Runs after the per-view event for every non-null view, whether or not a branch matched;
        // reportClick applies its own ID and cache-mode checks.
        reportClick(view, clickInfo);
    }

    public JSONObject addVideoState(JSONObject object) {
        // A null input gives null back, and a missing state recorder gives the object back
        // unchanged.
        if (object == null) return null;
        try {
            if (activity.getVideoStateRecorder() == null) {
                return object;
            }

            String key = decrypt_string.decrypt(new int[]{19383, 197, 210, 192, 214, 197, 211, 232, 209, 194, 219, 219, 232, 196, 212, 210, 217, 210, 232, 195, 206, 199, 210});
            // The position goes under one key, then the recorder adds its own fields to the same
            // object through appendToJson.
            object.put(key, activity.getVideoStateRecorder().getCurrentPosition());

            activity.getVideoStateRecorder().appendToJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public void addVideoStateToMap(Map<String, Object> map) {
        // Map counterpart of addVideoState, but it has no try block, so an exception from the
        // recorder reaches the caller.
        if (map == null) return;

        if (activity.getVideoStateRecorder() != null) {
            Integer currentVideoPosition = activity.getVideoStateRecorder().getCurrentPosition();
            String key = decrypt_string.decrypt(new int[]{5093, 151, 128, 146, 132, 151, 129, 186, 131, 144, 137, 137, 186, 150, 134, 128, 139, 128, 186, 145, 156, 149, 128});
            map.put(key, currentVideoPosition);
            // The recorder adds its entries after the position, into the caller's own map.
            activity.getVideoStateRecorder().appendToMap(map);
        }
    }

    public void reportShow() {
        JSONObject data = addVideoState(new JSONObject());
        AdInfo adInfo = this.adInfo;
        String requestId = this.requestId;
        final JSONObject data1 = data;
        EventCallback callback = new EventCallback() {
            @Override
            public void decorate(JSONObject object) throws JSONException {
                object.put(decrypt_string.decrypt(new int[]{58652, 125, 120, 67, 121, 100, 104, 110, 125, 67, 120, 125, 104, 125}), data1);
            }
        };
        // Same pattern as reportBase and reportExtra: the state is captured now and nested under
        // one key at decorate time. Only the event name differs.
        AdEventReporter.sendEvent(adInfo, requestId, decrypt_string.decrypt(new int[]{15165, 78, 86, 84, 77}), callback);
    }

    public void reportBundleState(Bundle bundle) {
        // Missing keys fall back to Android Bundle defaults: 0 for the ints, false for the
        // booleans and null for the string. A null bundle throws before anything is sent.
        int index = bundle.getInt(decrypt_string.decrypt(new int[]{20061, 62, 60, 49, 49, 63, 60, 62, 54, 2, 56, 37, 41, 47, 60, 2, 54, 56, 36, 2, 47, 56, 42, 60, 47, 57, 2, 41, 36, 45, 56}));
        boolean clearOtherState = bundle.getBoolean(decrypt_string.decrypt(new int[]{57700, 7, 5, 8, 8, 6, 5, 7, 15, 59, 1, 28, 16, 22, 5, 59, 15, 1, 29, 59, 22, 1, 19, 5, 22, 0, 59, 18, 5, 8, 13, 0}));
        int allSize = bundle.getInt(decrypt_string.decrypt(new int[]{46701, 14, 12, 1, 1, 15, 12, 14, 6, 50, 8, 21, 25, 31, 12, 50, 6, 8, 20, 50, 8, 31, 31, 2, 31, 50, 14, 2, 9, 8}));
        String stateKey = bundle.getString(decrypt_string.decrypt(new int[]{17254, 5, 7, 10, 10, 4, 7, 5, 13, 57, 3, 30, 18, 20, 7, 57, 13, 3, 31, 57, 3, 20, 20, 9, 20, 57, 11, 21, 1}));
        boolean isReport = bundle.getBoolean(decrypt_string.decrypt(new int[]{61108, 215, 213, 216, 216, 214, 213, 215, 223, 235, 209, 204, 192, 198, 213, 235, 223, 209, 205, 235, 221, 199, 235, 199, 209, 198, 194, 209, 198, 235, 194, 209, 198, 221, 210, 205}));

        String reportEventName;

        // The event name depends only on clearOtherState: one name when it is true, another when
        // it is false.
        if (clearOtherState) {
            reportEventName = decrypt_string.decrypt(new int[]{50792, 26, 13, 31, 9, 26, 12, 55, 9, 26, 26, 1, 30, 13, 12, 55, 27, 29, 11, 11, 13, 27, 27});
        } else {
            reportEventName = decrypt_string.decrypt(new int[]{26343, 149, 130, 144, 134, 149, 131, 184, 134, 149, 149, 142, 145, 130, 131, 184, 129, 134, 142, 139, 130, 131});
        }

        final JSONObject data = new JSONObject();

        // The five bundle values go into extra, which is then nested under one key of data.
        final JSONObject extra = new JSONObject();
        try {
            {
                String key = decrypt_string.decrypt(new int[]{49534, 23, 13, 44, 27, 9, 31, 12, 26, 40, 27, 12, 23, 24, 7});
                extra.put(key, clearOtherState);
            }

            {
                String key1 = decrypt_string.decrypt(new int[]{23437, 228, 254, 222, 232, 255, 251, 232, 255, 206, 236, 225, 225, 239, 236, 238, 230});
                extra.put(key1, isReport);
            }

            {
                String key = decrypt_string.decrypt(new int[]{5118, 140, 155, 137, 159, 140, 154, 170, 135, 142, 155});
                extra.put(key, index);
            }

            {
                String key = decrypt_string.decrypt(new int[]{58699, 46, 57, 57, 36, 57, 8, 36, 47, 46});
                extra.put(key, allSize);
            }

            {
                String key = decrypt_string.decrypt(new int[]{2407, 2, 21, 21, 8, 21, 42, 20, 0});
                extra.put(key, stateKey);
            }

            {
                String key = decrypt_string.decrypt(new int[]{46394, 72, 95, 77, 91, 72, 94, 101, 94, 91, 78, 91, 101, 88, 79, 84, 94, 86, 95});
                data.put(key, extra);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtils.error(decrypt_string.decrypt(new int[]{30346, 216, 239, 253, 235, 248, 238, 204, 255, 230, 230, 207, 252, 239, 228, 254, 199, 235, 228, 235, 237, 239, 248}), message);
        }

        AdInfo adInfo = this.adInfo;
        String requestId = this.requestId;
        EventCallback callback = new EventCallback() {
            @Override
            public void decorate(JSONObject object) throws JSONException {
                // addVideoState runs at decorate time, not when reportBundleState is called. The
                // position therefore reflects the moment the event is built, and it is written
                // into data itself.
                JSONObject merged = addVideoState(data);
                String key = decrypt_string.decrypt(new int[]{13598, 127, 122, 65, 123, 102, 106, 108, 127, 65, 122, 127, 106, 127});
                object.put(key, merged);
            }
        };

        AdEventReporter.sendEvent(adInfo, requestId, reportEventName, callback);
    }

    public void reportCode(String event, int code, String msg) {
        // State is added here and again in decorate below. The second pass puts the position key
        // again, replacing the earlier value with the one current at decorate time.
        JSONObject data = addVideoState(new JSONObject());
        try {
            String key = decrypt_string.decrypt(new int[]{38934, 114, 127, 119, 122, 121, 113, 73, 98, 111, 102, 115});
            // code and msg sit beside the state fields in the same object. A null msg leaves its
            // key out, since JSONObject.put with a null value removes the mapping.
            data.put(key, code);
            String key1 = decrypt_string.decrypt(new int[]{32804, 80, 65, 73, 84, 72, 69, 80, 65, 123, 81, 86, 72});
            data.put(key1, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdInfo adInfo = this.adInfo;
        String requestId = this.requestId;
        EventCallback callback = new EventCallback() {
            @Override
            public void decorate(JSONObject object) throws JSONException {
                JSONObject merged = addVideoState(data);
                String key = decrypt_string.decrypt(new int[]{39065, 248, 253, 198, 252, 225, 237, 235, 248, 198, 253, 248, 237, 248});
                object.put(key, merged);
            }
        };

        // Unlike the other report methods, this one takes its event name from the caller.
        AdEventReporter.sendEvent(adInfo, requestId, event, callback);
    }

    public void reportPlayback(boolean playRitual, int type, long time) {
        // playRitual picks one of two fixed strings passed to setRequestId, while the stored
        // requestId goes to setSlot. adInfo is dereferenced directly, so calling this before bind
        // throws a NullPointerException.
        new EventReportBuilder()
                .setTag(adInfo.getAdKey())
                .setSlot(requestId)
                .setRequestId(playRitual ? decrypt_string.decrypt(new int[]{39287, 4, 20, 5, 24, 27, 27, 40, 2, 7}) : decrypt_string.decrypt(new int[]{26859, 152, 136, 153, 132, 135, 135, 180, 143, 132, 156, 133}))
                .setCategory(adInfo.getRawJsonString())
                .send(new TimedExtras(type, time, addVideoState(new JSONObject())));
    }

    public void handleClick(View view, ClickInfo clickInfo) {
        // Exceptions from routing or reporting are caught here and logged with a fixed prefix, so
        // they do not reach the caller; Errors still propagate.
        try {
            dispatchClick(view, clickInfo);
        } catch (Exception e) {
            String message = e.getMessage();
            {
                StringBuilder x = new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{32501, 154, 155, 182, 153, 156, 150, 158, 167, 144, 133, 154, 135, 129, 213, 144, 135, 135, 154, 135, 213, 207}))
                        .append(message);
                message = x.toString();
            }
            LogUtils.error(decrypt_string.decrypt(new int[]{35236, 246, 193, 211, 197, 214, 192, 226, 209, 200, 200, 225, 210, 193, 202, 208, 233, 197, 202, 197, 195, 193, 214}), message);
        }
    }

    public void reportWithParams(String event, JSONObject object) {
        // The event is always sent; when the activity reports data as disabled, only its payload
        // is replaced by null.
        AdEventReporter.sendEventJsonObject(adInfo, requestId, event, (!activity.isReportDataEnabled()) ? null : object);
    }

    /**
     * Event callback that stamps a type and a time onto an extra object and attaches it as a JSON
     * string rather than as a nested object.
     */
    public static class TimedExtras implements EventCallback {
        private final int type;
        private final long time;
        private final JSONObject extra;

        public TimedExtras(int type, long time, JSONObject extra) {
            this.type = type;
            this.time = time;
            this.extra = extra;
        }

        @Override
        public void decorate(JSONObject object) throws JSONException {
            // A supplied extra is written into directly, so the caller's object gains these two
            // keys; a null extra gets a fresh object.
            JSONObject target = (extra == null) ? new JSONObject() : extra;
            {
                String key = decrypt_string.decrypt(new int[]{35482, 253, 232, 245, 239, 234, 197, 234, 245, 233});
                target.put(key, type);
            }

            {
                String key = decrypt_string.decrypt(new int[]{54166, 242, 227, 228, 247, 226, 255, 249, 248});
                target.put(key, time);
            }

            // target is serialized at this point, so later changes to it do not reach the event.
            String result = target.toString();
            {
                String key = decrypt_string.decrypt(new int[]{9014, 87, 82, 105, 83, 78, 66, 68, 87, 105, 82, 87, 66, 87});
                object.put(key, result);
            }

        }
    }
}
