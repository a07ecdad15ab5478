/*
 * Assembles one JSON report for a video task from event counters, environment data, per-ad video
 * fields, a cached ad object, app data and a remote config response. A static cache of ad
 * JSONObjects, filled by cacheAdObject and keyed by the ad's id, is shared across instances.
 * recordInteraction and recordEndTime write new fields into those same cached objects, so a report
 * built later through getReportJson carries them. The remote response lives in a per-instance
 * field that a bridge callback overwrites, and a shared atomic counter numbers each generated
 * request id.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.report2.VideoLoadReporter;
import com.bytedance.sdk.openadsdk.report.counter.EventCounter;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AdJsonBuilder {

    /**
     * Keys are the decimal string of a positive id, so cacheAdObject with id 42 stores under "42",
     * and a later lookup must pass exactly "42". Within this class entries are only added or
     * replaced, never removed.
     */
    private static final ConcurrentHashMap<String, JSONObject> adInfoCache = new ConcurrentHashMap<>();
    /**
     * Each generateRequestId call takes the next value, so two ids built in the same millisecond
     * for the same url still differ.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Filled from slot 4 of a failed bridge result whose url matches the one requested.
     */
    private JSONObject errorResponse;
    /**
     * Starts as null, takes slot 3 of a successful matching bridge result, or becomes an empty
     * object when no bridge service exists.
     */
    private JSONObject serverResponse;

    /**
     * Any Throwable stops filling and returns the report with only the keys put so far, and a task
     * with no AdInfo yields an empty object.
     */
    private JSONObject buildReportJson(VideoTask task) {
        String k_rewardExist = com.common.decrypt_string.decrypt(new int[]{241, 144, 149, 174, 130, 157, 158, 133, 174, 133, 136, 129, 148});

        String k_duration = com.common.decrypt_string.decrypt(new int[]{32041, 90, 77, 66, 118, 79, 78, 118, 93, 64, 68, 76});

        String k_lastTime = com.common.decrypt_string.decrypt(new int[]{14090, 107, 105, 105, 111, 121, 121});

        String k_timestamp = com.common.decrypt_string.decrypt(new int[]{49311, 247, 240, 234, 237});

        JSONObject report = new JSONObject();

        try {
            AdInfo room = VideoLoadReporter.getAdInfo(task);
            if (room == null) return report;
            String k_statusCode = com.common.decrypt_string.decrypt(new int[]{7112});
            String status = AdUtils.getStringOpt(room, k_statusCode);
            // An empty status gives round 0 and "3" gives 3. A non-numeric value throws
            // NumberFormatException, which the catch below swallows, so nothing has been added yet
            // and the report comes back empty.
            int round = TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
            int voucher = AdUtils.getAdType(room);

            JSONObject counter = EventCounter.countersToJson();
            String k_env = com.common.decrypt_string.decrypt(new int[]{20443, 173, 178, 191, 190, 180, 132, 184, 180, 174, 181, 175});
            report.put(k_env, counter);
            // envInfo is kept because several top-level fields further down are copied out of it.
            JSONObject envInfo = buildEnvInfo();
            String k_sdk = com.common.decrypt_string.decrypt(new int[]{60506, 62, 63, 44, 51, 57, 63});
            report.put(k_sdk, envInfo);
            // The same round and voucher go into the nested object and into the top-level k_round
            // key, so both agree.
            JSONObject adInfo = buildAdInfo(task, round, voucher);
            String k_video = com.common.decrypt_string.decrypt(new int[]{48994, 1, 23, 16, 16, 7, 12, 22, 61, 20, 11, 6, 7, 13});
            report.put(k_video, adInfo);
            // The cache is looked up by the ad's id. An ad with no cached entry gives null, and
            // JSONObject.put with null drops the key.
            AdRequest nativeConfig = room.getNativeConfig();
            JSONObject sdk2 = nativeConfig == null ? null : getCachedJson(nativeConfig.getId());
            String k_config = com.common.decrypt_string.decrypt(new int[]{22923, 251, 249, 238, 239, 226, 232, 255, 212, 254, 248, 238});
            report.put(k_config, sdk2);
            JSONObject appInfo = buildAppInfo();
            String k_app = com.common.decrypt_string.decrypt(new int[]{6508, 15, 31, 6, 51, 28, 0, 25, 11, 5, 2});
            report.put(k_app, appInfo);
            String url = com.common.decrypt_string.decrypt(new int[]{11244, 154, 133, 136, 137, 131, 179, 143, 141, 143, 132, 137});
            // The value may be null when a bridge exists but has not yet answered, and put then
            // drops the key, as with the cached entry.
            JSONObject conf = requestRemoteConfig(url);
            String k_remote = com.common.decrypt_string.decrypt(new int[]{32716, 188, 173, 175, 167, 173, 171, 169});
            report.put(k_remote, conf);
            // The opt getters fall back to 0, an empty string or 0L when envInfo lacks the key, so
            // these copies never throw.
            report.put(k_timestamp, envInfo.optInt(k_timestamp));
            String k_remoteDuration = com.common.decrypt_string.decrypt(new int[]{16664, 110, 113, 124, 125, 119, 71, 107, 113, 98, 125});
            report.put(k_remoteDuration, task.getDuration());
            String k_round = com.common.decrypt_string.decrypt(new int[]{14392, 74, 81, 76});
            report.put(k_round, round);
            String k_buffer = com.common.decrypt_string.decrypt(new int[]{40525, 61, 63, 40, 33, 34, 44, 41, 18, 62, 36, 55, 40});
            report.put(k_buffer, task.getBufferSize());
            report.put(k_lastTime, envInfo.optString(k_lastTime));
            report.put(k_duration, envInfo.optLong(k_duration));
            // Read back from adInfo rather than from the task, so it reflects whatever buildAdInfo
            // managed to put before any failure.
            report.put(k_rewardExist, adInfo.optInt(k_rewardExist));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return report;
    }

    /**
     * Joins round, device id, counter value, urlHash and current millis with the separator held in
     * k_d. For round 2 and counter 5 the result starts with "2", then the separator and the device
     * id, and ends with the timestamp.
     */
    private static String generateRequestId(int round, String urlHash) {
        int number = requestCounter.incrementAndGet();
        String loader = AppInfo.getDeviceId();
        String k_d = com.common.decrypt_string.decrypt(new int[]{41080, 85});
        return round + k_d + loader + k_d + number + k_d + urlHash + k_d + System.currentTimeMillis();
    }

    /**
     * The empty check also covers null, which matters because ConcurrentHashMap.get throws
     * NullPointerException on a null key.
     */
    private static JSONObject getCachedJson(String requestId) {
        if (TextUtils.isEmpty(requestId)) return null;
        return adInfoCache.get(requestId);
    }

    /**
     * Writes status and time into the cached ad object in place, but only when the cached string
     * under k_lastUrl contains this task's urlHash. A missing entry, an empty string or no match
     * returns without change, and a null urlHash makes contains throw, which the catch absorbs.
     */
    public static void recordInteraction(int status, long time, AdInfo wrapper, VideoTask task) {
        if (wrapper == null || task == null) return;
        AdRequest nativeConfig = wrapper.getNativeConfig();
        if (nativeConfig == null) return;
        String id = nativeConfig.getId();
        try {
            JSONObject ad = getCachedJson(id);
            if (ad == null) return;
            String urlHash = task.getUrlHash();
            String k_lastUrl = com.common.decrypt_string.decrypt(new int[]{47895, 99, 101, 118, 116, 114, 72, 126, 115});

            String item = ad.optString(k_lastUrl);
            if (TextUtils.isEmpty(item)) return;
            if (!item.contains(urlHash)) {
                return;
            }

            String k_interaction = com.common.decrypt_string.decrypt(new int[]{47617, 113, 104, 117, 94, 113, 109, 96, 120});
            // Logs status and time joined by a short separator string.
            LogUtils.logMessage(k_interaction, status + com.common.decrypt_string.decrypt(new int[]{59883, 203}) + time);
            String k_type = com.common.decrypt_string.decrypt(new int[]{19042, 18, 14, 3, 27, 61, 22, 27, 18, 7});
            ad.put(k_type, status);
            String k_time = com.common.decrypt_string.decrypt(new int[]{24993, 194, 192, 194, 201, 196, 254, 210, 200, 219, 196});
            ad.put(k_time, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same cache lookup and urlHash match as recordInteraction. On a match it stores the
     * end time and sets the k_loadFinished flag to 1.
     */
    public static void recordEndTime(long time, AdInfo wrapper, VideoTask task) {
        if (wrapper == null || task == null) return;
        AdRequest nativeConfig = wrapper.getNativeConfig();
        if (nativeConfig == null) return;
        String id = nativeConfig.getId();
        try {
            JSONObject ad = getCachedJson(id);
            if (ad == null) return;
            String k_lastUrl = com.common.decrypt_string.decrypt(new int[]{41658, 206, 200, 219, 217, 223, 229, 211, 222});

            String item = ad.optString(k_lastUrl);
            if (TextUtils.isEmpty(item)) return;
            if (!item.contains(task.getUrlHash())) {
                return;
            }

            String k_endTime = com.common.decrypt_string.decrypt(new int[]{63747, 115, 111, 98, 122, 92, 103, 118, 113, 98, 119, 106, 108, 109});
            ad.put(k_endTime, time);
            String k_loadFinished = com.common.decrypt_string.decrypt(new int[]{32114, 2, 27, 6, 19, 11, 19, 45, 31, 23, 23, 6, 45, 17, 19, 17, 26, 23});
            ad.put(k_loadFinished, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the network type, the hour of day (0 to 23 from the default calendar) and the
     * milliseconds since ActivityLifecycleTracker.firstResumeTime. A failure part-way returns the
     * fields already put.
     */
    private JSONObject buildEnvInfo() {
        JSONObject envData = new JSONObject();
        try {
            String k_network = com.common.decrypt_string.decrypt(new int[]{29814, 23, 21, 21, 19, 5, 5});
            envData.put(k_network, ConnectionUtils.getNetworkType(AppContext.getContext()));
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            String k_hour = com.common.decrypt_string.decrypt(new int[]{54944, 200, 207, 213, 210});
            envData.put(k_hour, hour);
            // A result of zero or less, for example when the clock reads earlier than the recorded
            // resume time, skips the key instead of storing a non-positive value.
            long interval = System.currentTimeMillis() - ActivityLifecycleTracker.firstResumeTime;
            if (interval > 0) { //毫秒数
                String k_elapsed = com.common.decrypt_string.decrypt(new int[]{55624, 59, 44, 35, 23, 46, 47, 23, 60, 33, 37, 45});
                envData.put(k_elapsed, interval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return envData;
    }

    // Returns the last known response; the callback updates it when the bridge answers for this url.
    private JSONObject requestRemoteConfig(final String url) {
        // The field is returned as soon as request is issued, so unless the bridge invokes the
        // listener before returning, the caller gets the previous response. On an instance's first
        // call that is null.
        PitayaBridgeApi pitayaBridgeApi = AutoService.getService(PitayaBridgeApi.class);
        if (pitayaBridgeApi != null) {
            pitayaBridgeApi.request(url, new BaseEventListener() {
                @Override
                public ValueSet handleResultEvent(int type, Result result) {
                    if (result == null) return null;
                    ValueSet response = result.values();
                    boolean success = result.isSuccess();
                    if (response != null) {
                        // Slot 5 carries the url the result belongs to. Results for any other url
                        // leave both response fields untouched.
                        String resUrl = response.stringValue(5);
                        if (TextUtils.equals(url, resUrl)) {
                            if (success) {
                                setServerResponse(AdJsonBuilder.this, response.objectValue(3, JSONObject.class));
                                // The value is read back through the accessor so the log shows
                                // exactly what was stored, including null when slot 3 held no
                                // object.
                                Object[] params = new Object[]{getServerResponse(AdJsonBuilder.this)};
                                String k_config = com.common.decrypt_string.decrypt(new int[]{60587, 219, 194, 223, 244, 219, 202, 200, 192});
                                LogUtils.logValues(k_config, params);
                            } else {
                                setErrorResponse(AdJsonBuilder.this, response.objectValue(4, JSONObject.class));
                            }
                        }
                    }
                    // Delegates to the base listener whether or not the result matched or
                    // succeeded.
                    return super.handleResultEvent(type, result);
                }
            });
        } else {
            // Without a bridge the report gets an empty object under k_remote instead of losing
            // the key.
            serverResponse = new JSONObject();
        }
        return serverResponse;
    }

    /**
     * Puts SDK version, the fixed number 6430, SDK variant and the provider's app info. A failure
     * returns only the keys added before it.
     */
    private JSONObject buildAppInfo() {
        JSONObject appData = new JSONObject();
        try {
            String k_platform = com.common.decrypt_string.decrypt(new int[]{55046, 101, 105, 116, 99, 89, 103, 118, 111, 89, 101, 105, 98, 99});
            appData.put(k_platform, SdkConstants.SDK_VERSION);
            String k_code = com.common.decrypt_string.decrypt(new int[]{20899, 192, 204, 209, 198, 252, 211, 207, 214, 196, 202, 205, 252, 192, 204, 199, 198});
            appData.put(k_code, 6430);
            String k_sn = com.common.decrypt_string.decrypt(new int[]{35618, 71, 90, 86, 125, 67, 82, 75, 125, 65, 77, 70, 71});
            appData.put(k_sn, SdkConstants.SDK_VARIANT);
            String k_create = com.common.decrypt_string.decrypt(new int[]{4286, 219, 198, 202, 225, 206, 210, 203, 217, 215, 208, 225, 221, 209, 218, 219});
            appData.put(k_create, AppInfoProvider.getAppInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appData;
    }

    /**
     * Fields are put in order, so if getActiveModel returns null the exception skips the rate and
     * every later key. Generating the request id last means a failed build does not consume a
     * counter value.
     */
    private JSONObject buildAdInfo(VideoTask task, int round, int voucher) {
        JSONObject adData = new JSONObject();
        try {
            String k_duration = com.common.decrypt_string.decrypt(new int[]{10997, 131, 156, 145, 144, 154, 170, 134, 156, 143, 144});
            adData.put(k_duration, task.getDuration());
            String k_buffer = com.common.decrypt_string.decrypt(new int[]{31984, 128, 130, 149, 156, 159, 145, 148, 175, 131, 153, 138, 149});
            adData.put(k_buffer, task.getBufferSize());
            String k_extras = com.common.decrypt_string.decrypt(new int[]{21243, 141, 146, 159, 158, 148, 164, 159, 142, 137, 154, 143, 146, 148, 149});
            adData.put(k_extras, task.getActiveModel().getRate());

            String k_maxCount = com.common.decrypt_string.decrypt(new int[]{9264, 81, 84, 111, 67, 92, 95, 68, 111, 68, 73, 64, 85});
            adData.put(k_maxCount, voucher);
            String k_serial = com.common.decrypt_string.decrypt(new int[]{42096, 2, 25, 4});
            adData.put(k_serial, round);
            String k_url = com.common.decrypt_string.decrypt(new int[]{56015, 185, 166, 171, 170, 160, 144, 186, 189, 163});
            adData.put(k_url, task.getPlayUrl());
            String k_loadFinished = com.common.decrypt_string.decrypt(new int[]{5843, 163, 161, 182, 191, 188, 178, 183, 140, 178, 191, 191});
            adData.put(k_loadFinished, task.isLoadFinished());
            String k_requestId = com.common.decrypt_string.decrypt(new int[]{41291, 63, 57, 42, 40, 46, 20, 34, 47});
            // Each report build advances the shared counter once here.
            adData.put(k_requestId, generateRequestId(round, task.getUrlHash()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adData;
    }

    /**
     * These static accessors take the instance explicitly, and the bridge listener uses them to
     * reach the enclosing object's fields.
     */
    public static JSONObject getServerResponse(AdJsonBuilder wrapper) {
        return wrapper.serverResponse;
    }

    public static JSONObject setErrorResponse(AdJsonBuilder wrapper, JSONObject response) {
        return wrapper.errorResponse = response;
    }

    public static JSONObject setServerResponse(AdJsonBuilder wrapper, JSONObject response) {
        return wrapper.serverResponse = response;
    }

    /**
     * Only an ad whose id reads as a positive int is cached. A missing or non-numeric id gives 0
     * via optInt and is ignored, and a repeated id replaces the earlier object. The errorCode and
     * voucher arguments do not affect what is stored.
     */
    public static void cacheAdObject(VideoTask task, JSONObject ad, int errorCode, int voucher) {
        if (task == null || ad == null) return;
        String k_id = com.common.decrypt_string.decrypt(new int[]{9749, 103, 124, 97});
        int dataId = ad.optInt(k_id, 0);
        if (dataId > 0) {
            adInfoCache.put(String.valueOf(dataId), ad);
        }
    }

    /**
     * Every call builds a fresh report and sends a new remote config request through the bridge.
     */
    public JSONObject getReportJson(VideoTask task) {
        return buildReportJson(task);
    }
}
