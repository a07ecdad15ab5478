/*
 * Resolves per-download configuration values and falls back to a global JSON supplied by
 * DownloadManager. Each instance wraps one download's settings JSON. getBoolean checks a nested
 * section of that JSON and then a matching global section; the other getters check the whole
 * per-download JSON and then the global JSON. Instances are cached by download id in an LruCache,
 * with lastSettings as a one-entry fast path read without locking, and getOrCreate, bind, forJson
 * and evict keep the two in step. loadGlobalSettings fills the static global state when the class
 * loads. A global excludes object can force single keys to ignore per-download values.
 */
package com.ss.android.socialbase.downloader.settings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.LruCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载设置类
 */
public class DownloadSettings {
    
    /**
     * Keyed by download id; every read, write and iteration in this class happens inside
     * synchronized (cache).
     */
    private static final LruCache<Integer, DownloadSettings> cache = new LruCache<>(16, 16);
    /**
     * Has no JSON, so every lookup falls through to the global values. The same instance can end
     * up cached under several ids, and getOrCreate rewrites its downloadId each time it is
     * returned.
     */
    private static final DownloadSettings defaultSettings = new DownloadSettings(null);
    
    private static JSONObject globalSettings;
    /**
     * Fallback for boolean keys missing from the global section; it stays null when that section
     * lacks the flag key, and getBoolean then uses the caller's default.
     */
    private static Boolean globalEnabled;
    /**
     * A key set to 1 here makes every getter skip per-download values for that key.
     */
    private static JSONObject globalExcludes;
    /**
     * When true, createFrom and forDownloadId return defaultSettings, forJson returns it, and bind
     * does nothing.
     */
    private static boolean settingsDisabled = false;
    
    /**
     * Most recently returned instance, read outside the lock; callers compare its downloadId or
     * the identity of its settingsJson before reusing it.
     */
    private static DownloadSettings lastSettings;

    static {
        loadGlobalSettings();
    }
    
    /**
     * The nested section of this download's JSON that getBoolean uses. It is null when there is no
     * JSON, the section is missing, or the section key is globally excluded.
     */
    private final JSONObject localSettings;
    private final Boolean localEnabled;
    /**
     * Not final because getOrCreate and bind assign it after construction.
     */
    private int downloadId;
    private final JSONObject settingsJson;

    /**
     * localEnabled becomes true only when the section's flag key holds 1, and stays null when that
     * key is absent or globally excluded. Example: a section with the flag at 0 and no key "x"
     * makes getBoolean("x", true) return false, whatever the global section says.
     */
    private DownloadSettings(JSONObject json) {
        this.settingsJson = json;
        JSONObject localExcludes = null;
        Boolean localEnabled = null;
        
        final String sectionKey = decrypt_string.decrypt(new int[]{25287, 165, 178, 160, 161, 174, 191});
        if (json != null && !isGlobalExcluded(sectionKey)) {
            localExcludes = json.optJSONObject(sectionKey);
            if (localExcludes != null) {
                final String fallbackKey = decrypt_string.decrypt(new int[]{56225, 197, 196, 199, 192, 212, 205, 213});
                if (localExcludes.has(fallbackKey) && !isGlobalExcluded(fallbackKey)) {
                    localEnabled = localExcludes.optInt(fallbackKey, 0) == 1;
                }
            }
        }
        
        this.localSettings = localExcludes;
        this.localEnabled = localEnabled;
    }

    @NonNull
    public static DownloadSettings getDefaultInstance() {
        return defaultSettings;
    }

    /**
     * 加载全局设置
     */
    public static void loadGlobalSettings() {
        JSONObject json = DownloadManager.getGlobalSettingsJson();
        final String disabledKey = decrypt_string.decrypt(new int[]{49745, 53, 56, 34, 48, 51, 61, 52, 14, 37, 48, 34, 58, 14, 34, 52, 37, 37, 56, 63, 54});
        // optInt defaults to 0, so only an explicit 1 disables per-download settings.
        settingsDisabled = json.optInt(disabledKey, 0) == 1;
        
        final String excludesKey = decrypt_string.decrypt(new int[]{59486, 58, 55, 45, 63, 60, 50, 59, 58, 1, 42, 63, 45, 53, 1, 53, 59, 39, 45});
        globalExcludes = json.optJSONObject(excludesKey);
        
        final String sectionKey = decrypt_string.decrypt(new int[]{1697, 195, 212, 198, 199, 200, 217});
        globalSettings = json.optJSONObject(sectionKey);
        
        final String fallbackKey = decrypt_string.decrypt(new int[]{21105, 21, 20, 23, 16, 4, 29, 5});
        Boolean enabled = null;
        if (globalSettings != null) {
            if (globalSettings.has(fallbackKey)) {
                enabled = globalSettings.optInt(fallbackKey, 0) == 1;
            }
        }
        globalEnabled = enabled;
    }

    /**
     * Stores the value as 1 or 0 and creates the section if it is missing. It does not touch
     * globalEnabled, and the next loadGlobalSettings call replaces it.
     */
    public static void putGlobalValue(String key, boolean value) {
        try {
            if (globalSettings == null) {
                globalSettings = new JSONObject();
            }
            globalSettings.put(key, value ? 1 : 0);
        } catch (JSONException ignored) {
        }
    }

    @NonNull
    public static DownloadSettings forId(int downloadId) {
        return getOrCreate(downloadId, (DownloadInfo) null);
    }

    @NonNull
    public static DownloadSettings forInfo(DownloadInfo downloadInfo) {
        // A null info returns the shared default without touching the cache or lastSettings.
        return downloadInfo == null ? defaultSettings : getOrCreate(downloadInfo.getId(), downloadInfo);
    }

