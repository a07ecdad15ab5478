/*
 * Builds analytics events for ads and hands them to EventReport.Builder. Nearly every public
 * method wraps its arguments in an EventCallback and passes it to sendEvent. The callback's fill
 * adds fields to the event JSON. sendEvent supplies the builder with the ad key, the raw ad JSON,
 * a slot and an event name. The show path (reportAdShowEvent) and the generic path (reportAdEvent)
 * also send tracking-URL reports, feed EventTracker or AdReportUtils, and trigger flushes and
 * status reports. The static reportCount is the only state the class keeps itself, and the show
 * path both increments and reads it.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.store.ReportListener;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.model.filter.FilterNode;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdDisplayTracker;
import com.bytedance.sdk.openadsdk.core.EventDispatcher;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeGroup;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeOption;
import com.bytedance.sdk.openadsdk.core.cache.ReportInfoCollector;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.prefetch.PrefetchManager;
import com.bytedance.sdk.openadsdk.core.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressUtils;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdRecord;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.core.report.ReportConstants;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.bytedance.sdk.openadsdk.monitor.ErrorReporter;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. A fill callback runs whenever the builder invokes it. Values read inside
 * fill, such as reportCount, the foreground flag or the prefetch state, reflect that moment.
 * Values computed before sendEvent, such as elapsed seconds or the signature, are fixed when the
 * reporting method is called.
 */
public class AdEventReporter {
    // Number of times reportAdShowEvent has run in this process.
    public static int reportCount;

    /**
     * A pass-through to sendEventMap, like reportB, reportMr, reportQ, reportUt, reportWithMap and
     * reportWithMapParams. These methods differ only in name; each sends the map, when it is
     * non-null, as one JSON string.
     */
    public static void reportAv(AdInfo ad, String s, String s1, Map<String,Object> map) {
        sendEventMap(ad, s, s1, map);
    }

    public static void reportB(AdInfo ad, String s, String s1, Map<String,Object> map) {
        sendEventMap(ad, s, s1, map);
    }

    /**
     * Adds the slot id from the ad's native request config, but only when the SDK is enabled, the
     * config exists and the id is non-empty. Otherwise extras is left untouched. The show and
     * generic event paths both reach this method through putSlotInfo. putOpt can throw
     * JSONException, which propagates to the caller's fill.
     */
    private static void putSlotId(AdInfo ad, String tag, JSONObject extras) throws JSONException {
        if (!SdkConstants.isSdkEnabled()) {
            return;
        }
        AdRequest config = ad.getNativeConfig();
        if (config != null) {
            String id = config.getSlotId();
            if (!TextUtils.isEmpty(id)) {
                extras.putOpt(decrypt_string.decrypt(new int[]{41545, 36, 44, 45, 32, 40, 22, 44, 49, 61, 59, 40}), id);
            }
        }
    }

    public static void reportMr(AdInfo ad, String s, String s1, Map<String,Object> map) {
        sendEventMap(ad, s, s1, map);
    }

