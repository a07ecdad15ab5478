/*
 * Keeps two process-wide settings records in static fields, one for the app and one for splash.
 * load fills them from a key-value cache, update replaces them from a fresh settings JSON payload,
 * and save writes them back. Each record is a Config parsed from a JSON object, with defaults for
 * fields that are missing. The getters never return null: until a record is loaded or updated they
 * hand out a new Config built from an empty object. Call load or update before reading the
 * records, and call save after update to keep the change.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    /**
     * Null until load or update succeeds, and shared by every caller in the process.
     */
    private static Config appConfig;
    private static Config splashConfig;

    public static void load(KeyValueStore cache) {
        // Fallback passed to each getString when the cache has no entry for that key.
        final String defaultValue = decrypt_string.decrypt(new int[]{20452});
        // Each record is parsed in its own try block. Bad JSON for the app record leaves that
        // field unchanged (null on the first load), and the splash record is still read.
        try {
            String json = cache.getString(decrypt_string.decrypt(new int[]{30573, 14, 12, 14, 5, 8, 50, 30, 25, 31, 12, 25, 8, 10, 20, 50, 31, 8, 26, 12, 31, 9}), defaultValue);
            JSONObject jsonObject = new JSONObject(json);
            appConfig = new Config(jsonObject);
        } catch (JSONException ignored) {
        }
        try {
            String json = cache.getString(decrypt_string.decrypt(new int[]{17350, 165, 167, 165, 174, 163, 153, 181, 178, 180, 167, 178, 163, 161, 191, 153, 160, 179, 170, 170}), defaultValue);
            JSONObject jsonObject = new JSONObject(json);
            splashConfig = new Config(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    public static void save(KeyValueStore cache) {
        // A null record is skipped, so any existing cache entry for it stays as it is.
        if (appConfig != null) {
            String appConfigString = appConfig.toJsonString();
            cache.putString(decrypt_string.decrypt(new int[]{41183, 188, 190, 188, 183, 186, 128, 172, 171, 173, 190, 171, 186, 184, 166, 128, 173, 186, 168, 190, 173, 187}), appConfigString);
        }
        if (splashConfig != null) {
            String splashConfigString = splashConfig.toJsonString();
            cache.putString(decrypt_string.decrypt(new int[]{24478, 253, 255, 253, 246, 251, 193, 237, 234, 236, 255, 234, 251, 249, 231, 193, 248, 235, 242, 242}), splashConfigString);
        }
    }

    public static Config getAppConfig() {
        // An empty object yields the defaults: limit 1, interval 1, cooldown 1, delay 0, maxShows
        // -1, disabled. The fallback is a new instance on each call and is not stored.
        return appConfig == null ? new Config(new JSONObject()) : appConfig;
    }

    public static Config getSplashConfig() {
        return splashConfig == null ? new Config(new JSONObject()) : splashConfig;
    }

    /**
     * The argument must not be null. If the nested object is missing, the method returns without
     * changing anything.
     */
    public static void update(JSONObject jsonObject) {
        JSONObject adn = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{13506, 163, 178, 178, 157, 161, 173, 175, 175, 173, 172, 157, 161, 173, 172, 164, 171, 165}));
        if (adn == null) {
            return;
        }
        JSONObject app = adn.optJSONObject(decrypt_string.decrypt(new int[]{15471, 12, 14, 12, 7, 10, 48, 28, 27, 29, 14, 27, 10, 8, 22, 48, 29, 10, 24, 14, 29, 11}));
        // Only records present in the payload replace the current ones, and the new values live in
        // memory only until save is called.
        if (app != null) {
            appConfig = new Config(app);
        }
        JSONObject splash = adn.optJSONObject(decrypt_string.decrypt(new int[]{41178, 185, 187, 185, 178, 191, 133, 169, 174, 168, 187, 174, 191, 189, 163, 133, 188, 175, 182, 182}));
        if (splash != null) {
            splashConfig = new Config(splash);
        }
    }

    public static class Config {
        private boolean enabled;
        private int showLimit;
        private int showInterval;
        private int cooldown;
        private int delay;
        private int maxShows;

        public Config(JSONObject jsonObject) {
            // With a null argument every field keeps its Java default of 0 or false. An empty
            // object instead applies the optInt and optBoolean fallbacks.
            if (jsonObject != null) {
                showLimit = jsonObject.optInt(decrypt_string.decrypt(new int[]{30689, 134, 132, 149, 190, 149, 152, 145, 132}), 1);
                showInterval = jsonObject.optInt(decrypt_string.decrypt(new int[]{21940, 217, 213, 204, 235, 215, 219, 193, 218, 192}), 1);
                maxShows = jsonObject.optInt(decrypt_string.decrypt(new int[]{50438, 117, 114, 116, 103, 114, 99, 97, 127, 89, 114, 127, 118, 99}), -1);
                cooldown = jsonObject.optInt(decrypt_string.decrypt(new int[]{52764, 111, 104, 115, 110, 121, 67, 104, 101, 108, 121}), 1);
                delay = jsonObject.optInt(decrypt_string.decrypt(new int[]{14197, 26, 27, 25, 28, 27, 16, 42, 1, 28, 24, 16, 26, 0, 1}), 0);
                enabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{38766, 11, 0, 15, 12, 2, 11}), false);
            }
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getCooldown() {
            return cooldown;
        }

        public int getShowInterval() {
            return showInterval;
        }

        public String toJsonString() {
            JSONObject jsonObject = new JSONObject();
            // Exceptions are swallowed, so the string holds whatever fields were added before a
            // failure.
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{1602, 37, 39, 54, 29, 54, 59, 50, 39}), showLimit);
                jsonObject.put(decrypt_string.decrypt(new int[]{12316, 113, 125, 100, 67, 127, 115, 105, 114, 104}), showInterval);
                jsonObject.put(decrypt_string.decrypt(new int[]{48195, 48, 55, 49, 34, 55, 38, 36, 58, 28, 55, 58, 51, 38}), maxShows);
                jsonObject.put(decrypt_string.decrypt(new int[]{32403, 224, 231, 252, 225, 246, 204, 231, 234, 227, 246}), cooldown);
                jsonObject.put(decrypt_string.decrypt(new int[]{50852, 203, 202, 200, 205, 202, 193, 251, 208, 205, 201, 193, 203, 209, 208}), delay);
                jsonObject.put(decrypt_string.decrypt(new int[]{7742, 91, 80, 95, 92, 82, 91}), enabled);
            } catch (Exception ignored) {

            }
            return jsonObject.toString();
        }

        public int getDelay() {
            return delay;
        }

        public int getMaxShows() {
            return maxShows;
        }

        public int getShowLimit() {
            return showLimit;
        }
    }
}
