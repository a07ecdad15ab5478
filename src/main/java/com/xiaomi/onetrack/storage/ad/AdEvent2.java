/*
 * Builds an event from an app id, a name, a log system and a JSON parameter string, and turns an
 * array inside a nested object of that JSON into AdMonitorRecord entries. The constructor fills
 * the BaseEvent fields and reads the priority from ConfigDbManager. It then calls parseEvents on
 * the nested object and strips the array from it with removeEventList. Callers read the records
 * through getRecords. Failures are logged, not thrown.
 */
package com.xiaomi.onetrack.storage.ad;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.BaseEvent;
import com.xiaomi.onetrack.config.ConfigDbManager;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEvent2 extends BaseEvent {
    private static final String TAG = "OTAdEvent";
    /**
     * Stays null unless parseEvents finds a non-empty array.
     */
    private List<AdMonitorRecord> records = null;

    /**
     * The arguments are passed on as the code shows: appId goes to setPackageName and pkgName goes
     * to setEventName.
     */
    public AdEvent2(String appId, String pkgName, String logSystem, String params) {
        try {
            setPackageName(appId);
            setCategory(logSystem);
            setEventName(pkgName);
            setTimestamp(System.currentTimeMillis());
            JSONObject event = new JSONObject(params);
            // getJSONObject throws when the key is missing or is not an object; the catch below
            // then handles it, and the priority, parsing and removal steps are skipped.
            JSONObject extra = event.getJSONObject(decrypt_string.decrypt(new int[]{60118, 158}));
            setParams(event);
            ConfigDbManager manager = ConfigDbManager.getInstance();
            // The priority comes from config keyed by appId and logSystem, and falls back to 0
            // when nothing is stored.
            int priority = manager.getIntValue(appId, logSystem, decrypt_string.decrypt(new int[]{57775, 195, 202, 217, 202, 195}), 0);
            setPriority(priority);
            // Parsing must run before removeEventList, because the removal deletes the very array
            // that parseEvents reads.
            parseEvents(extra);
            removeEventList(extra);
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{61996, 111, 89, 95, 88, 67, 65, 105, 90, 73, 66, 88, 12, 73, 94, 94, 67, 94, 22}) + e.toString();
            LogUtil.w(decrypt_string.decrypt(new int[]{10492, 179, 168, 189, 152, 185, 138, 153, 146, 136}), message);
        }
    }

    /**
     * 移除埋点数据中的监控记录数组字段
     *
     * @param params 埋点数据
     */
    private void removeEventList(JSONObject params) {
        if (params == null) {
            return;
        }
        if (params.has(Keys.AD_MONITOR_LIST)) {
            params.remove(Keys.AD_MONITOR_LIST);
        }
    }

    /**
     * Returns null when no non-empty array was found or when the constructor failed before
     * parsing.
     */
    public List<AdMonitorRecord> getRecords() {
        return records;
    }

    /**
     * 将 extra 中的监控记录数组解析为 AdMonitorRecord 列表
     *
     * @param extra 埋点数据
     */
    public void parseEvents(JSONObject extra) {
        if (extra == null) {
            return;
        }

        try {
            // optJSONArray yields null when the key is absent or holds something other than an
            // array; in that case records keeps its previous value.
            JSONArray eventArray = extra.optJSONArray(Keys.AD_MONITOR_LIST);
            if (eventArray != null && eventArray.length() > 0) {
                List<AdMonitorRecord> list = new ArrayList<>();
                for (int i = 0; i < eventArray.length(); i++) {
                    String adRequest = eventArray.optString(i);
                    // Empty or null entries are dropped, so an array holding only empty strings
                    // yields an empty list rather than null.
                    if (!TextUtils.isEmpty(adRequest)) {
                        // A source that contains the first marker but not the second gets a random
                        // UUID appended. The separator placed before the UUID depends on whether a
                        // third marker is present, so each such source becomes distinct.
                        if (adRequest.contains(decrypt_string.decrypt(new int[]{15784, 201, 216, 193, 134, 201, 204, 134, 208, 193, 201, 199, 197, 193, 134, 203, 199, 197})) && !adRequest.contains(decrypt_string.decrypt(new int[]{8144, 143, 163, 190, 143}))) {
                            if (adRequest.contains(decrypt_string.decrypt(new int[]{63605, 74}))) {
                                adRequest = adRequest + decrypt_string.decrypt(new int[]{49097, 239, 150, 186, 167, 150, 244}) + UUID.randomUUID().toString();
                            } else {
                                adRequest = adRequest + decrypt_string.decrypt(new int[]{40253, 2, 98, 78, 83, 98, 0}) + UUID.randomUUID().toString();
                            }
                        }

                        AdMonitorRecord record = new AdMonitorRecord();
                        // 附属事件使用主事件的eventId
                        record.setEventId(getEventId());
                        // Each record copies its ids and type from this event, so the records of
                        // one event differ only by source.
                        record.setDeviceId(getDeviceId());
                        record.setType(getType());
                        record.setRequestId(getRequestId());
                        record.setSource(adRequest);
                        list.add(record);
                    }
                }

                // This is assigned only after the loop, so an exception in the middle of the loop
                // leaves records unchanged.
                records = list;
            }

        } catch (Throwable throwable) {
            String message = decrypt_string.decrypt(new int[]{63257, 105, 120, 107, 106, 124, 88, 125, 84, 118, 119, 112, 109, 118, 107, 57, 77, 113, 107, 118, 110, 120, 123, 117, 124, 35}) + throwable.getMessage();
            LogUtil.i(decrypt_string.decrypt(new int[]{17869, 130, 153, 140, 169, 136, 187, 168, 163, 185}), message);
        }
    }
}
