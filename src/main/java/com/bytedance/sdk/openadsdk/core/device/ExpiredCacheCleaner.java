/*
 * Keeps per-type ad caches in KvStorage within a count limit. trimCacheList first calls delete to
 * make room for the incoming ads, then stores each ad as JSON holding the current time and the
 * StringEncoder-encoded ad data, keyed by the ad's getDynamicUrlValue. delete either wipes a whole
 * store or removes the entries with the smallest stored time, ordering them through ExpireEntry in
 * a PriorityQueue. loadItem reads one cached ad back by type and key, parses it with AdInfoParser
 * and removes it from the store. Store names are the type number followed by fixed suffixes.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KvStorage;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse2;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

public class ExpiredCacheCleaner {

    /**
     * Pairs a storage key with its stored time. Natural ordering is ascending by expireTime, so a
     * PriorityQueue polls the smallest time first.
     */
    public static class ExpireEntry implements Comparable {

        private long expireTime;

        private String key;

        public ExpireEntry(String k, long e) {
            key = k;
            expireTime = e;
        }

        public static String getKey(ExpireEntry entry) {
            return entry.key;
        }

        @Override
        public int compareTo(Object obj2) {
            return compareExpiry((ExpireEntry) obj2);
        }

        /**
         * A null argument sorts this entry after it. Equal times compare as 0, so the relative
         * order of such entries in the queue is unspecified.
         */
        public int compareExpiry(ExpireEntry other) {
            if (other == null) {
                return 1;
            }

            if (expireTime > other.expireTime) {
                return 1;
            } else if (expireTime == other.expireTime) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    /**
     * type selects the policy, limit is the cap, and totalSize is the number of entries about to
     * be written. Any Throwable, such as unparsable stored JSON, is swallowed and leaves the store
     * as it stood at that point.
     */
    private static void delete(int type, int limit, KvStorage storage, int totalSize) {
        try {
            if (storage == null) {
                return;
            }
            Map<String, ?> deleteMap = storage.getAll();
            if (deleteMap == null || deleteMap.size() == 0) {
                return;
            }
            final int cacheApiSize = deleteMap.size();
            // For types 3, 7 and 8 nothing is trimmed by count: the store is wiped if it already
            // holds more than one entry, and a single stored entry is kept.
            if (isTerminalStatus(type)) {
                if (cacheApiSize > 1) {
                    storage.clear();
                }
                return;
            }
            if (totalSize >= limit) {
                // 非终态且待存储条数不小于上限，直接清理全部缓存
                storage.clear();
                return;
            }
            // Example: limit 10, with 4 incoming and 6 stored, gives 10, which fits, so nothing is
            // removed.
            if (totalSize + cacheApiSize <= limit) {
                return;
            }
            // 超出上限时，按时间值从小到大删除超出的条数
            PriorityQueue<ExpireEntry> queue = new PriorityQueue<ExpireEntry>();
            for (Map.Entry<String, ?> entry : deleteMap.entrySet()) {
                String dataString = (String) entry.getValue();
                JSONObject dataJson = null;
                // Values containing this field name are parsed as plain JSON; any other value is
                // first passed through StringEncoder.decode. A missing time field yields 0 from
                // optLong, so such entries are removed first.
                if (dataString != null && dataString.contains(decrypt_string.decrypt(new int[]{58611, 131, 129, 150, 172, 149, 150, 135, 144, 155, 172, 135, 154, 158, 150}))) {
                    dataJson = new JSONObject(dataString);
                } else if (dataString != null) {
                    dataString = StringEncoder.decode(dataString);
                    dataJson = new JSONObject(dataString);
                }
                if (dataJson != null) {
                    long timeDe = dataJson.optLong(decrypt_string.decrypt(new int[]{58611, 131, 129, 150, 172, 149, 150, 135, 144, 155, 172, 135, 154, 158, 150}));
                    queue.add(new ExpireEntry(entry.getKey(), timeDe));
                }
            }
            // Example: limit 10, with 4 incoming and 8 stored, gives needDel 2, so the two entries
            // with the smallest times are removed.
            int needDel = totalSize + cacheApiSize - limit;
            LogUtils.debug(decrypt_string.decrypt(new int[]{24702, 14, 12, 27, 24, 27, 10, 29, 22}), decrypt_string.decrypt(new int[]{5464, 41, 45, 61, 45, 61, 11, 49, 34, 61, 98}) + queue.size() + decrypt_string.decrypt(new int[]{62297, 121, 42, 56, 47, 48, 55, 62, 21, 48, 42, 45, 10, 48, 35, 60, 99}) + totalSize + decrypt_string.decrypt(new int[]{18525, 125, 48, 60, 37, 14, 60, 43, 56, 30, 51, 41, 103}) + limit + decrypt_string.decrypt(new int[]{26667, 11, 88, 74, 93, 78, 79, 103, 68, 72, 74, 71, 120, 66, 81, 78, 17}) + cacheApiSize);
            // If fewer entries were parsed than must be removed, or none at all, the whole store
            // is cleared instead.
            if (queue.size() != 0 && queue.size() >= needDel) {
                for (int i = 0; i < needDel; i++) {
                    ExpireEntry entry = queue.poll();
                    if (entry != null) {
                        storage.remove(ExpireEntry.getKey(entry));
                    }
                }
            } else {
                storage.clear();
            }
        } catch (Throwable e) {

        }
    }

    private static boolean isTerminalStatus(int type) {
        return type == 3 || type == 7 || type == 8;
    }

    /**
     * Does nothing for a null response or list, or for a non-positive limit. Ads with the same key
     * overwrite each other. A failure stops storing the remaining ads and only prints the stack
     * trace.
     */
    public static void trimCacheList(AdResponse2 response, int type, int cacheLimit) {
        if (response == null || response.getAdList() == null) {
            return;
        }
        if (cacheLimit <= 0) {
            return;
        }
        List<AdInfo> infoList = response.getAdList();
        int cacheApiSize = infoList.size();
        // The store name is the type number followed by two fixed suffixes.
        String cacheFileName = type + decrypt_string.decrypt(new int[]{56532, 139}) + decrypt_string.decrypt(new int[]{9805, 61, 63, 40, 43, 40, 57, 46, 37});
        try {
            // delete runs before any write, so it counts only the entries already present against
            // the limit, plus the incoming cacheApiSize.
            KvStorage storage = StorageFactory.get(cacheFileName);
            // 清理超出上限的旧缓存
            delete(type, cacheLimit, storage, cacheApiSize);
            // 存储最新的
            for (AdInfo info : infoList) {
                String key = info.getDynamicUrlValue();
                // The ad's JSON is encoded with StringEncoder before being wrapped with the write
                // time; loadItem decodes it back.
                String data = StringEncoder.encode(info.getShareObj().toString());
                JSONObject json = new JSONObject();
                json.put(decrypt_string.decrypt(new int[]{44510, 174, 172, 187, 129, 184, 187, 170, 189, 182, 129, 170, 183, 179, 187}), System.currentTimeMillis());
                json.put(decrypt_string.decrypt(new int[]{60912, 157, 149, 131, 131, 145, 151, 149}), data);
                storage.put(key, json.toString());
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns null when the settings' cache count is not positive, when nothing is stored under
     * key, or when parsing fails. In the parse-failure case the entry stays in the store.
     */
    public static AdInfo loadItem(String key, int type) {
        if (AppContext.getSettings().getAdCacheCount() <= 0) {
            return null;
        }
        String cacheName = type + decrypt_string.decrypt(new int[]{60507, 4}) + decrypt_string.decrypt(new int[]{9398, 198, 196, 211, 208, 211, 194, 213, 222});
        KvStorage storage = StorageFactory.get(cacheName);
        String valueStr = storage.getString(key, null);
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                JSONObject json;
                // Values containing the time field are wrapped records, so the encoded ad data is
                // pulled from the inner field first. Any other value is treated as the encoded ad
                // string itself.
                if (valueStr.contains(decrypt_string.decrypt(new int[]{10291, 67, 65, 86, 108, 85, 86, 71, 80, 91, 108, 71, 90, 94, 86}))) {
                    json = new JSONObject(valueStr);
                    valueStr = json.optString(decrypt_string.decrypt(new int[]{10333, 48, 56, 46, 46, 60, 58, 56}));
                }
                valueStr = StringEncoder.decode(valueStr);
                AdInfo adInfo = AdInfoParser.parse(new JSONObject(valueStr));
                // 数据取出后清除该条缓存
                storage.remove(key);
                return adInfo;
            } catch (Exception e) {

            }
        }
        return null;
    }


}