    /**
     * Clears the fast path first and then the cache entry, so a later getOrCreate for this id
     * builds the settings again.
     */
    public static void evict(int downloadId) {
        DownloadSettings last = lastSettings;
        if (last != null && last.downloadId == downloadId) {
            lastSettings = null;
        }
        synchronized (cache) {
            cache.remove(downloadId);
        }
    }

    /**
     * Order: fast path, then cache, then build. Example: forId(7) called twice builds and caches
     * on the first call and returns lastSettings directly on the second.
     */
    private static DownloadSettings getOrCreate(int id, DownloadInfo info) {
        DownloadSettings last = lastSettings;
        if (last != null && last.downloadId == id) {
            return last;
        }

        DownloadSettings settings;
        synchronized (cache) {
            settings = cache.get(id);
        }

        if (settings == null) {
            // With info missing, the settings are loaded through Downloader; otherwise the info's
            // own settings string is parsed.
            settings = info == null ? forDownloadId(id) : createFrom(info);
            synchronized (cache) {
                cache.put(id, settings);
            }
        }

        // Setting downloadId before lastSettings keeps the fast-path check in the next call
        // matching this id.
        settings.downloadId = id;
        lastSettings = settings;
        return settings;
    }

    /**
     * Returns defaultSettings when settings are disabled, no context exists or the id is unknown.
     * getOrCreate then caches that default under the id, and it keeps coming back until evict is
     * called.
     */
    private static DownloadSettings forDownloadId(int downloadId) {
        if (settingsDisabled) {
            return defaultSettings;
        }

        Context context = DownloadManager.getAppContext();
        if (context != null) {
            DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
            if (downloadInfo != null) {
                return createFrom(downloadInfo);
            }
        }

        return defaultSettings;
    }

    /**
     * An empty settings string or invalid JSON gives defaultSettings; parse errors are printed and
     * swallowed.
     */
    private static DownloadSettings createFrom(DownloadInfo downloadInfo) {
        if (settingsDisabled) {
            return defaultSettings;
        }

        try {
            String jsonStr = downloadInfo.getDownloadSettingString();
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                return new DownloadSettings(json);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return defaultSettings;
    }

    public static boolean isGlobalExcluded(String key) {
        return globalExcludes != null && globalExcludes.optInt(key, 0) == 1;
    }

    @NonNull
    public static JSONObject getGlobalJson() {
        return DownloadManager.getGlobalSettingsJson();
    }

    /**
     * Matching uses reference identity (==), not JSON equality. An instance found for the same
     * object is re-pointed to the new id and cached under it, while any entry under its old id
     * still refers to the same instance.
     */
    public static void bind(int downloadId, JSONObject json) {
        if (json == null || json == getGlobalJson() || settingsDisabled) {
            return;
        }

        synchronized (cache) {
            DownloadSettings last = lastSettings;
            DownloadSettings matched;
            if (last != null && last.settingsJson == json) {
                matched = last;
                last.downloadId = downloadId;
            } else {
                matched = null;

                for (DownloadSettings setting : cache.values()) {
                    if (setting.settingsJson == json) {
                        matched = setting;
                        matched.downloadId = downloadId;
                        break;
                    }
                }

                if (matched == null) {
                    matched = new DownloadSettings(json);
                    matched.downloadId = downloadId;
                }
                lastSettings = matched;
            }

            cache.put(downloadId, matched);
        }
    }

    @NonNull
    public static DownloadSettings forJson(JSONObject json) {
        if (json == null || json == getGlobalJson() || settingsDisabled) {
            return defaultSettings;
        }

        DownloadSettings last = lastSettings;
        if (last != null && last.settingsJson == json) {
            return last;
        }

        synchronized (cache) {
            for (DownloadSettings setting : cache.values()) {
                if (setting.settingsJson == json) {
                    lastSettings = setting;
                    return setting;
                }
            }
        }

        lastSettings = last = new DownloadSettings(json);
        return last;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Precedence: a key in the local section wins, then localEnabled, then the key in the global
     * section, then globalEnabled, then defaultValue. A globally excluded key skips both local
     * steps.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (localSettings != null && !isGlobalExcluded(key)) {
            if (localSettings.has(key)) {
                return localSettings.optInt(key, defaultValue ? 1 : 0) == 1;
            } else if (localEnabled != null) {
                return localEnabled;
            }
        }

        return globalSettings != null
                ? (globalSettings.has(key)
                ? (globalSettings.optInt(key, defaultValue ? 1 : 0) == 1)
                : (globalEnabled != null ? globalEnabled : defaultValue))
                : defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Checks the whole settingsJson, not the nested section. If the local value exists but is not
     * numeric, optInt returns defaultValue rather than the global value.
     */
    public int getInt(String key, int defaultValue) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optInt(key, defaultValue);
        }
        return getGlobalJson().optInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optLong(key, defaultValue);
        }
        return getGlobalJson().optLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optDouble(key, defaultValue);
        }
        return getGlobalJson().optDouble(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, decrypt_string.decrypt(new int[]{14025}));
    }

    public String getString(String key, String defaultValue) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optString(key, defaultValue);
        }
        return getGlobalJson().optString(key, defaultValue);
    }

    /**
     * Returns null when neither JSON has an array under the key, and also when the per-download
     * value exists but is not an array.
     */
    public JSONArray getJsonArray(String key) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optJSONArray(key);
        }
        return getGlobalJson().optJSONArray(key);
    }

    public JSONObject getJsonObject(String key) {
        if (settingsJson != null && settingsJson.has(key) && !isGlobalExcluded(key)) {
            return settingsJson.optJSONObject(key);
        }
        return getGlobalJson().optJSONObject(key);
    }
}
