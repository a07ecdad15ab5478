/*
 * Collects timing and status for one ad's playback and sends it as JSON events through
 * AdEventReporter. reportStart records the start and init times once and sets started;
 * reportDuration and reportEnd depend on that flag and on reported, which reportEnd sets so that
 * later end and duration reports are skipped. markStart sets the timestamps that reportProgress
 * measures from. Every event method except reportDuration goes through sendEventWithDuration,
 * which drops events until setEnabled(true) and wraps the extra JSON as a string with an optional
 * duration.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report工具类
 */
public class AdPlayStats {

    /**
     * The ad each event is attached to; when it is null, sendEventWithDuration sends nothing and
     * the version field is never added.
     */
    private final AdInfo adModel;

    /**
     * Volatile flag set true only by the first reportStart; reportDuration sends nothing while it
     * is false.
     */
    private volatile boolean started = false;

    private String adTag;
    /**
     * Set by markStart together with playStartTime; reportProgress measures from the later of the
     * two.
     */
    private long loadStartTime = 0;
    private long endTime = 0;

    private long playStartTime = 0;

    /**
     * Set once by reportStart; reportEnd subtracts it from finishTime to get the measured play
     * time.
     */
    private long startTime = 0;
    private long finishTime = 0;
    /**
     * Read by the reportDuration callback through getInitTime when the event is built.
     */
    private long initTime = 0;

    private AtomicInteger eventCount = new AtomicInteger(0);

    /**
     * False by default, so sendEventWithDuration discards every event until setEnabled(true) is
     * called.
     */
    private boolean enabled = false;

    /**
     * Becomes true in reportEnd; after that reportEnd returns at once and reportDuration sends
     * nothing.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);

    public AdPlayStats(AdInfo adModel) {
        // Tag passed with every event to AdEventReporter and included in the log line.
        this.adTag = decrypt_string.decrypt(new int[]{22461, 209, 220, 211, 217, 212, 211, 218, 205, 220, 218, 216});
        this.adModel = adModel;
    }

    public void markStart() {
        LogUtils.log(decrypt_string.decrypt(new int[]{62753, 111, 64, 85, 72, 87, 68, 109, 64, 79, 69, 72, 79, 70, 113, 64, 70, 68, 109, 78, 70}), decrypt_string.decrypt(new int[]{60607, 208, 209, 237, 218, 204, 202, 210, 218}));
        // The two timestamps come from separate clock reads and may differ slightly, which is why
        // reportProgress takes the maximum.
        this.playStartTime = System.currentTimeMillis();
        this.loadStartTime = System.currentTimeMillis();
    }

    public void reportDuration() {
        LogUtils.log(decrypt_string.decrypt(new int[]{5559, 249, 214, 195, 222, 193, 210, 251, 214, 217, 211, 222, 217, 208, 231, 214, 208, 210, 251, 216, 208}), decrypt_string.decrypt(new int[]{7674, 149, 148, 190, 159, 137, 142, 136, 149, 131}));
        // Needs a prior reportStart and no reportEnd yet, so a duration event is only possible
        // between those two calls.
        if (!reported.get() && started) {
            final AdInfo adModel = this.adModel;
            final String adtag = this.adTag;
            // The fields are filled when AdEventReporter calls decorate on the outgoing JSON, so
            // the duration reflects the time of that call; the model and init time are read
            // through the static accessors.
            EventCallback callback = new EventCallback() {
                @Override
                public void decorate(JSONObject sender) throws JSONException {
                    final JSONObject play_extra =new JSONObject();
                    play_extra.putOpt(decrypt_string.decrypt(new int[]{8171, 153, 142, 133, 143, 142, 153, 180, 159, 146, 155, 142}), decrypt_string.decrypt(new int[]{21340, 41, 59, 57, 50}));
                    if (getAdModel(AdPlayStats.this) != null && AdHelper.isUgenoEnabled(getAdModel(AdPlayStats.this))) {
                        final Integer ugenVer = getAdModel(AdPlayStats.this).getUgenoVersion();
                        sender.putOpt(decrypt_string.decrypt(new int[]{14160, 62, 49, 36, 57, 38, 53, 15, 60, 32, 15, 36, 32, 60, 15, 57, 52}), ugenVer);
                    }
                    sender.putOpt(decrypt_string.decrypt(new int[]{17938, 115, 118, 77, 119, 106, 102, 96, 115, 77, 118, 115, 102, 115}), play_extra);
                    // Elapsed time since reportStart, capped at 600000 ms; for example initTime
                    // 1000 and now 5000 give 4000, while twelve minutes gives 600000.
                    long duration = Math.min(System.currentTimeMillis() - getInitTime(AdPlayStats.this), 10 * 60 * 1000);
                    sender.put(decrypt_string.decrypt(new int[]{22548, 112, 97, 102, 117, 96, 125, 123, 122}), duration);
                }
            };
            // Sent directly rather than through sendEventWithDuration, so the enabled flag is not
            // checked for this event.
            AdEventReporter.sendEvent(adModel, adtag, decrypt_string.decrypt(new int[]{44048, 124, 127, 113, 116}), callback);
        }
    }

    /**
     * Returns this so the setting can be chained onto construction.
     */
    public AdPlayStats setEnabled(boolean enable) {
        this.enabled = enable;
        return this;
    }

