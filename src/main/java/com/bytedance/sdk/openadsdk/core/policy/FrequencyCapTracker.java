/*
 * Counts events per key per day in a KeyValueStore and compares the count against a configured
 * cap. Each key stores a small JSON object that maps a formatted current-date string to a count.
 * recordEvent increments that count, and isOverCap compares it with
 * AppContext.getSettings().getFrequencyCap(). Any exception makes isOverCap return false and makes
 * recordEvent do nothing, so an error never blocks an event or counts it.
 */
package com.bytedance.sdk.openadsdk.core.policy;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 频次上限追踪器 —— 按日期格式化得到的 key 记录每个 key 的计数，并与配置的上限比较。
 *
 * 每个 key 只保存当前日期 key 下的计数，日期 key 变化后计数从 0 重新开始。
 */
public class FrequencyCapTracker {

    /**
     * 如果给定 key 在当前日期 key 下的计数已达到配置的上限，则返回 true。
     *
     * @param key 计数所属的 key
     * @return 配置的上限可用且当前计数 >= 上限时返回 true
     */
    public static boolean isOverCap(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            KeyValueStore storage = StorageFactory.getStore(decrypt_string.decrypt(new int[]{6518, 16, 5, 5, 1, 31, 6, 19, 4, 41, 16, 4, 19, 7}));
            // An empty stored value means nothing has been recorded for this key, so the check
            // passes without reading the cap.
            String data = storage.getString(key, decrypt_string.decrypt(new int[]{23227}));
            if (TextUtils.isEmpty(data)) {
                return false;
            }
            int cap = AppContext.getSettings().getFrequencyCap();
            // A cap of zero or less turns the check off.
            if (cap <= 0) {
                return false; // 未配置上限
            }
            JSONObject json = new JSONObject(data);
            String dateKey = getDateKey();
            // Example: the stored value is {today: 3} and the cap is 3, so 3 >= 3 returns true. On
            // a new day today's key is absent, optInt gives 0, and the result is false.
            int count = json.optInt(dateKey, 0);
            return count >= cap;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 为指定 key 在当前日期 key 下的计数加一。
     *
     * @param key 计数所属的 key
     */
    public static void recordEvent(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            KeyValueStore storage = StorageFactory.getStore(decrypt_string.decrypt(new int[]{24485, 195, 214, 214, 210, 204, 213, 192, 215, 250, 195, 215, 192, 212}));
            String data = storage.getString(key, decrypt_string.decrypt(new int[]{63021}));
            JSONObject json = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
            String dateKey = getDateKey();
            int count = json.optInt(dateKey, 0);
            // A new object holds only today's key, so every write drops the counts of earlier
            // days; for example {old: 5} becomes {today: 1}.
            JSONObject updated = new JSONObject();
            updated.put(dateKey, count + 1);
            storage.putString(key, updated.toString());
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String getDateKey() {
        try {
            // SimpleDateFormat uses the default time zone, so day boundaries follow the device's
            // local time.
            SimpleDateFormat f = new SimpleDateFormat(decrypt_string.decrypt(new int[]{49829, 220, 220, 220, 220, 232, 232, 193, 193}));
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            return f.format(date);
        } catch (Exception e) {
            return null;
        }
    }
}
