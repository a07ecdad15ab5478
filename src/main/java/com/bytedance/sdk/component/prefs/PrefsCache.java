/*
 * Static helpers over named SharedPreferences files, with an in-memory map from file name to key
 * to value held behind a SoftReference, so the collector may drop it and every reader copes with
 * its absence. Writes go to the file with apply and then into the map. getStringValue checks the
 * map first and fills it on a miss. Every access normalizes the file name, mapping a null or empty
 * one to a decoded default, so cached and stored entries line up under the same name.
 */
package com.bytedance.sdk.component.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsCache {
    /**
     * The outer map is concurrent, but the per-file maps are plain HashMaps; putValue, removeValue
     * and getStringValue, which write them, are synchronized on the class.
     */
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> memoryCache;

    private static SharedPreferences getPrefs(Context context, String name) {
        if (context == null) {
            return null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(normalizeName(name), 0);
    }

    private static String normalizeName(String name) {
        return TextUtils.isEmpty(name)
                ? decrypt_string.decrypt(new int[] {54072, 75, 72, 80, 93, 84, 72, 93, 74, 103, 76, 76, 87, 72, 93, 86, 89, 92, 75, 92, 83})
                : name;
    }

    private static void clearMemoryCache(String name) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        if (softReference != null && softReference.get() != null) {
            // Empties the file's cached map in place instead of removing its entry from the outer
            // map.
            Map<String, Object> map = memoryCache.get().get(normalizeName(name));
            if (map != null) {
                map.clear();
            }
        }
    }

    private static String getString(Context context, String name, String key, String defValue) {
        SharedPreferences preferences = getPrefs(context, name);
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    private static Object getCached(String name, String key) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        if (softReference != null) {
            ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = softReference.get();
            if (concurrentHashMap != null) {
                Map<String, Object> map = concurrentHashMap.get(normalizeName(name));
                if (map != null) {
                    return map.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the key is absent. Otherwise defValue serves as a type name, compared
     * case-insensitively with decoded names, and selects the typed getter that reads the value; a
     * name that matches none yields null.
     */
    private static Object getValue(Context context, String name, String key, String defValue) {
        String normalizedName = normalizeName(name);
        if (!containsKey(context, normalizedName, key)) {
            return null;
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {62022, 53, 50, 52, 47, 40, 33}))) {
            return getString(context, normalizedName, key, null);
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {39735, 85, 88, 88, 91, 82, 86, 89}))) {
            return getBooleanValue(context, normalizedName, key, false);
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {56612, 77, 74, 80}))) {
            return getIntValue(context, normalizedName, key, 0);
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {12738, 174, 173, 172, 165}))) {
            return getLongValue(context, normalizedName, key, 0);
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {39905, 135, 141, 142, 128, 149}))) {
            return getFloatValue(context, normalizedName, key, 0.0f);
        }
        if (defValue.equalsIgnoreCase(decrypt_string.decrypt(new int[] {25418, 57, 62, 56, 35, 36, 45, 21, 57, 47, 62}))) {
            return getString(context, normalizedName, key, null);
        }
        return null;
    }

    private static void putCache(String name, String key, Object value) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> softReference = memoryCache;
        if (softReference == null || softReference.get() == null) {
            // Rebuilt when never created or already reclaimed; values that were dropped can still
            // be read back from the file.
            memoryCache = new SoftReference<>(new ConcurrentHashMap());
        }
        String normalizeName = normalizeName(name);
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = memoryCache.get();
        // The per-file map is created on first use for that name.
        if (concurrentHashMap.get(normalizeName) == null) {
            concurrentHashMap.put(normalizeName, new HashMap());
        }
        concurrentHashMap.get(normalizeName).put(key, value);
    }

    public static synchronized <T> void putValue(Context context, String name, String key, T value) {
        SharedPreferences preferences = getPrefs(context, name);
        if (preferences == null) {
            return;
        }
        // The write is skipped when the cache already holds an equal value; an Integer 1 and a
        // Long 1 are not equal, so that change is still written.
        if (value.equals(getCached(name, key))) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        // At most one branch can match a given object, and a type outside these five leaves the
        // editor without changes.
        if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        }
        if (value instanceof String) {
            edit.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        }
        if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        }
        if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        }
        edit.apply();
        putCache(name, key, value);
    }

    public static synchronized void removeValue(Context context, String name, String key) {
        // Any Throwable is swallowed, so the caller sees no failure.
        try {
            SharedPreferences preferences = getPrefs(context, name);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor edit = preferences.edit();
            edit.remove(key);
            edit.apply();

            SoftReference<ConcurrentHashMap<String, Map<String, Object>>> ref = memoryCache;
            if (ref != null && ref.get() != null) {
                String normalizedName = normalizeName(name);
                if (TextUtils.isEmpty(normalizedName)) {
                    return;
                }

                Map<String, Object> map = memoryCache.get().get(normalizedName);
                // An absent or empty cached map holds nothing to remove, so the method returns
                // once the file is updated.
                if (map == null || map.size() == 0) {
                    return;
                }

                map.remove(key);

                if (memoryCache != null && memoryCache.get() != null) {
                    memoryCache.get().put(normalizedName, map);
                }
            }
        } catch (Throwable t) {
            // ignored
        }
    }

    public static Map<String, ?> getAllValues(Context context, String name) {
        return getPrefs(context, name).getAll();
    }

    public static synchronized String getStringValue(Context context, String name, String key, String defValue) {
        // A cached null counts as a miss because getCached also returns null when nothing is
        // cached, so that key is read from the file each time.
        Object value = getCached(name, key);
        String firstKey = decrypt_string.decrypt(new int[] {40673});
        if (value != null) {
            // The result is always concatenated with a decoded suffix; a null from getValue
            // becomes the text null plus that suffix.
            return value + firstKey;
        }
        Object valueStr = getValue(context, name, key, defValue);
        putCache(name, key, valueStr);
        return valueStr + firstKey;
    }

    private static int getIntValue(Context context, String name, String key, int defValue) {
        SharedPreferences preferences = getPrefs(context, name);
        return preferences == null ? defValue : preferences.getInt(key, defValue);
    }

    private static float getFloatValue(Context context, String name, String key, float defValue) {
        SharedPreferences preferences = getPrefs(context, name);
        return preferences == null ? defValue : preferences.getFloat(key, defValue);
    }

    private static boolean getBooleanValue(Context context, String name, String key, boolean defValue) {
        SharedPreferences preferences = getPrefs(context, name);
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    private static long getLongValue(Context context, String name, String key, long defValue) {
        SharedPreferences preferences = getPrefs(context, name);
        return preferences == null ? defValue : preferences.getLong(key, defValue);
    }

    public static boolean containsKey(Context context, String name, String key) {
        SharedPreferences preferences = getPrefs(context, name);
        // With no Context the key counts as absent, which makes getValue return null.
        return preferences != null && preferences.contains(key);
    }

    public static void clearAll(Context context, String name) {
        SharedPreferences.Editor edit = getPrefs(context, name).edit();
        edit.clear();
        edit.apply();
        // The cache is cleared after the file edit is queued, so later reads go to the file.
        clearMemoryCache(name);
    }
}
