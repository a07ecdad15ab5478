/*
 * Keeps a list of cached ad entries for each slot key, stored as a JSON array string in a
 * key-value store. Each element pairs an entry's id with its value. putValue and getValue pick
 * either ProviderStore or one of two SharedPreferences files, based on SettingsStore.isEnabled()
 * and the isPrivate flag, so a list is only seen when it is read and written with the same flag.
 * update appends elements and delete removes them, each by reading, changing and rewriting the
 * whole string. fetchArray and loadArray return the stored list and give PoolConstants a task that
 * rebuilds the list from an in-memory cache and rewrites it when it differs.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.CacheHelper;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.prefs.ProviderStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.TemplateCacheManager;
import com.common.decrypt_string;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

//广告请求缓存管理类
public class SpAdCache {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SpAdCache instance;
    private volatile SharedPreferences secretPrefs;
    private volatile SharedPreferences normalPrefs;

    //可基于内存缓存优化一下，也可采用DiskLruCache方式缓存其他的广告信息，如果广告数量大的情况下

    public static SpAdCache getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // class lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SpAdCache.class) {
                if (instance == null) {
                    instance = new SpAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Both preference files are opened in private mode from AppContext.getContext(), which must
     * return a context before the first getInstance call.
     */
    public SpAdCache() {
        normalPrefs = AppContext.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{43189, 198, 197, 234, 209, 204, 219, 212, 216, 220, 214, 234, 193, 216, 197, 217, 234, 214, 218, 219, 211, 220, 210}), Context.MODE_PRIVATE);
        secretPrefs = AppContext.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{33842, 65, 66, 109, 86, 75, 92, 83, 95, 91, 81, 109, 70, 95, 66, 94, 109, 81, 93, 92, 84, 91, 85, 109, 68, 1}), Context.MODE_PRIVATE);
    }

    //插入并更新广告缓存, key:表示slotId
    public void update(String key, com.bytedance.sdk.component.adexpress.template.model.CacheEntry cacheEntry, boolean isPrivate) {
        // Entries without an id, or with an empty slot key, are dropped without any write.
        if(cacheEntry == null || cacheEntry.getId() == null || TextUtils.isEmpty(key)){
            return;
        }
        try {
            // Null here means nothing has been stored for this key in the store chosen by
            // isPrivate, so a fresh array is started.
            String itemString = getValue(key, null, isPrivate);
            JSONArray jsonArray;
            //首次插入
            if(itemString == null) {
                jsonArray = new JSONArray();
            }else {
                jsonArray = new JSONArray(itemString);
            }

            JSONObject objectItem = new JSONObject();
            objectItem.put(decrypt_string.decrypt(new int[]{17060, 205, 192}), cacheEntry.getId());
            objectItem.put(decrypt_string.decrypt(new int[]{55413, 24, 17, 64}), cacheEntry.getValue());
            // Appends without checking for an element with the same id, so putting one id twice
            // stores two elements, and delete later removes only the first of them.
            jsonArray.put(objectItem);

            // A malformed stored string makes the JSONArray constructor throw earlier, so the
            // update is abandoned and the old string stays in place.
            putValue(key, jsonArray.toString(),isPrivate);

        } catch (Exception e) {

        }
    }

    /**
     * 在缓存数组中查找第一个与 removeValue 匹配的条目, 找到则删除并写回缓存
     * */
    public void delete(String key, String removeValue, boolean isPrivate) {
        try {
            if (TextUtils.isEmpty(removeValue) || TextUtils.isEmpty(key)) {
                return;
            }
            String itemString = getValue(key, null, isPrivate);

            if (TextUtils.isEmpty(itemString)) {
                return;
            }

            JSONArray jsonArray;
            jsonArray = new JSONArray(itemString);
            if (jsonArray.length() <= 0){
                return;
            }
            int index = -1;
            // Scans for the first element whose id field equals removeValue and skips elements
            // that are not objects. For example, with ids [A, B, A] and removeValue A, index
            // becomes 0 and the stored list becomes [B, A].
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.optJSONObject(i);
                if (object == null){
                    continue;
                }
                // getString throws if an element lacks the id field, which ends the whole delete
                // through the catch without writing anything.
                String id = object.getString(decrypt_string.decrypt(new int[]{63843, 10, 7}));
                if (removeValue.equals(id)){
                    index = i;
                    break;
                }
            }

            // Writes back only when a match was found, so deleting an absent id leaves the stored
            // string untouched.
            if (index != -1){
                jsonArray.remove(index);
                putValue(key, jsonArray.toString(), isPrivate);
            }

        } catch (Exception e) {

        }
    }

    //获取广告
    public JSONArray fetchArray(String key, int adType) {
        final SettingsStore settings = SettingsStore.getInstance();

        // When shouldSample rejects this ad type, the stored list is bypassed and the ad store
        // answers the query directly.
        if (!settings.shouldSample(adType)) {
            return AppContext.getAdStore().queryAdArray(key);
        }
        // Read from the normal store before the refresh task is queued, so the value returned
        // below reflects this read and not the task's rewrite.
        final String value = getValue(key, null, false);

        try {
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{56692, 0, 25, 4, 24, 43, 1, 4, 16, 21, 0, 17, 0, 29, 25, 17})) {
                @Override
                public void run() {
                    try {

                        //查询广告缓存
                        Set<com.bytedance.sdk.component.adexpress.template.model.CacheEntry> entries = CacheHelper.getEntries(key, false);
                        boolean size = true;
                        // The rebuilt array uses the same two fields that update writes and skips
                        // null entries. With no entries it stays empty and is written as "[]"
                        // unless exactly that string is already stored. For example, a stored null
                        // with no entries becomes "[]".
                        JSONArray jsonArray = new JSONArray();
                        if(entries != null && entries.size() > 0){
                            size = true;
                        }else {
                            size = false;
                        }

                        if (size) {
                            for (com.bytedance.sdk.component.adexpress.template.model.CacheEntry entry : entries) {
                                if(entry != null){
                                    JSONObject objectItem = new JSONObject();

                                    objectItem.put(decrypt_string.decrypt(new int[]{19951, 134, 139}), entry.getId());
                                    objectItem.put(decrypt_string.decrypt(new int[]{25421, 32, 41, 120}), entry.getValue());

                                    jsonArray.put(objectItem);
                                }
                            }
                        }

                        //比较
                        if((size && value == null) || (!jsonArray.toString().equals(value))) {
                            //update
                            putValue(key, jsonArray.toString(), false);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // An empty or missing stored value gives null rather than an empty array, and a stored
            // string that fails to parse also ends in null through the catch.
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            return new JSONArray(value);
        } catch (Exception e) {

        }
        return null;
    }

    //获取广告
    public JSONArray loadArray(String key, int adType) {
        final SettingsStore settings = SettingsStore.getInstance();
        // Unsampled ad types read the native template cache directly and touch neither store.
        if (!settings.shouldSample(adType)) {
            //直接查询nativeppe的缓存，并返回结果
            return queryNativeItems(key);
        }

        // Uses the same snapshot-then-refresh steps as fetchArray, but against the private store
        // and the TemplateCacheManager records for the slot.
        final String value = getValue(key, null, true);
        try {
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{24544, 148, 141, 144, 140, 191, 149, 144, 132, 129, 148, 133, 148, 137, 141, 133})) {
                @Override
                public void run() {
                    try {
                        Set<CacheEntry> entrySet = TemplateCacheManager.getInstance().getRecords(key);
                        boolean size;
                        JSONArray jsonArray = new JSONArray();
                        if (entrySet != null && entrySet.size() > 0) {
                            size = true;
                        } else {
                            size = false;
                        }

                        if (size) {
                            for (CacheEntry cacheEntry : entrySet) {
                                if (cacheEntry != null) {
                                    JSONObject objectItem = new JSONObject();
                                    // Each record key is split on a decoded separator, and only
                                    // keys giving exactly two parts are kept, with the second part
                                    // as the element's id. A key that splits into one or three
                                    // parts is left out of the rebuilt list.
                                    String[] arrays = cacheEntry.getKey().split(decrypt_string.decrypt(new int[]{14435, 60}));
                                    if (arrays.length != 2) {
                                        continue;
                                    }
                                    objectItem.put(decrypt_string.decrypt(new int[]{59293, 244, 249}), arrays[1]);

                                    objectItem.put(decrypt_string.decrypt(new int[]{13399, 58, 51, 98}), cacheEntry.getValue());

                                    jsonArray.put(objectItem);
                                }
                            }
                        }

                        //比较
                        if ((size && value == null) || !jsonArray.toString().equals(value)) {
                            //update
                            putValue(key, jsonArray.toString(), true);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            if (TextUtils.isEmpty(value)) {
                return null;
            }
            return new JSONArray(value);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    // ------------------
    // Cache operations
    // ------------------

    public JSONArray queryNativeItems(String key) {

        //根据adslot查询native的广告
        try {
            // Builds the same id/value shape as loadArray's refresh, straight from
            // TemplateCacheManager without consulting either store.
            Set<CacheEntry> entrySet = TemplateCacheManager.getInstance().getRecords(key);
            // Returns null for a missing or empty record set. It returns an empty array when
            // records exist but every key fails the two-part split.
            if (entrySet == null || entrySet.size() == 0) {
                return null;
            }

            JSONArray jsonArray  = new JSONArray();
            for (CacheEntry cacheEntry : entrySet) {
                if (cacheEntry != null) {
                    JSONObject objectItem = new JSONObject();
                    String[] arrays = cacheEntry.getKey().split(decrypt_string.decrypt(new int[]{6133, 170}));
                    if (arrays.length != 2) {
                        continue;
                    }
                    objectItem.put(decrypt_string.decrypt(new int[]{34152, 1, 12}), arrays[1]);

                    objectItem.put(decrypt_string.decrypt(new int[]{7656, 133, 140, 221}), cacheEntry.getValue());

                    jsonArray.put(objectItem);
                }
            }
            return jsonArray;
        }catch(Exception e){
            // Any failure while building is logged and turns into a null result.
            LogUtils.e(decrypt_string.decrypt(new int[]{29722, 88, 115, 126, 85, 106, 110, 78, 119, 106, 118, 87, 123, 116, 123, 125, 127, 104}), decrypt_string.decrypt(new int[]{62850, 229, 231, 246, 215, 229, 231, 236, 210, 227, 240, 231, 236, 246, 214, 242, 238, 203, 230, 241, 184, 162}), e);
        }

        return null;
    }

    /**
     * Fixes isPrivate to false, so it works on the normal store that fetchArray reads.
     */
    public void remove(String slotId, String adId) {
        delete(slotId, adId, false);
    }

    /**
     * Like remove, it writes to the normal store, since update is called with isPrivate false.
     */
    public void put(String slotId, com.bytedance.sdk.component.adexpress.template.model.CacheEntry entry) {
        update(slotId, entry, false);
    }


    public void putValue(String key, String content, boolean isPrivate) {
        boolean newSP;
        try {
            // The SettingsStore switch is read on every call, so flipping it sends reads and
            // writes to the other backend. This class copies no existing lists between the
            // backends.
            newSP = SettingsStore.getInstance().isEnabled();
            if (newSP) {
                ProviderStore.putString(isPrivate ? decrypt_string.decrypt(new int[]{9964, 159, 156, 179, 136, 149, 130, 141, 129, 133, 143, 179, 152, 129, 156, 128, 179, 143, 131, 130, 138, 133, 139, 179, 154, 223}) : decrypt_string.decrypt(new int[]{46787, 176, 179, 156, 167, 186, 173, 162, 174, 170, 160, 156, 183, 174, 179, 175, 156, 160, 172, 173, 165, 170, 164}), key, content);
            } else {
                SharedPreferences.Editor edit = isPrivate ? secretPrefs.edit() : normalPrefs.edit();
                edit.putString(key, content);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later getValue through the same preferences sees the new
                // string.
                edit.apply();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Returns defValue when the key is missing or when any Throwable is raised, so callers cannot
     * tell a failed read from an empty slot. update, delete, fetchArray and loadArray all pass
     * null here.
     */
    public String getValue(String key, String defValue, boolean isPrivate) {
        boolean newSP;
        try {
            newSP = SettingsStore.getInstance().isEnabled();
            if (newSP) {
                return ProviderStore.getString(isPrivate ? decrypt_string.decrypt(new int[]{32565, 70, 69, 106, 81, 76, 91, 84, 88, 92, 86, 106, 65, 88, 69, 89, 106, 86, 90, 91, 83, 92, 82, 106, 67, 6}) : decrypt_string.decrypt(new int[]{1253, 150, 149, 186, 129, 156, 139, 132, 136, 140, 134, 186, 145, 136, 149, 137, 186, 134, 138, 139, 131, 140, 130}), key, defValue);
            } else {
                return isPrivate ? secretPrefs.getString(key, defValue) : normalPrefs.getString(key, defValue);
            }
        } catch (Throwable e) {
            // ignore
        }
        return defValue;
    }
}
