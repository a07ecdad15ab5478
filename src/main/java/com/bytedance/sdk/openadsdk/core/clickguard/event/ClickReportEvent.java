/*
 * Collects the data for one ad click and sends it as one or more ad events. Setters, markClickMode
 * and markActive stage a page tag, an action, an interactive flag and a pending state. report then
 * settles that state for certain actions and builds a MediaConfig from clickInfo and screen
 * metrics, caching it in reportInfo. It also reads Boolean switches from its params map. extras
 * gets the flag, download and integer entries only after the optional tracked and resolved events
 * are sent, just before the final event.
 */
package com.bytedance.sdk.openadsdk.core.clickguard.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.policy.DailyCapTracker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdActionState;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.video.player.VideoListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ClickReportEvent extends BaseClickEvent {
    private String pageTag;

    /**
     * Pending state: -1 for none, 1 after markActive, and 0 when report sees one of its listed
     * actions without a prior 1. buildReportInfo consumes it and resets it to -1.
     */
    private int state = -1;

    /**
     * This is -1 until markClickMode sets it to 1. It is passed into the MediaConfig as its cache
     * size, and nothing here resets it.
     */
    private int clickMode = -1;

    private VideoListener videoListener;

    public Map<String, Object> extras;

    /**
     * This is the cached MediaConfig. report builds one only while this is null, so a value set
     * through setReportInfo is sent as it is.
     */
    public MediaConfig reportInfo;

    public String action;

    public boolean interactive;

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Copies geometry, view locations and sizes, counters and ids from clickInfo, and uses style 1
     * for fullscreen or 2 otherwise. The density, density dpi and scaled density go into the
     * rotation, mode and volume slots. Because the pending state is reset after it is copied, a
     * second build sends -1.
     */
    public MediaConfig buildReportInfo() {
        // The pending state is used once and then reset.
        int state = -1;
        if (this.state != -1) {
            state = this.state;
            this.state = -1;
        }
        float density = ScreenUtils.getDensity(this.context);
        int density_dpi = ScreenUtils.getDensityDpi(this.context);
        float scaledDensity = ScreenUtils.getScaledDensity(this.context);
        View clickView = this.clickInfo.getClickView();
        View targetView = this.clickInfo.getTargetView();
        MediaConfig mediaConfig = new MediaConfig.Builder()
                .setScaleY(this.clickInfo.getScaleY())
                .setScaleX(this.clickInfo.getScaleX())
                .setHeight(this.clickInfo.getHeight())
                .setWidth(this.clickInfo.getWidth())
                .setTag(this.clickInfo.getTag())
                .setIndex(this.clickInfo.getMode())
                .setStartPoint(ScreenUtils.getVisibleScreenLocation(clickView))
                .setEndPoint(ScreenUtils.getVisibleScreenLocation(targetView))
                .setClickPoint(ScreenUtils.getViewSize(clickView))
                .setResizePoint(ScreenUtils.getViewSize(targetView))
                .setDescription(this.clickInfo.getDescription())
                .setCount(this.clickInfo.getCount())
                .setSessionId(this.clickInfo.getSessionId())
                .setTimestamp(this.clickInfo.getTimestamp())
                .setStyle(AdConfigManager.getInstance().isFullScreen() ? 1 : 2)
                .setAppName(this.pageTag)
                .setRotation(density).setMode(density_dpi).setVolume(scaledDensity)
                .setLoopCount(state).setCacheSize(clickMode).setMaxRetry(this.clickInfo.getMaxRetry())
                .setQuality(this.clickInfo.getQuality()).build();
        return mediaConfig;
    }

    public void markClickMode() {
        clickMode = 1;
    }

    /**
     * Maps an action to the name of the secondary event: two actions share one name, two others
     * share a second, one passes through unchanged, one maps to a third, and any other action gets
     * a fixed fallback. action must be non-null, since equals is called on it.
     */
    private String resolveAction(String action) {
        String sameType = decrypt_string.decrypt(new int[]{32120, 11, 8, 20, 25, 11, 16, 39, 25, 28});
        String type = decrypt_string.decrypt(new int[]{22316, 78, 77, 66, 66, 73, 94, 115, 79, 77, 64, 64});
        if (action.equals(decrypt_string.decrypt(new int[]{7496, 42, 41, 38, 38, 45, 58, 23, 41, 44}))
                || action.equals(decrypt_string.decrypt(new int[]{54130, 1, 30, 27, 22, 23, 45, 16, 19, 28, 28, 23, 0, 45, 19, 22}))) {
            return type;
        }
        if (action.equals(decrypt_string.decrypt(new int[]{11719, 162, 170, 165, 162, 163, 162, 163, 152, 166, 163}))
                || action.equals(decrypt_string.decrypt(new int[]{40030, 58, 44, 63, 41, 1, 63, 58}))) {
            return decrypt_string.decrypt(new int[]{19234, 68, 71, 71, 70, 125, 65, 67, 78, 78});
        }
        if (action.equals(sameType)) {
            return sameType;
        }
        if (action.equals(decrypt_string.decrypt(new int[]{18831, 230, 225, 251, 234, 253, 238, 236, 251, 230, 224, 225}))) {
            return decrypt_string.decrypt(new int[]{64717, 164, 163, 185, 168, 191, 172, 174, 185, 164, 162, 163, 146, 174, 172, 161, 161});
        }
        return decrypt_string.decrypt(new int[]{57908});
    }


    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void markActive() {
        state = 1;
    }

    /**
     * Puts the milliseconds since a stored time into extras, where a stored 0 means none and the
     * elapsed key is removed instead. For example, a stored 1000 with a current time of 4500 gives
     * 3500.
     */
    private void reportElapsedTime() {
        String timeKey = decrypt_string.decrypt(new int[]{64038, 69, 74, 79, 69, 77, 121, 82, 73, 121, 74, 79, 80, 67, 121, 66, 83, 84, 71, 82, 79, 73, 72});
        KeyValueStore storage = AppSdk.getStorage();
        long lastTime = storage.getLong(timeKey, 0L);
        String elapsedTime = decrypt_string.decrypt(new int[]{30319, 12, 3, 6, 12, 4, 48, 3, 6, 25, 10, 14, 11, 48, 11, 26, 29, 14, 27, 6, 0, 1});

        if (lastTime == 0) {
            if (this.extras != null) {
                this.extras.remove(elapsedTime);
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - lastTime;
        Map<String, Object> elapsedMap = new HashMap<String, Object>();
        elapsedMap.put(elapsedTime, elapsed);
        addExtras(elapsedMap);
        storage.getLong(timeKey, 0l);
    }

    /**
     * When extras is null, the given map itself becomes extras, so later puts write into the
     * caller's map; otherwise its entries are copied in and replace any equal keys.
     */
    public void addExtras(Map<String, Object> map) {
        if (extras == null) {
            this.extras = map;
            return;
        }
        extras.putAll(map);
    }


    public ClickReportEvent(AdInfo adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
        extras = new HashMap<>();
    }


    public void setReportInfo(MediaConfig reportInfo) {
        this.reportInfo = reportInfo;
    }


    @Override
    public boolean report(Map<String, Object> params) {
        // A missing clickInfo is replaced with a new one, so the clickability check and the build
        // step below can read it.
        if (clickInfo == null) {
            clickInfo = new ClickInfo();
        }

        String act_n = action;
        // For these three actions, the pending state becomes 1 if markActive ran and 0 otherwise,
        // so the report carries 0 rather than -1. Other actions leave it as it was staged.
        if (decrypt_string.decrypt(new int[]{52378, 233, 234, 246, 251, 233, 242, 197, 251, 254}).equals(act_n)) {
            this.state = this.state == 1 ? 1 : 0;
        } else {
            if (decrypt_string.decrypt(new int[]{53307, 88, 90, 88, 83, 94, 100, 72, 75, 87, 90, 72, 83, 100, 90, 95}).equals(act_n)) {
                state = this.state == 1 ? 1 : 0;
            } else {
                if (decrypt_string.decrypt(new int[]{57413, 54, 53, 41, 36, 54, 45, 26, 36, 33, 26, 41, 36, 43, 33, 44, 43, 34, 53, 36, 34, 32}).equals(act_n)) {
                    state = this.state == 1 ? 1 : 0;
                }
            }
        }

        // A switch in params counts only when it is a Boolean; missing or other-typed values read
        // as false. This one becomes the flag of the final event.
        Object obj = params.get(decrypt_string.decrypt(new int[]{30407, 164, 168, 169, 177, 162, 181, 179, 152, 181, 162, 180}));
        boolean eventFlag = obj instanceof Boolean ? (Boolean) obj : false;
        // The build runs after the state step so that the value just settled is consumed into this
        // config.
        if (reportInfo == null) {
            reportInfo = buildReportInfo();
        }

        Object obj1 = params.get(decrypt_string.decrypt(new int[]{35530, 163, 185, 149, 184, 175, 189, 171, 184, 174, 149, 166, 163, 188, 175}));
        boolean isEnlapsedTime = obj1 instanceof Boolean ? (Boolean) obj1 : false;
        if (isEnlapsedTime) {
            reportElapsedTime();
        }

        Object obj2 = params.get(decrypt_string.decrypt(new int[]{10100, 29, 7, 43, 26, 17, 17, 16, 43, 6, 17, 4, 27, 6, 0, 43, 23, 24, 29, 23, 31, 43, 22, 1, 0, 0, 27, 26}));
        boolean isTrackReport = obj2 instanceof Boolean ? (Boolean) obj2 : false;
        // Clickability is sent as a code: 1 when clickable, 2 when not.
        int clickable = clickInfo.isClickable() ? 1 : 2;
        if (isTrackReport) {
            AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{1482, 169, 166, 163, 169, 161, 149, 168, 191, 190, 190, 165, 164}), adInfo, reportInfo, act_n, true, extras, clickable, interactive);
        }


        Object obj3 = params.get(decrypt_string.decrypt(new int[]{45664, 9, 19, 63, 14, 5, 5, 4, 63, 18, 5, 16, 15, 18, 20, 63, 3, 12, 9, 3, 11, 63, 3, 1, 12, 12}));
        boolean isResolvedReport = obj3 instanceof Boolean ? (Boolean) obj3 : false;
        if (isResolvedReport) {
            String event = resolveAction(act_n);

            // The resolved event is sent only when resolveAction yields a non-empty name.
            if (!TextUtils.isEmpty(event)) {
                AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{2563, 96, 111, 106, 96, 104, 92, 96, 98, 111, 111}), adInfo, reportInfo, event, true, extras, clickable, interactive);
            }
        }
        // The presence of this key is enough, whatever its value, to add a fixed extras entry.
        if (params.containsKey(decrypt_string.decrypt(new int[]{45906, 32, 55, 37, 51, 32, 54, 13, 48, 32, 61, 37, 33, 55, 13, 48, 51, 60, 60, 55, 32, 13, 52, 32, 61, 63}))) {
            extras.put(decrypt_string.decrypt(new int[]{21736, 154, 141, 142, 141, 154}), decrypt_string.decrypt(new int[]{1179, 249, 250, 245, 245, 254, 233}));
        }
        // The download type is added only for an active ad whose category is under its daily cap
        // and that has download info.
        if (AdActionState.isActive(adInfo) && !DailyCapTracker.isOverDailyCap(String.valueOf(AdUtils.getAdCategory(adInfo))) && adInfo.getDownloadInfo() != null) {
            extras.put(decrypt_string.decrypt(new int[]{51320, 10, 29, 30, 10, 29, 11, 16, 39, 22, 13, 21}), adInfo.getDownloadInfo().getType());
        }

        String firstIntKey = decrypt_string.decrypt(new int[]{2728, 203, 196, 193, 203, 195, 247, 219, 201, 201, 219, 247, 201, 203, 220, 193, 199, 198});
        Object firstIntValue = params.get(firstIntKey);
        // Integer values are copied into extras under the same key, and other types are dropped.
        if (firstIntValue != null && (firstIntValue instanceof Integer)) {
            extras.put(firstIntKey, firstIntValue);
        }

        String secondIntKey = decrypt_string.decrypt(new int[]{23397, 6, 9, 12, 6, 14, 58, 22, 4, 4, 22, 58, 4, 23, 0, 4});
        Object secondIntValue = params.get(secondIntKey);
        if (secondIntValue != null && (secondIntValue instanceof Integer)) {
            extras.put(secondIntKey, secondIntValue);
        }

        // The final event is sent on every call with the eventFlag switch, and report returns
        // false.
        AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{36194, 1, 14, 11, 1, 9}), adInfo, reportInfo, act_n, eventFlag, extras, clickable, interactive);
        return false;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

}