    public void reportStart() {

        // Only the first call records times and sends the start event; later calls do nothing.
        if (!started) {
            startTime = System.currentTimeMillis();
            initTime = System.currentTimeMillis();
            started = true;

            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(decrypt_string.decrypt(new int[]{20165, 183, 160, 171, 161, 160, 183, 154, 177, 188, 181, 160}), decrypt_string.decrypt(new int[]{37183, 74, 88, 90, 81}));
                if (adModel != null && AdHelper.isUgenoEnabled(adModel)) {
                    extra.putOpt(decrypt_string.decrypt(new int[]{9499, 117, 122, 111, 114, 109, 126, 68, 119, 107, 68, 111, 107, 119, 68, 114, 127}), adModel.getUgenoVersion());
                }
            } catch (Exception e) {
                // ignored
            }
            // sendEvent passes -1, so the wrapped event carries no duration field.
            sendEvent(decrypt_string.decrypt(new int[]{23126, 58, 57, 55, 50, 9, 37, 34, 55, 36, 34}), extra);
        }
    }
    public void reportPreload() {
        JSONObject preloadExtra = new JSONObject();
        try {
            preloadExtra.putOpt(decrypt_string.decrypt(new int[]{61036, 30, 9, 2, 8, 9, 30, 51, 24, 21, 28, 9}), decrypt_string.decrypt(new int[]{37753, 12, 30, 28, 23}));
            if (adModel != null && AdHelper.isUgenoEnabled(adModel)) {
                preloadExtra.putOpt(decrypt_string.decrypt(new int[]{56111, 65, 78, 91, 70, 89, 74, 112, 67, 95, 112, 91, 95, 67, 112, 70, 75}), adModel.getUgenoVersion());
            }
        } catch (JSONException e) {
            // On a JSON failure the event is still sent with whatever keys were already set.
            e.printStackTrace();
        }
        sendEvent(decrypt_string.decrypt(new int[]{16820, 219, 196, 209, 218, 235, 193, 198, 216, 235, 220, 129}), preloadExtra);
    }

    public void reportError(int what , String msg) {
        JSONObject errorExtra = new JSONObject();
        try {
            errorExtra.putOpt(decrypt_string.decrypt(new int[]{10646, 228, 243, 248, 242, 243, 228, 201, 226, 239, 230, 243}), decrypt_string.decrypt(new int[]{43617, 20, 6, 4, 15}));
            if (adModel != null && AdHelper.isUgenoEnabled(adModel)) {
                errorExtra.putOpt(decrypt_string.decrypt(new int[]{9971, 157, 146, 135, 154, 133, 150, 172, 159, 131, 172, 135, 131, 159, 172, 154, 151}), adModel.getUgenoVersion());
            }
            // Caller's error code and message are stored as given; a null msg is skipped by
            // putOpt.
            errorExtra.putOpt(decrypt_string.decrypt(new int[]{18941, 158, 146, 153, 152}), what);
            errorExtra.putOpt(decrypt_string.decrypt(new int[]{21040, 93, 67, 87}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(decrypt_string.decrypt(new int[]{63106, 238, 237, 227, 230, 221, 228, 227, 235, 238}), errorExtra);
    }
    public void reportEnd(long totalPlayTime) {
        // The check and set are two separate steps on reported; once set, this method and
        // reportDuration do no more work.
        if (reported.get()){
            return;
        }
        reported.set(true);
        finishTime = System.currentTimeMillis();
        final JSONObject extra = new JSONObject();
        // If reportStart was never called, startTime is 0, so this equals the current epoch time
        // in ms and is then capped at 600000 below.
        final long totalPlayDuration = finishTime - startTime;
        Log.d(decrypt_string.decrypt(new int[]{38928, 94, 113, 100, 121, 102, 117, 92, 113, 126, 116, 121, 126, 119, 64, 113, 119, 117, 92, 127, 119}), decrypt_string.decrypt(new int[]{52227, 108, 109, 79, 108, 98, 103, 69, 106, 109, 106, 112, 107, 57, 35, 103, 118, 113, 98, 119, 106, 108, 109, 62}) + totalPlayDuration);
        try {
            extra.putOpt(decrypt_string.decrypt(new int[]{33636, 22, 1, 10, 0, 1, 22, 59, 16, 29, 20, 1}), decrypt_string.decrypt(new int[]{42540, 89, 75, 73, 66}));
            // The caller's totalPlayTime is stored as given, separately from the measured duration
            // sent with the event.
            extra.put(decrypt_string.decrypt(new int[]{9827, 13, 6, 23, 60, 20, 12, 17, 8, 60, 7, 22, 17, 2, 23, 10, 12, 13}), totalPlayTime);
            if (adModel != null && AdHelper.isUgenoEnabled(adModel)) {
                extra.putOpt(decrypt_string.decrypt(new int[]{63381, 251, 244, 225, 252, 227, 240, 202, 249, 229, 202, 225, 229, 249, 202, 252, 241}), adModel.getUgenoVersion());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Caps the measured time at ten minutes (10 * 60 * 1000 = 600000 ms).
        long duration = Math.min(totalPlayDuration, 10 * 60 * 1000);
        sendEventWithDuration(decrypt_string.decrypt(new int[]{45834, 102, 101, 107, 110, 85, 108, 99, 100, 99, 121, 98}), extra, duration);
    }
    public void reportProgress(int progress) {
        LogUtils.log(decrypt_string.decrypt(new int[]{44312, 86, 121, 108, 113, 110, 125, 84, 121, 118, 124, 113, 118, 127, 72, 121, 127, 125, 84, 119, 127}), decrypt_string.decrypt(new int[]{19893, 218, 219, 230, 193, 218, 197}));
        endTime = System.currentTimeMillis();
        // For example markStart at 2000 and this call at 9500 give 7500 ms; without markStart both
        // starts are 0 and the result is the epoch time, capped at 600000.
        long totalPlayDuration = endTime - Math.max(loadStartTime, this.playStartTime);
        JSONObject extra = new JSONObject();
        try {
            // Fixed value 2 is written for every progress event.
            extra.put(decrypt_string.decrypt(new int[]{64047, 67, 64, 78, 75, 112, 92, 91, 78, 91, 90, 92}), 2);
            extra.put(decrypt_string.decrypt(new int[]{9442, 143, 131, 154, 189, 145, 129, 144, 141, 142, 142, 189, 146, 135, 144, 129, 135, 140, 150}), eventCount.get());
            extra.put(decrypt_string.decrypt(new int[]{31265, 72, 82, 126, 82, 77, 72, 69, 68}), progress);
            extra.putOpt(decrypt_string.decrypt(new int[]{21731, 145, 134, 141, 135, 134, 145, 188, 151, 154, 147, 134}), decrypt_string.decrypt(new int[]{27816, 221, 207, 205, 198}));
            if (adModel != null && AdHelper.isUgenoEnabled(adModel)) {
                extra.putOpt(decrypt_string.decrypt(new int[]{30308, 10, 5, 16, 13, 18, 1, 59, 8, 20, 59, 16, 20, 8, 59, 13, 0}), adModel.getUgenoVersion());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long duration = Math.min(totalPlayDuration, 10 * 60 * 1000);
        sendEventWithDuration(decrypt_string.decrypt(new int[]{46177, 18, 21, 0, 24, 62, 17, 0, 6, 4}), extra, duration);
    }

    private void sendEvent(String eventName, JSONObject eventExtra) {
        // A duration of -1 fails the positive check in sendEventWithDuration, so no duration field
        // is written.
        sendEventWithDuration(eventName, eventExtra, -1);
    }

    private void sendEventWithDuration(String eventName, JSONObject eventExtra, long eventDuration) {
        // With reporting disabled nothing is logged or sent, including for events with a duration.
        if (!enabled){
            return;
        }
        // A null ad model or a null or empty event name drops the event silently.
        if (adModel != null && !TextUtils.isEmpty(eventName)) {

            JSONObject wrapExtra = null;
            if (eventExtra != null) {

                try {
                    // These two 1 or 0 flags are written into the caller's JSON object itself
                    // before it is wrapped.
                    eventExtra.put(decrypt_string.decrypt(new int[]{63273, 64, 90, 118, 89, 69, 72, 80, 72, 75, 69, 76}), AdPermissions.isGranted(adModel) ? 1 : 0);
                    eventExtra.put(decrypt_string.decrypt(new int[]{44989, 200, 206, 216, 222, 220, 222, 213, 216}), PlayableManager.getInstance().isPlayable(adModel) ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    wrapExtra = new JSONObject();
                    // The extra data is stored as a JSON string under one key rather than as a
                    // nested object.
                    wrapExtra.put(decrypt_string.decrypt(new int[]{11206, 167, 162, 153, 163, 190, 178, 180, 167, 153, 162, 167, 178, 167}), eventExtra.toString());
                    // Zero and negative durations are both left out, so an event measured at 0 ms
                    // carries no duration.
                    if (eventDuration > 0) {
                        wrapExtra.put(decrypt_string.decrypt(new int[]{60198, 66, 83, 84, 71, 82, 79, 73, 72}), eventDuration);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String log = decrypt_string.decrypt(new int[]{51464, 123, 109, 102, 108, 77, 126, 109, 102, 124, 50, 40}) +
                    adTag + decrypt_string.decrypt(new int[]{35881, 5, 9}) + eventName + decrypt_string.decrypt(new int[]{19337, 165, 169, 236, 241, 253, 180}) + wrapExtra;
            LogUtils.log(decrypt_string.decrypt(new int[]{48350, 144, 191, 170, 183, 168, 187, 146, 191, 176, 186, 183, 176, 185, 142, 191, 185, 187, 146, 177, 185}), log);
            // When eventExtra is null, wrapExtra stays null and is passed on that way.
            AdEventReporter.reportJson(adModel, adTag, eventName, wrapExtra);
        }
    }

    /**
     * Static accessors let the anonymous callback in reportDuration read this instance's ad model
     * and init time.
     */
    public static AdInfo getAdModel(AdPlayStats mStats) {
        return mStats.adModel;
    }

    public static long getInitTime(AdPlayStats mStats) {
        return mStats.initTime;
    }
}