    /**
     * Sends a fixed event name with value and the extras entries together in one params object.
     * The extras entries are copied after value, so an entry using the same key as value replaces
     * it. A null extras map sends value alone.
     */
    public static void reportWithExtras(AdInfo ad, String tag, String value, Map<String,Object> extras) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject params = new JSONObject();
                        params.put(decrypt_string.decrypt(new int[]{39117, 191, 168, 171, 168, 191}), value);
                        if (extras != null) {
                            for (Map.Entry<String, Object> stringObjectEntry : extras.entrySet()) {
                                params.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                            }
                        }
                        // The combined params go into the event as text, not as a nested
                        // JSONObject, as in most methods here.
                        String paramsStr = params.toString();
                        jsonObject.put(decrypt_string.decrypt(new int[]{28710, 71, 66, 121, 67, 94, 82, 84, 71, 121, 66, 71, 82, 71}), paramsStr);
                    }
                };
        sendEvent(ad, tag, decrypt_string.decrypt(new int[]{54429, 254, 241, 244, 254, 246, 194, 242, 237, 248, 243}), eventCallback);
    }

    /**
     * The public entry point to putSlotConfigFlag. reportAdEvent calls it so that one specific
     * label gets the slot-config flag.
     */
    public static void putAdTypeFlag(AdInfo ad,JSONObject extras, String tag){
        putSlotConfigFlag(ad, extras, tag);
    }

    public static void reportQ(AdInfo ad, String s, String s1, Map<String,Object> map) {
        sendEventMap(ad, s, s1, map);
    }

    /**
     * Adds the ad record type (when a record exists), the ROM info and the config-enabled flag
     * before delegating to sendEventMap. A null map is replaced with a new HashMap. A non-null map
     * is modified in place, so the caller sees the added entries after the call.
     */
    public static void reportWithUserInfo(AdInfo ad, String s, String s1, Map<String,Object> map) {
        AdRecord adRecord = ad.getAdRecord();
        if (map == null) {
            map = new HashMap<>();
        }
        if (adRecord != null) {
            Integer adType = adRecord.getType();
            map.put(decrypt_string.decrypt(new int[]{52424, 191, 171, 151, 188, 177, 184, 173}), adType);
        }
        String romInfo = RomUtils.getRomInfo();
        map.put(decrypt_string.decrypt(new int[]{62950, 148, 137, 139, 185, 136, 131, 145, 185, 144, 131, 148, 149, 143, 137, 136}), romInfo);
        Boolean isEnabled = AdConfigManager.getInstance().isEnabled();
        map.put(decrypt_string.decrypt(new int[]{50723, 74, 80, 124, 65, 66, 64, 72, 68, 81, 76, 86, 77, 71}), isEnabled);
        sendEventMap(ad, s, s1, map);
    }

    public static void reportUt(AdInfo ad, String s, String s1, Map<String,Object> map) {
        sendEventMap(ad, s, s1, map);
    }

    /**
     * A public alias for putSlotId. It keeps the JSONException signature so that fill methods can
     * call it directly.
     */
    public static void putSlotInfo(AdInfo ad, String tag, JSONObject extras) throws JSONException {
        putSlotId(ad, tag, extras);
    }

    /**
     * Writes value at the top level of the event. It also writes the text of an empty params
     * object, {}, so the params field is present even though nothing is in it. reportTimeEvent has
     * the same shape but uses another fixed event name.
     */
    public static void reportLongValue(AdInfo adInfo, String label, long value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        // value is a long on the event itself; it is not placed inside the params
                        // string.
                        jsonObject.put(decrypt_string.decrypt(new int[]{61, 89, 72, 79, 92, 73, 84, 82, 83}), value);
                        JSONObject props = new JSONObject();
                        String propsString = props.toString();
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{46129, 80, 85, 110, 84, 73, 69, 67, 80, 110, 85, 80, 69, 80}), propsString);
                    }
                };
        sendEvent(adInfo, label, decrypt_string.decrypt(new int[]{26962, 62, 59, 36, 55, 13, 34, 62, 51, 43, 13, 33, 39, 49, 49, 55, 33, 33}), eventCallback);
    }

    /**
     * The central dispatch used by most methods here. A null adInfo drops the event silently. The
     * builder receives the ad key as tag, the raw ad JSON as category, the tag argument as slot
     * and eventName as request id. Several callers pass a null callback, which sends an event that
     * this class adds no fields to.
     */
    public static void sendEvent(AdInfo adInfo, String tag, String eventName, EventCallback callback) {
        if (adInfo == null) {
            return;
        }
        (new EventReport.Builder()).setTag(adInfo.getAdKey()).setCategory(adInfo.getRawJsonString()).setSlot(tag).setRequestId(eventName).send(callback);
    }

    /**
     * Identical in structure to reportLongValue. The only difference is the fixed event name the
     * builder receives as request id.
     */
    public static void reportTimeEvent(AdInfo adInfo, String label, long value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        jsonObject.put(decrypt_string.decrypt(new int[]{32973, 169, 184, 191, 172, 185, 164, 162, 163}), value);
                        JSONObject props = new JSONObject();
                        String propsString = props.toString();
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{22088, 41, 44, 23, 45, 48, 60, 58, 41, 23, 44, 41, 60, 41}), propsString);
                    }
                };
        sendEvent(adInfo, label, decrypt_string.decrypt(new int[]{61858, 208, 199, 204, 198, 199, 208, 253, 206, 203, 212, 199, 253, 210, 203, 193, 214, 215, 208, 199, 253, 209, 215, 193, 193, 199, 209, 209}), eventCallback);
    }

    /**
     * The show report. It sends an enriched show event, then sends image-URL reports, a token
     * report on every fifth show, tracker events, flushes and a status report. If shouldSkip
     * matches, it returns before counting anything. A null ad also returns early, because
     * shouldSkip is false for a null ad and the next check catches it.
     */
    public static void reportAdShowEvent(AdInfo adInfo, String tag, Map<String,Object> eventparams, Double overrideValue) {
        if (shouldSkip(tag,adInfo)) {
            return;
        }
        if (adInfo == null) {
            return;
        }
        EventDispatcher.touch();
        // Whole seconds since the ad's score value, using integer division on the current time.
        // For example, 4,999,999 ms becomes 4999 s, and with a score of 4990 the result is 9.0. A
        // negative difference is clamped to 0 later inside fill.
        float elapsedSeconds = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getScoreFromAd(adInfo)).floatValue();
        // The signature is computed once at call time. A null result makes fill skip
        // appendDeviceInfo.
        String signature = DeviceInfoReporter.signPayload(tag, DeviceInfoUtils.getLastUpdateTime(), AdUtils.getAdCategory(adInfo), ProcessUtils.isMainProcess());
        // The count is incremented before sending, so the first show reports 1. The same counter
        // also drives the every-fifth token report and the reportStatus call further down.
        reportCount++;

        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        // The key for the number parsed from the ad's source string, which is
                        // written near the end of this fill.
                        String valueKey = decrypt_string.decrypt(new int[]{40382, 202, 202, 218, 205, 206, 225, 206, 204, 215, 221, 219});
                        JSONObject params = new JSONObject();
                        // The base report info is built for the ad type that NativeExpressUtils
                        // derives from the tag. It is stored as text.
                        String baseparams = ReportInfoCollector.buildReportInfo(AppContext.getContext(), NativeExpressUtils.getAdType(tag)).toString();
                        params.put(decrypt_string.decrypt(new int[]{50107, 223, 222, 205, 210, 216, 222}), baseparams);
                        int readyFlag = adInfo.isReadyFlag() ? 1 : 0;
                        params.put(decrypt_string.decrypt(new int[]{37838, 167, 189, 145, 173, 175, 173, 166, 171}), readyFlag);
                        int lastIndex = adInfo.getLastIndex();
                        params.put(decrypt_string.decrypt(new int[]{61900, 175, 173, 175, 164, 169, 147, 184, 181, 188, 169}), lastIndex);
                        // When the key is missing, a default of 0 is written into the caller's map
                        // itself, so the map keeps that entry after the call.
                        if (eventparams != null) {
                            if (!(eventparams.containsKey(decrypt_string.decrypt(new int[]{50233, 74, 81, 86, 78, 102, 74, 92, 87, 93, 102, 77, 64, 73, 92})))) {
                                eventparams.put(decrypt_string.decrypt(new int[]{50233, 74, 81, 86, 78, 102, 74, 92, 87, 93, 102, 77, 64, 73, 92}), 0);
                            }
                            // Caller entries are copied after the first three fixed fields, so a
                            // caller key with the same name replaces them. The fields added below
                            // overwrite any caller key they share a name with.
                            for (Map.Entry<String, Object> entry : eventparams.entrySet()) {
                                params.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Milliseconds since MainHandlerProvider.startElapsed, measured on the
                        // monotonic elapsedRealtime clock, so wall-clock changes don't shift the
                        // value.
                        long totalTime = SystemClock.elapsedRealtime() - MainHandlerProvider.startElapsed;
                        params.put(decrypt_string.decrypt(new int[]{3493, 214, 209, 196, 215, 209, 151, 215, 192, 212, 250, 209, 204, 200, 192}), totalTime);
                        // 1 when foregroundFlag is false and 0 when it is true. The flag is read
                        // at the moment fill runs.
                        int notForeground = !MainHandlerProvider.foregroundFlag.get() ? 1 : 0;
                        params.put(decrypt_string.decrypt(new int[]{24643, 48, 55, 34, 49, 55, 28, 55, 58, 51, 38}), notForeground);
                        // Reads reportCount when fill runs, not a copy taken at the increment
                        // above.
                        params.put(decrypt_string.decrypt(new int[]{51564, 31, 4, 3, 27, 51, 15, 3, 25, 2, 24}), reportCount);
                        String appId = AdConfigManager.getInstance().getAppId();
                        params.put(decrypt_string.decrypt(new int[]{15564, 175, 173, 162, 147, 185, 191, 169, 147, 191, 169, 162, 191, 163, 190}), appId);
                        String appName = AdConfigManager.getInstance().getAppName();
                        params.put(decrypt_string.decrypt(new int[]{43452, 213, 207, 227, 207, 212, 221, 215, 217, 227, 221, 216, 207}), appName);
                        int prefetchState = PrefetchManager.getInstance().resolveState();
                        params.put(decrypt_string.decrypt(new int[]{14517, 209, 220, 199, 208, 214, 193, 220, 218, 219}), prefetchState);
                        putSlotInfo(adInfo, tag, params);
                        if (signature != null) {
                            ScreenUtils.appendDeviceInfo(params, signature);
                        }
                        int pendingCount = EventTracker.getInstance().getPendingCount();
                        params.put(decrypt_string.decrypt(new int[]{37755, 23, 18, 13, 30, 36, 8, 31, 16, 36, 8, 15, 26, 15, 14, 8}), pendingCount);
                        // A side effect that happens each time fill builds this payload, not once
                        // per call to reportAdShowEvent.
                        StatsReporter.recordStats(adInfo);
                        String paramsStr = params.toString();
                        jsonObject.put(decrypt_string.decrypt(new int[]{44249, 184, 189, 134, 188, 161, 173, 171, 184, 134, 189, 184, 173, 184}), paramsStr);
                        // A negative elapsed value, where the score is ahead of the current time,
                        // is reported as 0.0.
                        float clamped = elapsedSeconds > 0 ? elapsedSeconds : 0.0F;
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{36308, 167, 188, 187, 163, 139, 160, 189, 185, 177}), clamped);
                        String sourceStr = adInfo.getSource();
                        // An empty source skips parsing and goes straight to fillPrice.
                        if (!TextUtils.isEmpty(sourceStr)) {
                            try {
                                double parsed = Double.parseDouble(sourceStr);
                                // A source of zero or less writes 0 and returns from fill, so
                                // fillPrice never runs for it.
                                if (parsed <= 0) {
                                    jsonObject.put(valueKey, 0);
                                    return;
                                }
                                // Older SDK versions expect the value scaled by 100000.
                                if (SdkConstants.sdkVersion < 4400) {
                                    parsed = parsed * 100000;
                                }
                                // For example, a source of "0.5" is written as 50000.0 when
                                // sdkVersion is 4300. With 4400 or higher it stays 0.5.
                                jsonObject.put(valueKey, parsed);
                            } catch (Throwable throwable) {
                                // An unparseable source such as "abc" writes 0. Unlike the
                                // non-positive case, execution continues to fillPrice.
                                jsonObject.put(valueKey, 0);
                                throwable.printStackTrace();
                            }
                        }
                        fillPrice(adInfo, overrideValue, jsonObject);
                    }

                    // Writes a value to targetKey only when the ad's extra data maps lookupKey to
                    // something whose string form parses to the integer 2. After that, a non-null
                    // overrideValue is used. Without one, the ad must report isNotFirst, and the
                    // fallbackKey entry, parsed as a double, is used instead. Every failure (a
                    // null map, a missing or non-numeric entry, a thrown error) returns quietly
                    // with nothing written.
                    public void fillPrice(AdInfo adInfo, Double overrideValue, JSONObject jsonObject) {
                        Map<String, Object> extraData;
                        try {
                            extraData = adInfo.getExtraData();
                            if (extraData == null) {
                                return;
                            }
                        } catch (Throwable throwable) {
                            return;
                        }
                        String lookupKey = decrypt_string.decrypt(new int[]{45312, 115, 100, 107, 95, 98, 105, 100, 100, 105, 110, 103, 95, 116, 121, 112, 101});
                        try {
                            Object rawValue = extraData.get(lookupKey);
                            if (rawValue == null) {
                                return;
                            }
                            // parseInt works on the string form, so "2" matches but "2.0" throws
                            // and returns.
                            if (Integer.parseInt(rawValue.toString()) != 2) {
                                return;
                            }
                        } catch (Throwable ignore) {
                            return;
                        }
                        String targetKey = decrypt_string.decrypt(new int[]{31998, 138, 138, 154, 141, 142, 161, 142, 140, 151, 157, 155});
                        try {
                            // An explicit override skips both the isNotFirst check and the
                            // fallback lookup.
                            if (overrideValue != null) {
                                jsonObject.put(targetKey, overrideValue);
                                return;
                            } else if (!adInfo.isNotFirst()) {
                                return;
                            }
                        } catch (Throwable ignore) {
                            return;
                        }
                        String fallbackKey = decrypt_string.decrypt(new int[]{26945, 49, 51, 40, 34, 36});
                        try {
                            // A missing fallback entry writes nothing. A non-numeric one is
                            // swallowed by the empty catch.
                            Object o = extraData.get(fallbackKey);
                            if (o != null) {
                                jsonObject.put(targetKey, Double.parseDouble(o.toString()));
                            }
                        } catch (Throwable t) {
                        }
                    }
                };

        // The show event is dispatched first. The URL reports, tracker calls and flushes below run
        // in this method, independent of when the builder calls fill.
        sendEvent(adInfo, tag, decrypt_string.decrypt(new int[]{7747, 48, 43, 44, 52}), eventCallback);
        String logAppId = AppInfo.getAppId();
        // Image-URL reports go out only when an app id is configured. The header map carries the
        // ad's fixed key, ad key, raw id and extra string.
        if (!TextUtils.isEmpty(logAppId)) {
            List<String> arrayList = adInfo.getImageUrls();
            Map<String, String> reportHeaders = new HashMap<>();
            String fixedKey = adInfo.getFixedKey();
            reportHeaders.put(decrypt_string.decrypt(new int[]{21177, 216, 208, 221}), fixedKey);
            String adUniqueKey = adInfo.getAdKey();
            reportHeaders.put(decrypt_string.decrypt(new int[]{23783, 132, 142, 131}), adUniqueKey);
            String adLogId = adInfo.getRawId();
            reportHeaders.put(decrypt_string.decrypt(new int[]{848, 34, 53, 33, 15, 57, 52}), adLogId);
            String extraPayload = AdUtils.getExtraString(adInfo);
            reportHeaders.put(decrypt_string.decrypt(new int[]{61058, 225, 247, 241, 246, 237, 239, 231, 240, 221, 235, 230}), extraPayload);
            ReportConstants.sendReport(logAppId, arrayList, true, reportHeaders);
        }

        // Runs on every fifth show (reportCount 5, 10, 15 and so on). It sends a fixed prefix
        // joined to the current time in milliseconds, and only when a TokenManager instance
        // already exists.
        if (reportCount % 5 == 0 && TokenManager.peekInstance() != null) {
            TokenManager.peekInstance().reportData(decrypt_string.decrypt(new int[]{55891, 18, 55, 0, 59, 60, 36}) + System.currentTimeMillis());
        }
        // A show that EventTracker accepts is reported there. Otherwise AdReportUtils reports it
        // only if the ad is reportable. At most one of the two receives the event, with a value of
        // 0.
        boolean tracked = EventTracker.getInstance().shouldTrack(adInfo);
        String eventKey = decrypt_string.decrypt(new int[]{35242, 222, 197, 200, 217, 206, 193, 245, 198, 195, 220, 207, 217, 206, 193, 245, 198, 195, 220, 207, 245, 217, 194, 197, 221});
        if (tracked) {
            EventTracker.getInstance().reportEvent(eventKey, adInfo, 0L);
        } else if (AdReportUtils.isReportable(adInfo)) {
            AdReportUtils.reportEvent(eventKey, adInfo, 0L);
        }
        AdUtils.scheduleInit();
        ErrorReporter.reset();

        if (adInfo != null) {
            EventTracker.getInstance().flush();
        }
        AdConfigManager.getInstance().getReporter().flush();

        // Passes the updated show count with mode 1. reportAdEvent passes a fixed 1 with mode 2
        // instead.
        DeviceInfoReporter.reportStatus(reportCount, 1);
        // Marks the ad's page title as shown after all reporting for this show is done.
        AdDisplayTracker.getInstance().markShown(adInfo.getPageTitle());

    }

    public static void reportWithMap(AdInfo adInfo, String tag, String eventName, Map<String,Object> extras) {
        sendEventMap(adInfo, tag, eventName, extras);
    }

    /**
     * Puts value at the top level and extras as text. Only the ad is checked for null here, so
     * extras must be non-null, because fill calls toString on it. reportWithTimeJson checks both.
     */
    public static void reportWithTime(AdInfo ad, String tag, String eventName, long value, JSONObject extras) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, eventName, new EventCallback() {
            @Override
            public void fill(JSONObject jsonObject) throws JSONException {
                jsonObject.put(decrypt_string.decrypt(new int[]{12500, 176, 161, 166, 181, 160, 189, 187, 186}), value);
                String extraStr = extras.toString();
                jsonObject.put(decrypt_string.decrypt(new int[]{20911, 206, 203, 240, 202, 215, 219, 221, 206, 240, 203, 206, 219, 206}), extraStr);
            }
        });
    }

    /**
     * With no ad record, the object stays null and the event is sent with no params field. With a
     * record, only the record type is added. If that put fails, the object is still sent as it
     * stands.
     */
    public static void reportWithTypeId(AdInfo ad, String s, String s1) {
        AdRecord adRecord = ad.getAdRecord();
        JSONObject jsonObject = null;
        if (adRecord != null) {
            try {
                jsonObject = new JSONObject();
            } catch (Throwable throwable) {
                sendEventJsonObject(ad, s, s1, jsonObject);
                return;
            }
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{54964, 195, 215, 235, 192, 205, 196, 209}), adRecord.getType());
            } catch (Throwable ignored) {
            }
        }
        sendEventJsonObject(ad, s, s1, jsonObject);
    }

    /**
     * Like sendEvent, but also attaches extras to the builder, so the event carries both the
     * extras and whatever the listener's fill adds.
     */
    public static void sendEventWithListener(AdInfo adInfo, String tag, String eventName, JSONObject extras, EventCallback listener) {
        if (adInfo == null) {
            return;
        }
        (new EventReport.Builder()).setTag(adInfo.getAdKey()).setCategory(adInfo.getRawJsonString()).setSlot(tag).setRequestId(eventName).setExtras(extras).send(listener);
    }

    /**
     * Same as sendEventWithListener without a callback. Only the builder fields and the extras are
     * sent.
     */
    public static void sendEventJson(AdInfo adInfo, String tag, String eventName, JSONObject extras) {
        if (adInfo == null) {
            return;
        }
        (new EventReport.Builder()).setTag(adInfo.getAdKey()).setCategory(adInfo.getRawJsonString()).setSlot(tag).setRequestId(eventName).setExtras(extras).send((EventCallback) null);
    }

    /**
     * A null jsonObject sends the event with no params field. Otherwise its text is stored as a
     * string.
     */
    public static void sendEventJsonObject(AdInfo ad, String tag, String eventName, JSONObject jsonObject) {
        sendEvent(ad, tag, eventName, new EventCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (null!= jsonObject) {
                    json.put(decrypt_string.decrypt(new int[]{50678, 151, 146, 169, 147, 142, 130, 132, 151, 169, 146, 151, 130, 151}), jsonObject.toString());
                }
            }
        });
    }

    /**
     * Copies params into a new JSONObject and stores its text. Null params add nothing. On
     * Android, JSONObject.put with a null value removes the key, so map entries with null values
     * never appear. A null key makes put throw JSONException out of fill.
     */
    public static void sendEventMap(AdInfo adInfo, String tag, String eventName, Map<String,Object> params) {
        sendEvent(adInfo, tag, eventName, new EventCallback() {
            @Override
            public void fill(JSONObject jsonObject) throws JSONException {
                if (params != null) {
                    JSONObject tempJsonObject = new JSONObject();
                    for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                        tempJsonObject.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                    }
                    String paramsStr = tempJsonObject.toString();
                    jsonObject.put(decrypt_string.decrypt(new int[]{56606, 127, 122, 65, 123, 102, 106, 108, 127, 65, 122, 127, 106, 127}), paramsStr);
                }
            }
        });
    }

    /**
     * Runs reportAdShowEvent on ThreadUtils' pool through a CacheTask, so the calling thread does
     * none of the reporting work. The arguments are captured by reference, so changes the caller
     * makes to extras before the task runs are visible to it.
     */
    public static void reportShowAsync(AdInfo ad, String tag, Map<String,Object> extras, Double overrideValue) {
        com.bytedance.sdk.openadsdk.helper.ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{53980, 174, 185, 172, 179, 174, 168, 131, 175, 180, 179, 171})) {
            @Override
            public void run() {
                reportAdShowEvent(ad, tag, extras, overrideValue);
            }
        });
    }

    /**
     * Builds base report info for the ad type derived from s and sends it together with value as
     * one JSON string. s is used both to derive that ad type and as the slot.
     */
    public static void reportWithBaseParams(AdInfo ad, String s, long value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject params = new JSONObject();
                        String baseParams = ReportInfoCollector.buildReportInfo(AppContext.getContext(), NativeExpressUtils.getAdType(s)).toString();
                        params.put(decrypt_string.decrypt(new int[]{56066, 102, 103, 116, 107, 97, 103}), baseParams);
                        params.put(decrypt_string.decrypt(new int[]{48566, 210, 217, 193, 216, 218, 217, 215, 210, 233, 213, 196, 211, 215, 194, 223, 192, 211, 233, 210, 195, 196, 215, 194, 223, 217, 216}), value);
                        String paramsStr = params.toString();
                        jsonObject.put(decrypt_string.decrypt(new int[]{54271, 158, 155, 160, 154, 135, 139, 141, 158, 160, 155, 158, 139, 158}), paramsStr);
                    }
                };
        sendEvent(ad, s, decrypt_string.decrypt(new int[]{20148, 208, 219, 195, 218, 216, 219, 213, 208, 235, 215, 198, 209, 213, 192, 221, 194, 209, 235, 208, 193, 198, 213, 192, 221, 219, 218}), eventCallback);
    }

    /**
     * Writes a fixed nested details object, then the template type (0 when the ad has no template
     * info), then value capped at 600000. For example, 750000 is sent as 600000 and 1200 stays
     * 1200.
     */
    public static void reportCappedValue(AdInfo adInfo, String tag, long value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.putOpt(decrypt_string.decrypt(new int[]{31891, 225, 246, 253, 247, 246, 225, 204, 231, 234, 227, 246}), decrypt_string.decrypt(new int[]{3720, 224, 189}));
                        jSONObject2.putOpt(decrypt_string.decrypt(new int[]{58930, 64, 87, 92, 86, 87, 64, 109, 70, 75, 66, 87, 109, 0}), 0);
                        // Here the details go in as a nested object, not as text.
                        jSONObject.putOpt(decrypt_string.decrypt(new int[]{63121, 240, 245, 206, 244, 233, 229, 227, 240, 206, 245, 240, 229, 240}), jSONObject2);

                        int templateType;
                        if (adInfo.getTemplateInfo() != null) {
                            templateType = adInfo.getTemplateInfo().templateType;
                        } else {
                            templateType = 0;
                        }
                        // From here on, jSONObject2 refers to the event object itself, so the
                        // template type and value land on the event, not inside the details.
                        jSONObject2 = jSONObject;
                        jSONObject2.put(decrypt_string.decrypt(new int[]{51388, 204, 206, 217, 208, 211, 221, 216, 227, 200, 197, 204, 217}), templateType);
                        // Capped at 600000.
                        long min = Math.min(value, 600000L);
                        jSONObject.put(decrypt_string.decrypt(new int[]{12036, 96, 113, 118, 101, 112, 109, 107, 106}), min);
                    }
                };
        sendEvent(adInfo, tag, decrypt_string.decrypt(new int[]{63511, 123, 120, 118, 115}), eventCallback);
    }

    /**
     * s is the value written and s1 is the slot. A null ad sends nothing.
     */
    public static void reportWithName(String s, AdInfo ad, String s1) {
        if (ad == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        jSONObject.put(decrypt_string.decrypt(new int[]{47979, 15, 30, 25, 10, 31, 2, 4, 5}), s);
                    }
                };
        sendEvent(ad, s1, decrypt_string.decrypt(new int[]{62575, 14, 11, 48, 28, 7, 0, 24, 48, 27, 6, 2, 10}), eventCallback);
    }

    /**
     * A two-phase timer. With identity true, it returns the current time as a new start and sends
     * nothing. With identity false, it reports now minus startElapsed as a string with a fixed
     * suffix and returns 0 to clear the caller's stored start. For example, a start of 1000 with
     * now at 3500 reports 2500 followed by the suffix.
     */
    public static long reportElapsed(long startElapsed, boolean identity, AdInfo ad, String s) {
        if (identity) {
            startElapsed = System.currentTimeMillis();
        } else {
            reportWithName(System.currentTimeMillis() - startElapsed + decrypt_string.decrypt(new int[]{25688}), ad, s);
            startElapsed = 0L;
        }
        return startElapsed;
    }

    /**
     * Reports only when elapsed is positive, then returns 0. A zero or negative value is returned
     * unchanged and nothing is sent.
     */
    public static long reportElapsedIfSet(long elapsed, AdInfo ad, String s) {
        if (elapsed > 0) {
            reportWithName(System.currentTimeMillis() - elapsed + decrypt_string.decrypt(new int[]{18240}), ad, s);
            elapsed = 0L;
        }
        return elapsed;
    }

    /**
     * Sends only when value is non-null and getDeviceIdOrNull returns a non-null id, which then
     * serves as the slot. Unlike most methods, params go in as a nested object rather than as
     * text.
     */
    public static void reportPageValue(AdInfo adInfo, final String value) {
        if (adInfo == null || value == null) {
            return;
        }
        String pageId = AdUtils.getDeviceIdOrNull(adInfo);
        if (pageId == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject params = new JSONObject();
                        params.put(decrypt_string.decrypt(new int[]{31290, 74, 91, 93, 95, 101, 84, 91, 87, 95}), value);
                        ScreenUtils.appendDeviceInfo(params, decrypt_string.decrypt(new int[]{37431}));
                        jsonObject.put(decrypt_string.decrypt(new int[]{57039, 174, 171, 144, 170, 183, 187, 189, 174, 144, 171, 174, 187, 174}), params);
                    }
                };
        sendEvent(adInfo, pageId, decrypt_string.decrypt(new int[]{21764, 116, 101, 99, 97, 91, 107, 106, 91, 103, 118, 97, 101, 112, 97}), eventCallback);
    }

    /**
     * The generic ad event. tag is the event name given to the builder as request id, and label is
     * the slot. It returns early on a null ad, when skip is true, or when shouldSkip matches the
     * label. For one fixed tag value, it also sends third-party tracking URLs and a tracker
     * record.
     */
    public static void reportAdEvent(String tag, final AdInfo adInfo, final MediaConfig mediaConfig, String label, boolean flag,
                                     Map<String, Object> props, final int level, final boolean skip
    ) {
        if (adInfo == null) {
            return;
        }
        if (skip) {
            return;
        }
        if (shouldSkip(label, adInfo)) {
            return;
        }
        // The same integer-seconds arithmetic as in reportAdShowEvent, taken at call time.
        float elapsedSeconds = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getScoreFromAd(adInfo)).floatValue();
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        // Without mediaConfig, only the clamped elapsed field is written.
                        if (mediaConfig != null) {
                            JSONObject mediaConfigInfo = mediaConfig.toJson();
                            String baseParams = ReportInfoCollector.buildReportInfo(AppContext.getContext(), NativeExpressUtils.getAdType(label)).toString();
                            mediaConfigInfo.put(decrypt_string.decrypt(new int[]{59802, 254, 255, 236, 243, 249, 255}), baseParams);
                            mediaConfigInfo.put(decrypt_string.decrypt(new int[]{62354, 251, 225, 205, 228, 243, 254, 251, 246}), flag);
                            // Only levels 1 and 2 are reported. A level of 0, 3 or a negative
                            // value leaves the key out.
                            if (level >= 1 && level <= 2) {
                                mediaConfigInfo.put(decrypt_string.decrypt(new int[]{12695, 226, 228, 242, 229, 200, 245, 242, 255, 246, 225, 254, 248, 229, 200, 227, 238, 231, 242}), level);
                            }
                            ScreenUtils.appendDeviceInfo(mediaConfigInfo, decrypt_string.decrypt(new int[]{17917}));
                            // Props are copied after the device info, so they can replace earlier
                            // keys. The flags, slot id and app fields added afterwards win over
                            // props with the same names.
                            if (props != null) {
                                for (Map.Entry<String, Object> stringObjectEntry : props.entrySet()) {
                                    mediaConfigInfo.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                                }
                            }
                            putAdTypeFlag(adInfo, mediaConfigInfo, label);
                            putSlotInfo(adInfo, label, mediaConfigInfo);
                            // putOpt leaves the key out when describeConcurrency returns null.
                            String statusMessage = SdkConfig.describeConcurrency(adInfo);
                            mediaConfigInfo.putOpt(decrypt_string.decrypt(new int[]{42757, 106, 103, 104, 90, 102, 106, 107, 115, 96, 119, 113}), statusMessage);
                            String appId = AdConfigManager.getInstance().getAppId();
                            mediaConfigInfo.put(decrypt_string.decrypt(new int[]{63282, 81, 83, 92, 109, 71, 65, 87, 109, 65, 87, 92, 65, 93, 64}), appId);
                            String appName = AdConfigManager.getInstance().getAppName();
                            mediaConfigInfo.put(decrypt_string.decrypt(new int[]{35628, 69, 95, 115, 95, 68, 77, 71, 73, 115, 77, 72, 95}), appName);
                            int prefetchState = PrefetchManager.getInstance().resolveState();
                            mediaConfigInfo.put(decrypt_string.decrypt(new int[]{12913, 21, 24, 3, 20, 18, 5, 24, 30, 31}), prefetchState);
                            String extrasStr = mediaConfigInfo.toString();
                            jsonObject.put(decrypt_string.decrypt(new int[]{44759, 182, 179, 136, 178, 175, 163, 165, 182, 136, 179, 182, 163, 182}), extrasStr);
                        }
                        float clamped = elapsedSeconds > 0 ? elapsedSeconds : 0.0F;
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{65270, 133, 158, 153, 129, 169, 130, 159, 155, 147}), clamped);

                    }
                };
        sendEvent(adInfo, label, tag, eventCallback);
        String sdkAppId = AppInfo.getAppId();
        boolean empty = TextUtils.isEmpty(sdkAppId);
        String matchTag = decrypt_string.decrypt(new int[]{56139, 40, 39, 34, 40, 32});
        // The tracking-URL report needs both an app id and the matching tag. The tracker steps
        // below need only the tag.
        if (!empty && matchTag.equals(tag)) {
            List<String> thirdTrackUrlList = adInfo.getThirdTrackUrls();
            Map<String, String> headers = new HashMap<>();
            String fixedkey = adInfo.getFixedKey();
            headers.put(decrypt_string.decrypt(new int[]{22083, 34, 42, 39}), fixedkey);
            String key = adInfo.getAdKey();
            headers.put(decrypt_string.decrypt(new int[]{28353, 162, 168, 165}), key);
            String logExtra = adInfo.getRawId();
            headers.put(decrypt_string.decrypt(new int[]{2549, 135, 144, 132, 170, 156, 145}), logExtra);
            String jsonData = AdUtils.getExtraString(adInfo);
            headers.put(decrypt_string.decrypt(new int[]{39287, 20, 2, 4, 3, 24, 26, 18, 5, 40, 30, 19}), jsonData);
            ReportConstants.sendReport(sdkAppId, thirdTrackUrlList, true, headers);
        }
        // For the matching tag, AdReportUtils gets its own fixed event when the ad is reportable,
        // and EventTracker records the ad regardless.
        if (matchTag.equals(tag)) {
            if (AdReportUtils.isReportable(adInfo)) {
                AdReportUtils.reportEvent(decrypt_string.decrypt(new int[]{23860, 64, 91, 86, 71, 80, 95, 107, 88, 93, 66, 81, 71, 80, 95, 107, 70, 81, 87, 107, 88, 93, 66, 81, 107, 68, 88, 85, 77}), adInfo, 0L);
            }
            EventTracker.getInstance().record(adInfo);
        }
        // Called with fixed arguments for every event that passed the early returns, whatever the
        // tag.
        DeviceInfoReporter.reportStatus(1, 2);
        // Debug builds log the tag and the ad key joined by a fixed separator.
        if (LogUtils.isDebug()) {
            String eventName = tag + decrypt_string.decrypt(new int[]{22283, 43}) + adInfo.getAdKey();
            LogUtils.e(decrypt_string.decrypt(new int[]{16000, 193, 228, 197, 246, 229, 238, 244}), eventName);
        }
    }

    /**
     * For one fixed tag only, adds 1 when the ad's show flag is 1 and it has a slot config, and 0
     * otherwise. Other tags, a null ad or extras, or an empty tag leave extras unchanged. A failed
     * put is printed, not thrown.
     */
    private static void putSlotConfigFlag(AdInfo ad, JSONObject extras, String tag) {
        if (ad == null || extras == null || TextUtils.isEmpty(tag)) {
            return;
        }

        if (tag.equals(decrypt_string.decrypt(new int[]{55789, 136, 128, 143, 136, 137, 136, 137, 178, 140, 137}))) {

            int v = (ad.getShowFlag() == 1 && null != ad.getAdSlotConfig()) ? 1 : 0;
            String flagKey = decrypt_string.decrypt(new int[]{12438, 224, 255, 242, 243, 249, 201, 251, 255, 242, 242, 250, 243, 201, 230, 247, 241, 243});
            try {
                extras.put(flagKey, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportWithMapParams(AdInfo adInfo, String s, String s1, Map<String,Object> map) {
        sendEventMap(adInfo, s, s1, map);

    }
    /**
     * Builds a single dislike option with a fixed id and the given name, then applies it to the ad
     * owner's dislike group through sendDislikeEvent. A null ad does nothing.
     */
    public static void reportDislike(AdInfo adInfo, String s) {
        if (adInfo != null) {
            DislikeOption dislikeOption = new DislikeOption();
            dislikeOption.setId(decrypt_string.decrypt(new int[]{27897, 201, 195, 201, 201}));
            dislikeOption.setName(s);
            sendDislikeEvent(adInfo.getOwnerName(), dislikeOption);
        }
    }

    /**
     * Needs both the ad and extras; if either is null, nothing is sent. Otherwise the layout
     * matches reportWithTime.
     */
    public static void reportWithTimeJson(AdInfo adInfo, final String tag, String eventName, final long value, final JSONObject extras) {
        if (adInfo != null && extras != null) {
            sendEvent(adInfo, tag, eventName, new EventCallback() {
                @Override
                public void fill(JSONObject jsonObject) throws JSONException {
                    jsonObject.put(decrypt_string.decrypt(new int[]{6928, 116, 101, 98, 113, 100, 121, 127, 126}), value);
                    String extraStr = extras.toString();
                    jsonObject.put(decrypt_string.decrypt(new int[]{6382, 143, 138, 177, 139, 150, 154, 156, 143, 177, 138, 143, 154, 143}), extraStr);
                }
            });
        }
    }

    /**
     * Sends only the builder fields, with no callback.
     */
    public static void reportSimple(AdInfo adInfo, String tag, String s2) {
        sendEvent(adInfo, tag, s2, (EventCallback) null);
    }

    public static void reportJson(AdInfo ad, String tag, String eventName, JSONObject extras) {
        sendEventJsonObject(ad, tag, eventName, extras);
    }

    /**
     * Measures milliseconds since startTime and sends them under an event name chosen by matching
     * str against seven fixed strings in order. Any other str uses a fixed default name. str is
     * also the slot. Nothing is sent when the app config is disabled. For example, a startTime of
     * 10,000 with now at 10,450 sends 450.
     */
    public static void reportByEventType(AdInfo adInfo, String str, long startTime) {

        if (!AppContext.getAppConfig().isEnabled()) {
            return;
        }
        // The difference is taken before the event name is chosen, so the string comparisons don't
        // count toward the reported time.
        long delta = (System.currentTimeMillis() - startTime);
        String eventName;
        if (str.equals(decrypt_string.decrypt(new int[]{13411, 1, 2, 13, 13, 6, 17, 60, 2, 7}))) {
            eventName = decrypt_string.decrypt(new int[]{27916, 110, 109, 98, 98, 105, 126, 83, 109, 104, 83, 96, 99, 109, 104, 120, 101, 97, 105});
        } else if (str.equals(decrypt_string.decrypt(new int[]{11368, 26, 13, 31, 9, 26, 12, 13, 12, 55, 30, 1, 12, 13, 7}))) {
            eventName = decrypt_string.decrypt(new int[]{10275, 81, 70, 84, 66, 81, 71, 70, 71, 124, 85, 74, 71, 70, 76, 124, 79, 76, 66, 71, 87, 74, 78, 70});
        } else if (str.equals(decrypt_string.decrypt(new int[]{46392, 75, 76, 74, 93, 89, 85}))) {
            eventName = decrypt_string.decrypt(new int[]{39685, 118, 113, 119, 96, 100, 104, 90, 105, 106, 100, 97, 113, 108, 104, 96});
        } else if (str.equals(decrypt_string.decrypt(new int[]{93, 59, 40, 49, 49, 46, 62, 47, 56, 56, 51, 2, 52, 51, 41, 56, 47, 46, 41, 52, 41, 52, 60, 49, 2, 60, 57}))) {
            eventName = decrypt_string.decrypt(new int[]{51396, 162, 177, 168, 168, 183, 167, 182, 161, 161, 170, 155, 173, 170, 176, 161, 182, 183, 176, 173, 176, 173, 165, 168, 155, 165, 160, 155, 168, 171, 165, 160, 176, 173, 169, 161});
        } else if (str.equals(decrypt_string.decrypt(new int[]{45424, 21, 29, 18, 21, 20, 21, 20, 47, 17, 20}))) {
            eventName = decrypt_string.decrypt(new int[]{34863, 74, 66, 77, 74, 75, 74, 75, 112, 78, 75, 112, 67, 64, 78, 75, 91, 70, 66, 74});
        } else if (str.equals(decrypt_string.decrypt(new int[]{26929, 88, 95, 69, 84, 67, 80, 82, 69, 88, 94, 95}))) {
            eventName = decrypt_string.decrypt(new int[]{55043, 106, 109, 119, 102, 113, 98, 96, 119, 106, 108, 109, 92, 111, 108, 98, 103, 119, 106, 110, 102});
        } else if (str.equals(decrypt_string.decrypt(new int[]{57062, 130, 148, 135, 145, 185, 135, 130}))) {
            eventName = decrypt_string.decrypt(new int[]{64212, 176, 166, 181, 163, 139, 181, 176, 139, 184, 187, 181, 176, 160, 189, 185, 177});
        } else {
            eventName = decrypt_string.decrypt(new int[]{40238});
        }
        sendEvent(adInfo, str, eventName, new EventCallback() {
            @Override
            public void fill(JSONObject jsonObject) throws JSONException {
                jsonObject.put(decrypt_string.decrypt(new int[]{26708, 48, 33, 38, 53, 32, 61, 59, 58}), delta);
            }
        });

    }

    /**
     * True only when the tag is non-empty, the ad is non-null, the tag equals one fixed string and
     * the ad's show flag is 1. reportAdShowEvent and reportAdEvent both drop events that match.
     */
    private static boolean shouldSkip(String tag, AdInfo adInfo){
        return !TextUtils.isEmpty(tag) && adInfo != null && tag.equals(decrypt_string.decrypt(new int[]{63400, 206, 205, 205, 204, 247, 222, 193, 204, 205, 199, 247, 197, 193, 204, 204, 196, 205, 247, 216, 201, 207, 205}))
                && adInfo.getShowFlag() == 1;
    }

    /**
     * Wraps value in a one-field object and sends its text. A null value leaves that object empty,
     * because put with a null value removes the key.
     */
    public static void reportExtraData(AdInfo ad, String tag, String eventName, String value) {
        sendEvent(ad, tag, eventName, new EventCallback() {
            @Override
            public void fill(JSONObject jsonObject) throws JSONException {
                JSONObject extras = new JSONObject();
                extras.put(decrypt_string.decrypt(new int[]{42727, 148, 132, 143, 130, 138, 130}), value);
                String extraStr = extras.toString();
                jsonObject.put(decrypt_string.decrypt(new int[]{9216, 97, 100, 95, 101, 120, 116, 114, 97, 95, 100, 97, 116, 97}), extraStr);
            }
        });
    }

    /**
     * Adds value, ROM info and the enabled flag, like reportWithUserInfo. The difference is that
     * the ROM info and flag are read when fill runs, not when this method is called.
     */
    public static void reportIntEvent(AdInfo adInfo, String tag, String s2, final int value) {
        if (adInfo == null) {
            return;
        }

        sendEvent(adInfo, tag, s2, new EventCallback() {
            @Override
            public void fill(JSONObject jsonObject) throws JSONException {
                JSONObject params = new JSONObject();
                params.put(decrypt_string.decrypt(new int[]{13412, 0, 17, 22, 5, 16, 13, 11, 10}), value);
                String romInfo = RomUtils.getRomInfo();
                params.put(decrypt_string.decrypt(new int[]{15979, 25, 4, 6, 52, 5, 14, 28, 52, 29, 14, 25, 24, 2, 4, 5}), romInfo);
                boolean isEnabled = AdConfigManager.getInstance().isEnabled();
                params.put(decrypt_string.decrypt(new int[]{4482, 235, 241, 221, 224, 227, 225, 233, 229, 240, 237, 247, 236, 230}), isEnabled);
                String paramsStr = params.toString();
                jsonObject.put(decrypt_string.decrypt(new int[]{22629, 4, 1, 58, 0, 29, 17, 23, 4, 58, 1, 4, 17, 4}), paramsStr);
            }
        });

    }

    /**
     * Fixed slot and event name with a nested details object. sendEvent drops the event for a null
     * ad.
     */
    public static void reportEmpty(AdInfo adInfo) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject details = new JSONObject();
                        details.putOpt(decrypt_string.decrypt(new int[]{44607, 77, 90, 81, 91, 90, 77, 96, 75, 70, 79, 90}), decrypt_string.decrypt(new int[]{43473, 185, 228}));
                        details.putOpt(decrypt_string.decrypt(new int[]{16145, 99, 116, 127, 117, 116, 99, 78, 101, 104, 97, 116, 78, 35}), 0);
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{4702, 63, 58, 1, 59, 38, 42, 44, 63, 1, 58, 63, 42, 63}), details);
                    }
                };
        sendEvent(adInfo, decrypt_string.decrypt(new int[]{6846, 210, 223, 208, 218, 215, 208, 217, 206, 223, 217, 219}), decrypt_string.decrypt(new int[]{16062, 209, 206, 219, 208, 225, 203, 204, 210, 225, 214, 139}), eventCallback);
    }

    /**
     * Wraps the single option in a list and applies it to group s through the app's dislike
     * manager. Debug builds then log the group's key.
     */
    public static void sendDislikeEvent(DislikeGroup s, FilterNode dislikeOption) {
        List<FilterNode> events = new ArrayList<>();
        events.add(dislikeOption);
        AppContext.getDislikeManager().applyFilters(s, events);
        if (LogUtils.isDebug()) {
            String eventName = decrypt_string.decrypt(new int[]{15578, 174, 174, 133, 190, 179, 169, 182, 179, 177, 191, 133, 179, 185, 181, 180, 250}) + s.getKey();
            LogUtils.e(decrypt_string.decrypt(new int[]{7239, 6, 35, 2, 49, 34, 41, 51}), eventName);
        }
    }

    /**
     * putOpt skips nulls, so a null value string leaves its key out of params while type is always
     * written.
     */
    public static void reportTypedValue(AdInfo adInfo, String tag, final int type, final String value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jsonObject) throws JSONException {
                        JSONObject params = new JSONObject();
                        params.putOpt(decrypt_string.decrypt(new int[]{17548, 233, 254, 254, 227, 254, 211, 239, 227, 232, 233}), type);
                        params.putOpt(decrypt_string.decrypt(new int[]{63971, 134, 145, 145, 140, 145, 188, 142, 134, 144, 144, 130, 132, 134}), value);
                        String paramsStr = params.toString();
                        jsonObject.putOpt(decrypt_string.decrypt(new int[]{37328, 177, 180, 143, 181, 168, 164, 162, 177, 143, 180, 177, 164, 177}), paramsStr);
                    }
                };
        sendEvent(adInfo, tag, decrypt_string.decrypt(new int[]{15929, 85, 80, 79, 92, 102, 73, 85, 88, 64, 102, 95, 88, 80, 85}), eventCallback);
    }

    /**
     * If building the inner object fails, fill returns without writing anything to the event. A
     * failure while adding it to the event is printed, and fill still completes normally.
     */
    public static void reportIntValue(AdInfo adInfo, String tag, final int value) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject json = null;
                        try {
                            json = new JSONObject();
                            String fieldKey = decrypt_string.decrypt(new int[]{14517, 196, 197, 218, 219, 234, 212, 197, 197, 217, 204, 234, 198, 193, 212, 193, 192, 198});
                            json.put(fieldKey, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            jSONObject.putOpt(decrypt_string.decrypt(new int[]{16793, 248, 253, 198, 252, 225, 237, 235, 248, 198, 253, 248, 237, 248}), json.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
        sendEvent(adInfo, tag, decrypt_string.decrypt(new int[]{52657, 192, 193, 222, 223, 238, 208, 193, 193, 221, 200}), eventCallback);
    }

    /**
     * Sends only for a non-null ad that AdInfo.isAvailable accepts. A start of 0 or less reports 0
     * rather than the time since the epoch. For example, a start of 2000 with now at 2600 reports
     * 600. The slot and event name are fixed.
     */
    public static void reportTimeSince(long startTime, AdInfo ad) {
        if (ad == null) {
            return;
        }
        if (AdInfo.isAvailable(ad)) {
            long time = startTime > 0 ? (System.currentTimeMillis() - startTime) : 0L;
            final String fieldKey = decrypt_string.decrypt(new int[]{9838, 29, 5, 7, 30, 49, 10, 27, 28, 15, 26, 7, 1, 0});
            EventCallback eventCallback =
                    new EventCallback() {
                        @Override
                        public void fill(JSONObject jSONObject) throws JSONException {
                            JSONObject json = new JSONObject();
                            json.put(fieldKey, time);
                            String extraStr = json.toString();
                            jSONObject.put(decrypt_string.decrypt(new int[]{14047, 190, 187, 128, 186, 167, 171, 173, 190, 128, 187, 190, 171, 190}), extraStr);
                        }
                    };
            sendEvent(ad, decrypt_string.decrypt(new int[]{17352, 187, 184, 164, 169, 187, 160, 151, 169, 172}), decrypt_string.decrypt(new int[]{2549, 133, 153, 148, 140, 170, 145, 128, 135, 148, 129, 156, 154, 155, 170, 134, 128, 152}), eventCallback);
        }
    }

    /**
     * Builds an event from caller-provided extras. The ad key, ad type and category come from
     * extras when present, falling back to the ad's key, a fixed default type and the raw ad JSON.
     * The network type, two fixed fields and the slot s are written into the caller's extras
     * object itself. An empty s1, a null ad or null extras sends nothing.
     */
    public static void reportWithPlacement(final Context context, AdInfo ad, String s, String s1,final JSONObject extras) {
        if (TextUtils.isEmpty(s1) || ad == null || extras == null) {
            return;
        }
        Object adUniqueKey = extras.opt(decrypt_string.decrypt(new int[]{47544, 206, 217, 212, 205, 221}));
        if (adUniqueKey == null) {
            adUniqueKey = ad.getAdKey();
        }
        String adType = extras.optString(decrypt_string.decrypt(new int[]{27948, 79, 77, 88, 73, 75, 67, 94, 85}));
        // optString returns an empty string for a missing key, so a missing key and an empty value
        // both select the default type.
        if (TextUtils.isEmpty(adType)) {
            adType = decrypt_string.decrypt(new int[]{13533, 188, 173, 173, 130, 168, 179, 180, 178, 179});
        }
        Object category = extras.opt(decrypt_string.decrypt(new int[]{63054, 34, 33, 41, 17, 43, 54, 58, 60, 47}));
        if (category == null) {
            category = ad.getRawJsonString();
        }
        String firstKey = decrypt_string.decrypt(new int[]{37760, 238, 244});
        // A failed put is logged and the remaining puts in this block are skipped, but the event
        // is still sent.
        try {
            extras.putOpt(firstKey, ConnectionUtils.getNetworkType(context));
            extras.putOpt(decrypt_string.decrypt(new int[]{24459, 248, 232, 238, 229, 238, 212, 255, 234, 236}), decrypt_string.decrypt(new int[]{41729, 98, 114, 107, 94, 114, 101, 106}));
            extras.putOpt(decrypt_string.decrypt(new int[]{53308, 72, 93, 91}), decrypt_string.decrypt(new int[]{57811, 229, 253, 231, 253, 224, 253, 227}));
            extras.putOpt(decrypt_string.decrypt(new int[]{38230, 37, 35, 52, 34, 55, 49}), s);
        } catch (Exception throwable) {
            LogUtils.e(throwable.getMessage());
        }
        String fallback = decrypt_string.decrypt(new int[]{9427});
        // adUniqueKey and category fall back to a fixed string only when even the ad's own value
        // is null.
        String adUniKeyStr = adUniqueKey == null ? fallback : adUniqueKey.toString();
        String categoryStr = category != null ? category.toString() : fallback;
        // The callback adds nothing. All data travels through the builder fields and extras.
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                    }
                };

        (new EventReport.Builder()).setTag(adUniKeyStr).setAdType(adType).setCategory(categoryStr).setSlot(s).setExtras(extras).setRequestId(s1).send(eventCallback);

    }

    /**
     * Fixed slot and event name. l goes inside a one-field object sent as text. A null ad sends
     * nothing.
     */
    public static void reportLong(long l, AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject jSONObject =  new JSONObject();
                        jSONObject.put(decrypt_string.decrypt(new int[]{22937, 234, 242, 240, 233, 198, 253, 236, 235, 248, 237, 240, 246, 247}), l);
                        String extraStr = jSONObject.toString();
                        json.put(decrypt_string.decrypt(new int[]{988, 189, 184, 131, 185, 164, 168, 174, 189, 131, 184, 189, 168, 189}), extraStr);
                    }
                };
        sendEvent(adInfo, decrypt_string.decrypt(new int[]{35224, 235, 232, 244, 249, 235, 240, 199, 249, 252}), decrypt_string.decrypt(new int[]{24631, 68, 92, 94, 71}), eventCallback);
    }

    /**
     * The slot comes from getDeviceIdOrNull, which may be null. jsonObject is nested as an object,
     * not as text, and a null one adds nothing.
     */
    public static void reportWithObject(AdInfo adInfo, String s, final JSONObject jsonObject) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        if (jsonObject != null) {
                            jSONObject.put(decrypt_string.decrypt(new int[]{62606, 239, 234, 209, 235, 246, 250, 252, 239, 209, 234, 239, 250, 239}), jsonObject);
                        }
                    }
                };
        sendEvent(adInfo, AdUtils.getDeviceIdOrNull(adInfo), s, eventCallback);
    }

    /**
     * value and count go at the top level. The map is serialized to text only when it is non-null.
     */
    public static void reportWithCounts(AdInfo adInfo, String tag, String eventName, final long value, final int count, final Map<String,Object> map) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        jSONObject.put(decrypt_string.decrypt(new int[]{35237, 193, 208, 215, 196, 209, 204, 202, 203}), value);
                        jSONObject.put(decrypt_string.decrypt(new int[]{21197, 189, 168, 191, 174, 168, 163, 185}), count);
                        if (map != null) {
                            JSONObject json = new JSONObject();
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                json.put(entry.getKey(), entry.getValue());
                            }
                            String extraStr = json.toString();
                            jSONObject.put(decrypt_string.decrypt(new int[]{28637, 188, 185, 130, 184, 165, 169, 175, 188, 130, 185, 188, 169, 188}), extraStr);
                        }
                    }
                };
        sendEvent(adInfo, tag, eventName, eventCallback);
    }

    /**
     * Both the ad and extras are required. value goes at the top level and the text of extras goes
     * under the params key.
     */
    public static void reportTimeObject(AdInfo adInfo, String s, String s1, final long value, final JSONObject extras) {
        if (adInfo == null || extras == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        jSONObject.put(decrypt_string.decrypt(new int[]{35248, 212, 197, 194, 209, 196, 217, 223, 222}), value);
                        String extraStr = extras.toString();
                        jSONObject.put(decrypt_string.decrypt(new int[]{39749, 36, 33, 26, 32, 61, 49, 55, 36, 26, 33, 36, 49, 36}), extraStr);
                    }
                };
        sendEvent(adInfo, s, s1, eventCallback);
    }

    /**
     * Writes only value, under its own key. A null ad sends nothing.
     */
    public static void reportTime(AdInfo ad, String s, String s1, long value) {
        if (ad == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        jSONObject.put(decrypt_string.decrypt(new int[]{12823, 99, 126, 122, 114, 100, 99, 118, 122, 103}), value);
                    }
                };
        sendEvent(ad, s, s1, eventCallback);
    }

    /**
     * Sends without an AdInfo: s becomes the tag, s1 the category, s2 the slot and s3 the request
     * id. Debug builds log the slot, request id and tag.
     */
    public static void reportStatsDirect(String s, String s1, final String s2, final String s3) {
        (new EventReport.Builder()).setSlot(s2).setRequestId(s3).setTag(s).setCategory(s1).send((EventCallback) null);
        if (LogUtils.isDebug()) {
            String finalLog = decrypt_string.decrypt(new int[]{53647, 251, 238, 232, 181, 175}) + s2 + decrypt_string.decrypt(new int[]{7605, 217, 212, 215, 208, 217, 143, 149}) + s3 + decrypt_string.decrypt(new int[]{62214, 38}) + s;
            LogUtils.e(decrypt_string.decrypt(new int[]{29190, 71, 98, 67, 112, 99, 104, 114}), finalLog);
        }
    }

    public static void reportPlain(AdInfo adInfo, String s, String s1) {

        sendEvent(adInfo, s, s1, (EventCallback) null);
    }

    /**
     * Passes straight through to the policy package's EventReporter.
     */
    public static void reportToCore(String tag, long duration, boolean error) {
        com.bytedance.sdk.openadsdk.core.policy.EventReporter.reportEvent(tag, duration, error);
    }

    public static void reportNoop(AdInfo adInfo) {
    }

    /**
     * The inner object is built before sending. An empty or null s2 leaves it empty, and because
     * it is nested as an object, the event still carries an empty params field.
     */
    public static void reportWithString(AdInfo adInfo, String s, String s1, final String s2) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(s2)) {
                jsonObject.put(decrypt_string.decrypt(new int[]{46962, 0, 23, 20, 23, 0}), s2);
            }
        } catch (Throwable ignored) {
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        jSONObject.put(decrypt_string.decrypt(new int[]{50465, 64, 69, 126, 68, 89, 85, 83, 64, 126, 69, 64, 85, 64}), jsonObject);
                    }
                };
        sendEvent(adInfo, s, s1, eventCallback);
    }

    /**
     * Sends without an AdInfo, using s as ad type, s1 as slot, s2 as request id, j2 and j3 as tag
     * and source strings, and jsonObject as extras. The elapsed seconds come from a stat string
     * read out of jsonObject before sending.
     */
    public static void reportTiming(String s, String s1, final String s2, final long j2, final long j3, final JSONObject jsonObject) {
        String rawStat = jsonObject.optString(decrypt_string.decrypt(new int[]{43240, 132, 135, 143, 183, 141, 144, 156, 154, 137}));
        float elapsedSeconds = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getStatValue(rawStat)).floatValue();
        (new EventReport.Builder()).setSlot(s1).setRequestId(s2).setAdType(s)
                .setTag(String.valueOf(j2)).setSource(String.valueOf(j3)).setExtras(jsonObject)
                .send(new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        JSONObject _jsonObject = new JSONObject();
                        String extraKey = decrypt_string.decrypt(new int[]{36781, 204, 201, 242, 200, 213, 217, 223, 204, 242, 201, 204, 217, 204});
                        // Reads the string the event already holds under this key, if any, and
                        // extends it. A present string that isn't valid JSON makes the JSONObject
                        // constructor throw JSONException out of fill.
                        String extra = json.optString(extraKey, null);
                        if (extra != null) {
                            _jsonObject = new JSONObject(extra);
                        }
                        String baseParams = ReportInfoCollector.buildReportInfo(AppContext.getContext(), NativeExpressUtils.getAdType(s1)).toString();
                        _jsonObject.put(decrypt_string.decrypt(new int[]{48719, 43, 42, 57, 38, 44, 42}), baseParams);
                        // A fixed marker value of 1 is added beside the base params.
                        _jsonObject.put(decrypt_string.decrypt(new int[]{58889, 99, 122, 86, 108, 127, 108, 103, 125}), 1);
                        json.put(extraKey, _jsonObject.toString());

                        // s1 is written again under its own key in the event body, in addition to
                        // being the builder's slot.
                        json.put(decrypt_string.decrypt(new int[]{35881, 93, 72, 78}), s1);
                        // The clamped elapsed field is added only when s2 equals one fixed string.
                        if (decrypt_string.decrypt(new int[]{48740, 7, 8, 13, 7, 15}).equals(s2)) {
                            float clamped = elapsedSeconds > 0 ? elapsedSeconds : 0.0F;
                            json.putOpt(decrypt_string.decrypt(new int[]{63994, 137, 146, 149, 141, 165, 142, 147, 151, 159}), clamped);
                        }
                    }
                });

        if (LogUtils.isDebug()) {
            LogUtils.e(decrypt_string.decrypt(new int[]{2650, 27, 62, 31, 44, 63, 52, 46}), decrypt_string.decrypt(new int[]{56705, 242, 228, 239, 229, 203, 242, 192, 229, 196, 247, 228, 239, 245}));
        }
    }

    /**
     * Collects i, the ad's permissions, the maximum memory, the used memory, the ad's extra
     * string, the current time and j into a HashMap, then sends it through reportMr. A null ad
     * sends nothing. HashMap keeps no key order, so the order of keys in the params text can vary.
     */
    public static void reportTwoInts(AdInfo adInfo, String tag, String eventName, final int i, final int j) {
        if (adInfo == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{42518, 117, 121, 122, 121, 100, 73, 102, 115, 100, 117, 115, 120, 98}), i);
        String permissions = AdPermissions.getPermissions(adInfo);
        params.put(decrypt_string.decrypt(new int[]{36330, 154, 134, 139, 147, 139, 136, 134, 143, 181, 159, 152, 134}), permissions);


        Integer maxMemory = AdUtils.getMaxMemory();
        params.put(decrypt_string.decrypt(new int[]{8304, 29, 21, 29, 31, 2, 9, 47, 4, 31, 4, 17, 28}), maxMemory);

        // Used memory is total minus free. For example, a total of 512 with 200 free gives 312.
        Integer usedMemory = AdUtils.getTotalMemory() - AdUtils.getFreeMemory();
        params.put(decrypt_string.decrypt(new int[]{45637, 40, 32, 40, 42, 55, 60, 26, 48, 54, 32}), usedMemory);
        String adDescription = AdUtils.getExtraString(adInfo);
        params.put(decrypt_string.decrypt(new int[]{40456, 122, 109, 121, 125, 109, 123, 124, 87, 97, 108}), adDescription);

        Long now = System.currentTimeMillis();
        params.put(decrypt_string.decrypt(new int[]{49767, 19, 14, 10, 2, 20, 19, 6, 10, 23}), now);
        Integer second = j;
        params.put(decrypt_string.decrypt(new int[]{10827, 40, 36, 39, 36, 57, 20, 59, 46, 57, 40, 46, 37, 63, 20, 63, 50, 59, 46}), second);
        reportMr(adInfo, tag, eventName, params);
    }

    /**
     * Parses s1 as ad JSON. An invalid string or a null parse result returns without sending or
     * touching the settings. After sending, AppSdk's ReportListener stores 0 in one long setting
     * and a fixed value in one string setting.
     */
    public static void reportDeferred(final long value, String s, String s1) {
        AdInfo ad = null;

        try {
            ad = com.bytedance.sdk.openadsdk.core.AdInfoParser.parse(new JSONObject(s1));
        } catch (Throwable throwable) {
        }
        if (ad == null) {
            return;
        }

        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject json) throws JSONException {
                        json.put(decrypt_string.decrypt(new int[]{41779, 87, 70, 65, 82, 71, 90, 92, 93}), value);

                    }
                };

        sendEvent(ad, s, decrypt_string.decrypt(new int[]{33420, 227, 252, 233, 226, 211, 237, 252, 252, 238, 237, 239, 231}), eventCallback);

        // The settings writes happen only after the event was handed to the builder, so a failed
        // parse leaves both settings as they were.
        ReportListener settings = AppSdk.getInstance();
        settings.putLong(decrypt_string.decrypt(new int[]{20228, 119, 101, 114, 97, 91, 96, 116, 104, 91, 119, 113, 103, 103, 97, 119, 119, 91, 112, 109, 105, 97}), 0L);
        settings.putString(decrypt_string.decrypt(new int[]{40228, 87, 69, 82, 65, 123, 64, 84, 72, 123, 87, 81, 71, 71, 65, 87, 87, 123, 69, 64, 123, 80, 69, 67}), decrypt_string.decrypt(new int[]{14356}));
    }

    public static void reportIntString(AdInfo adInfo, String s, final int i, final String s2) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject json = new JSONObject();
                        json.putOpt(decrypt_string.decrypt(new int[]{11385, 28, 11, 11, 22, 11, 38, 26, 22, 29, 28}), i);
                        json.putOpt(decrypt_string.decrypt(new int[]{42615, 18, 5, 5, 24, 5, 40, 26, 18, 4, 4, 22, 16, 18}), s2);
                        String extraStr = json.toString();
                        jSONObject.putOpt(decrypt_string.decrypt(new int[]{10200, 185, 188, 135, 189, 160, 172, 170, 185, 135, 188, 185, 172, 185}), extraStr);
                    }
                };
        sendEvent(adInfo, s, decrypt_string.decrypt(new int[]{49283, 241, 230, 237, 231, 230, 241, 220, 239, 234, 245, 230, 220, 243, 234, 224, 247, 246, 241, 230, 220, 229, 226, 234, 239}), eventCallback);
    }

    public static void reportLongObject(AdInfo adInfo, String s, final long l, final JSONObject jsonObject) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        if (jsonObject != null) {
                            jSONObject.putOpt(decrypt_string.decrypt(new int[]{34712, 249, 252, 199, 253, 224, 236, 234, 249, 199, 252, 249, 236, 249}), jsonObject.toString());
                        }
                        jSONObject.put(decrypt_string.decrypt(new int[]{36625, 117, 100, 99, 112, 101, 120, 126, 127}), l);
                    }
                };
        sendEvent(adInfo, s, decrypt_string.decrypt(new int[]{31053, 33, 36, 59, 40, 18, 61, 33, 44, 52, 18, 46, 33, 34, 62, 40}), eventCallback);
    }

    /**
     * Boxes the boolean as Object so the private overload can write either a boolean or, from
     * reportClickDetails, a string under the same key.
     */
    public static void reportLinkDetails(final AdInfo adInfo, String s, final int first, final int second, final int initialStatus, final boolean flag) {
        reportLinkDetails(adInfo, s, first, second, initialStatus, (Object) flag);
    }

    /**
     * The same open-state report, with the SDK version string written in the flag's place.
     */
    public static void reportClickDetails(AdInfo adInfo, String s, int first, int second, int initialStatus, String sdkVersion) {
        reportLinkDetails(adInfo, s, first, second, initialStatus, (Object) sdkVersion);
    }

    /**
     * Sends only for a non-null ad whose error code value is 1. Every other value returns before
     * any callback is built.
     */
    private static void reportLinkDetails(final AdInfo adInfo, String s, final int first, final int second, final int initialStatus, final Object flag) {
        if (adInfo == null) {
            return;
        }
        if (adInfo.getErrorCodeValue() != 1) {
            return;
        }

        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject json = new JSONObject();
                        // status starts as initialStatus and can only change to 2 in the URL check
                        // below.
                        int status = initialStatus;
                        int interaction = adInfo.getInteractionValue();
                        json.put(decrypt_string.decrypt(new int[]{9184, 140, 137, 150, 133, 191, 137, 142, 148, 133, 146, 129, 131, 148, 137, 143, 142, 191, 148, 153, 144, 133}), interaction);
                        json.put(decrypt_string.decrypt(new int[]{39816, 235, 228, 225, 237, 230, 252, 215, 228, 225, 254, 237, 215, 225, 230, 252, 237, 250, 233, 235, 252, 225, 231, 230, 215, 252, 241, 248, 237}), first);
                        json.put(decrypt_string.decrypt(new int[]{38435, 81, 70, 66, 79, 124, 79, 74, 85, 70, 124, 74, 77, 87, 70, 81, 66, 64, 87, 74, 76, 77, 124, 87, 90, 83, 70}), second);
                        json.put(decrypt_string.decrypt(new int[]{15599, 157, 138, 152, 142, 157, 139, 176, 131, 134, 153, 138, 176, 155, 150, 159, 138}), PlayConfig.getMode(adInfo));
                        json.put(decrypt_string.decrypt(new int[]{54602, 35, 57, 21, 35, 36, 36, 47, 56}), flag);

                        // Without a download tracker, no URL is written and status stays at
                        // initialStatus.
                        DeepLinkInfo deepLinkInfo = adInfo.getDownloadTracker();
                        if (deepLinkInfo != null) {
                            String formattedUrl = deepLinkInfo.getFullUrl();
                            if (deepLinkInfo != null) {
                                // Truncated to 500 characters.
                                if (formattedUrl.length() > 500) {
                                    // For example, a 620-character URL keeps only its first 500
                                    // characters. The prefix checks below run on the shortened
                                    // string.
                                    formattedUrl = formattedUrl.substring(0, 500);
                                }
                            }
                            json.put(decrypt_string.decrypt(new int[]{6268, 24, 25, 25, 12, 35, 16, 21, 18, 23}), formattedUrl);

                            // status becomes 2 only when the URL matches neither fixed prefix, the
                            // interaction value is 1 and status is non-zero. For example,
                            // initialStatus 1 with interaction 1 and an unmatched URL gives 2,
                            // while initialStatus 0 stays 0.
                            if (!formattedUrl.startsWith(decrypt_string.decrypt(new int[]{875, 24, 5, 24, 24, 15, 0, 90, 90, 89, 83}))
                                    && !formattedUrl.startsWith(decrypt_string.decrypt(new int[]{53804, 95, 66, 95, 95, 72, 71, 30, 31, 30, 21})) &&
                                    interaction == 1 && status != 0) {
                                status = 2;
                            }
                        }
                        json.put(decrypt_string.decrypt(new int[]{49540, 232, 237, 242, 225, 219, 237, 234, 240, 225, 246, 229, 231, 240, 237, 235, 234, 219, 247, 240, 229, 240, 241, 247}), status);

                        String extraStr = json.toString();
                        jSONObject.putOpt(decrypt_string.decrypt(new int[]{47071, 190, 187, 128, 186, 167, 171, 173, 190, 128, 187, 190, 171, 190}), extraStr);
                    }
                };
        sendEvent(adInfo, s, decrypt_string.decrypt(new int[]{10419, 220, 195, 214, 221, 236, 223, 218, 197, 214}), eventCallback);
    }

    /**
     * Same pattern as reportIntValue. A failure building the inner object returns without writing,
     * and a failure attaching it is only printed.
     */
    public static void reportIntWithName(AdInfo data, String s, final int code) {
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject param = new JSONObject();
                        try {
                            param.put(decrypt_string.decrypt(new int[]{3744, 202, 207, 201, 206, 255, 211, 212, 193, 212, 213, 211}), code);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            jSONObject.putOpt(decrypt_string.decrypt(new int[]{33157, 228, 225, 218, 224, 253, 241, 247, 228, 218, 225, 228, 241, 228}), param.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
        sendEvent(data, s, decrypt_string.decrypt(new int[]{7240, 57, 56, 39, 38, 23, 34, 39, 33, 38}), eventCallback);
    }

    /**
     * millis is truncated to whole seconds by integer division and sent as a string: 2999 ms gives
     * "2" and 61000 gives "61". value goes beside it. A null ad sends nothing.
     */
    public static void reportSeconds(final long millis,final int value, AdInfo adInfo, String s1){
        if (adInfo != null) {
            final int seconds = (int) (millis / 1000);
            EventCallback eventCallback =
                    new EventCallback() {
                        @Override
                        public void fill(JSONObject jSONObject) throws JSONException {
                            JSONObject json = new JSONObject();
                            json.put(decrypt_string.decrypt(new int[]{5243, 8, 19, 20, 12, 36, 24, 20, 14, 21, 15}), value);
                            json.put(decrypt_string.decrypt(new int[]{19696, 131, 152, 159, 135, 175, 132, 153, 157, 149, 175, 147, 159, 133, 158, 132}), String.valueOf(seconds));
                            String extraStr = json.toString();
                            jSONObject.put(decrypt_string.decrypt(new int[]{44600, 89, 92, 103, 93, 64, 76, 74, 89, 103, 92, 89, 76, 89}), extraStr);
                        }
                    };
            sendEvent(adInfo, s1, decrypt_string.decrypt(new int[]{44548, 119, 108, 107, 115, 91, 107, 114, 97, 118}), eventCallback);
        }
    }

    /**
     * value goes inside a one-field object sent as text under the params key, with a fixed event
     * name. A null ad sends nothing.
     */
    public static void reportIntWithTag(final int value, String s, AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        EventCallback eventCallback =
                new EventCallback() {
                    @Override
                    public void fill(JSONObject jSONObject) throws JSONException {
                        JSONObject json = new JSONObject();
                        json.put(decrypt_string.decrypt(new int[]{14808, 171, 185, 185, 171, 135, 185, 173, 172, 176, 135, 171, 172, 185, 172, 173, 171}), value);
                        String extraStr = json.toString();
                        jSONObject.put(decrypt_string.decrypt(new int[]{28660, 149, 144, 171, 145, 140, 128, 134, 149, 171, 144, 149, 128, 149}), extraStr);
                    }
                };
        sendEvent(adInfo, s, decrypt_string.decrypt(new int[]{50865, 194, 208, 208, 194, 238, 208, 196, 197, 217}), eventCallback);
    }

}
