/*
 * Keeps one config object `e` per instance id and replaces it from three sources: a JSON response
 * given to `p(JSONObject)`, text saved in SharedPreferences read by `p()`, and text held by
 * `ut.ut` read by `yp()`. All three sources go through `parseConfig`, which builds a fresh `e`
 * from known JSON keys and returns null on any parse error. Callers swap `config` only for a
 * non-null result. `p(JSONObject)` also gathers key-value data from flagged array entries, folds
 * it into the config JSON under a fixed key, and writes the resulting text to both stores in its
 * finally block under `STORE_LOCK`.
 */
package com.bytedance.sdk.component.t.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the current config `e` for one instance id. Configs are parsed from JSON, kept in `config`
 * and persisted both to SharedPreferences and through `ut.ut`.
 */
public class HostConfigHandler {
    /**
     * Static, so it serializes store writes across every instance, whatever its id, and the
     * SharedPreferences write and the `ut.ut` write happen as one pair.
     */
    private static final Object STORE_LOCK = new Object();
    /**
     * Never null after construction: the constructor and the catch in `p(JSONObject)` set a new
     * `e`, and every other assignment is guarded by a non-null check.
     */
    private e config;
    /**
     * When false, both `p` methods return early, but `yp()` does not check it, so restoring from
     * `ut.ut` still runs.
     */
    private boolean enabled = true;
    private Context context;
    /**
     * Selects the per-instance object `av.p().p(instanceId)`, which supplies the SharedPreferences
     * file name, and is also passed to `ut.ut` so each id has its own stored text.
     */
    private int instanceId;

    public HostConfigHandler(Context context, boolean enabled, int instanceId) {
        this.context = context;
        this.enabled = enabled;
        this.instanceId = instanceId;
        this.config = new e();
    }

    /**
     * Returns the field itself. Since updates replace `config` rather than change it, a caller
     * holding an older reference keeps seeing the old values.
     */
    public e e() {
        return config;
    }

    /**
     * Applies a server response: it may collect extra data, builds the config JSON, parses it,
     * swaps `config` on success, and always persists the `content` text.
     */
    public void p(JSONObject json) {
        if (!enabled) {
            com.bytedance.sdk.component.t.ut.e.e(decrypt_string.decrypt(new int[]{62992, 68, 94, 83, 83, 127, 126, 118, 121, 119, 88, 113, 126, 116, 124, 117, 98}), decrypt_string.decrypt(new int[]{31254, 126, 119, 120, 114, 122, 115, 85, 121, 120, 112, 127, 113, 85, 126, 119, 120, 113, 115, 114, 44, 54, 120, 121, 54, 123, 119, 127, 120, 70, 100, 121, 117}));
            return;
        }
        // `b()` on the per-instance object runs before any parsing, so it happens even when the
        // parse later fails.
        av.p().p(instanceId).b();
        // Stored when no config gets applied
        String content = decrypt_string.decrypt(new int[]{50144});
        e newConfig = null;
        try {
            JSONObject response = null;
            {
                // A missing key gives the fallback 0, so the array is read only when the value is
                // a positive int.
                boolean flagged = json.optInt(decrypt_string.decrypt(new int[]{10810, 78, 78, 84, 95, 78, 101, 79, 72, 86, 101, 94, 83, 73, 74, 91, 78, 89, 82, 95, 72, 101, 95, 84, 91, 88, 86, 95, 94}), 0) > 0;
                // Both the per-instance `e()` check and the flag must hold. Otherwise `response`
                // stays null and nothing is merged.
                if (av.p().p(instanceId).e() && flagged) {
                    JSONArray entries = json.optJSONArray(decrypt_string.decrypt(new int[]{14726, 242, 242, 232, 227, 242, 217, 226, 239, 245, 246, 231, 242, 229, 238, 217, 231, 229, 242, 239, 233, 232, 245}));
                    if (entries != null) {
                        List<JSONObject> listAll = new ArrayList<>();
                        for (int i = 0; i < entries.length(); i++) {
                            // A non-object entry or a missing detail object throws here. The catch
                            // then resets `config` to defaults, and the default `content` is stored.
                            JSONObject entry = (JSONObject) entries.get(i);
                            JSONObject detail = entry.getJSONObject(decrypt_string.decrypt(new int[]{32285, 109, 124, 111, 124, 112}));
                            String label = detail.optString(decrypt_string.decrypt(new int[]{61985, 82, 68, 83, 87, 72, 66, 68, 126, 79, 64, 76, 68}), decrypt_string.decrypt(new int[]{46356}));
                            // Only entries whose label equals one fixed value contribute.
                            // `optString` with a fallback means a missing label is skipped rather
                            // than thrown.
                            if (label.equals(decrypt_string.decrypt(new int[]{41165, 164, 169, 174, 146, 190, 168, 161, 168, 174, 185, 164, 162, 163}))) {
                                JSONObject data = detail.getJSONObject(decrypt_string.decrypt(new int[]{19577, 10, 13, 11, 24, 13, 28, 30, 0, 38, 16, 23, 31, 22}));
                                listAll.add(data);
                            }
                        }
                        // Later entries overwrite earlier ones on equal keys, and each value is
                        // read with `getString`, so it is stored as text. For example,
                        // [{a:1},{a:2,b:3}] merges to {a:"2",b:"3"}.
                        if (!listAll.isEmpty()) {
                            response = new JSONObject();
                            for (JSONObject json1 : listAll) {
                                Iterator<String> it = json1.keys();
                                while (it.hasNext()) {
                                    String key = it.next();
                                    String value = json1.getString(key);
                                    response.put(key, value);
                                }
                            }
                        }
                    }
                }
            }

            JSONObject newConfigJson = json.optJSONObject(decrypt_string.decrypt(new int[]{8341, 225, 251, 246, 202, 246, 250, 251, 243, 252, 242}));
            // Three cases: with neither present it only logs; with only `response`, a new object
            // holds it under a fixed key; with both, `response` is added to the received object,
            // replacing any value already under that key.
            if (newConfigJson != null || response != null) {
                if (newConfigJson == null) {
                    newConfigJson = new JSONObject();
                    newConfigJson.put(decrypt_string.decrypt(new int[]{21303, 95, 88, 68, 67, 104, 69, 82, 71, 91, 86, 84, 82, 104, 90, 86, 71}), response);
                } else if (response != null) {
                    newConfigJson.put(decrypt_string.decrypt(new int[]{43061, 93, 90, 70, 65, 106, 71, 80, 69, 89, 84, 86, 80, 106, 88, 84, 69}), response);
                }
            } else {
                com.bytedance.sdk.component.t.ut.e.p(decrypt_string.decrypt(new int[]{33194, 254, 228, 233, 233, 197, 196, 204, 195, 205, 226, 203, 196, 206, 198, 207, 216}), decrypt_string.decrypt(new int[]{27404, 44, 120, 98, 111, 44, 100, 99, 127, 120, 83, 126, 105, 124, 96, 109, 111, 105, 83, 97, 109, 124, 44, 111, 99, 98, 106, 101, 107, 44, 101, 127, 44, 98, 121, 96, 96}));
            }
            // With no config and no merged data, `newConfigJson` is null. `parseConfig(null)` then fails
            // inside its own try and returns null, so the current config stays but the default
            // `content` is still persisted.
            newConfig = parseConfig(newConfigJson);
            // Logs the parsed result, or a fixed marker when parsing returned null.
            com.bytedance.sdk.component.t.ut.e.e(decrypt_string.decrypt(new int[]{49469, 105, 115, 126, 126, 82, 83, 91, 84, 90, 117, 92, 83, 89, 81, 88, 79}), decrypt_string.decrypt(new int[]{5651, 123, 114, 125, 119, 127, 118, 80, 124, 125, 117, 122, 116, 80, 123, 114, 125, 116, 118, 119, 63, 51, 125, 118, 100, 80, 124, 125, 117, 122, 116, 41, 51}) + (newConfig == null ? decrypt_string.decrypt(new int[]{20786, 92, 71, 94, 94}) : newConfig.toString()));
            if (newConfig != null) {
                config = newConfig;
                // `content` changes only together with `config`, so the stored text matches the
                // applied config.
                content = newConfigJson.toString();
            }

        } catch (Throwable t) {
            t.printStackTrace();
            // Unlike `yp()` and `p()`, a failure here discards the current config and falls back
            // to a new default `e`.
            config = new e();
        } finally {
            // Persist whatever was applied, on every exit path
            synchronized (STORE_LOCK) {
                // The file name comes from the per-instance object, so instances can keep separate
                // files. `apply()` writes asynchronously and does not report errors.
                SharedPreferences sp = context.getSharedPreferences(av.p().p(instanceId).p(), Context.MODE_PRIVATE);
                sp.edit().putString(decrypt_string.decrypt(new int[]{39496, 60, 38, 43, 23, 43, 39, 38, 46, 33, 47, 23, 59, 60, 58}), content).apply();
                // The same text goes to `ut.ut` under slot 1, the slot `yp()` reads back.
                com.bytedance.sdk.component.t.ut.ut.p(context, 1, content, instanceId);
            }
        }
    }

    /**
     * Restores the config from the `ut.ut` store. Empty data or any failure leaves the current
     * `config` unchanged and only logs.
     */
    public void yp() {
        // Reads slot 1 of `ut.ut` for this instance id, matching what `p(JSONObject)` writes.
        String TAG = decrypt_string.decrypt(new int[]{30, 74, 80, 93, 93, 113, 112, 120, 119, 121, 86, 127, 112, 122, 114, 123, 108});
        try {
            String cfgJson = com.bytedance.sdk.component.t.ut.ut.p(context, 1, instanceId);
            e loadedConfig;
            // Null or empty text skips parsing. Text that is not valid JSON throws in the
            // constructor and is handled by the catch below.
            if (!TextUtils.isEmpty(cfgJson)) {
                loadedConfig = parseConfig(new JSONObject(cfgJson));
                com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{40042, 6, 5, 11, 14, 38, 5, 9, 11, 6, 41, 5, 4, 12, 3, 13, 44, 5, 24, 37, 30, 2, 15, 24, 58, 24, 5, 9, 15, 25, 25, 70, 74, 9, 5, 4, 12, 3, 13, 80, 74}) + (loadedConfig == null ? decrypt_string.decrypt(new int[]{60658, 156, 135, 158, 158}) : loadedConfig.toString()));
                if (loadedConfig != null) {
                    config = loadedConfig;
                }
            } else {
                com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{7644, 176, 179, 189, 184, 144, 179, 191, 189, 176, 159, 179, 178, 186, 181, 187, 154, 179, 174, 147, 168, 180, 185, 174, 140, 174, 179, 191, 185, 175, 175, 240, 252, 184, 189, 168, 189, 252, 185, 177, 172, 168, 165}));
            }
        } catch (Throwable t) {
            com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{26592, 140, 143, 129, 132, 172, 143, 131, 129, 140, 163, 143, 142, 134, 137, 135, 166, 143, 146, 175, 148, 136, 133, 146, 176, 146, 143, 131, 133, 147, 147, 204, 192, 133, 152, 131, 133, 144, 148, 218, 192}) + t.getMessage());
        }
    }

    /**
     * Starts from a new `e`, so any key absent from `json` leaves that field at the default of
     * `e`. Any exception, including a null `json`, makes the whole result null instead of a partly
     * filled object.
     */
    private e parseConfig(JSONObject json) {
        e config = null;
        try {
            config = new e();

            // A present key whose value can't be read as an int throws and voids the whole parse.
            // Any non-zero number maps to true.
            if (json.has(decrypt_string.decrypt(new int[]{27491, 15, 12, 0, 2, 15, 60, 6, 13, 2, 1, 15, 6}))) {
                config.p = json.getInt(decrypt_string.decrypt(new int[]{27491, 15, 12, 0, 2, 15, 60, 6, 13, 2, 1, 15, 6})) != 0;
            }

            if (json.has(decrypt_string.decrypt(new int[]{57876, 100, 102, 123, 118, 113, 75, 113, 122, 117, 118, 120, 113}))) {
                config.yp = json.getInt(decrypt_string.decrypt(new int[]{57876, 100, 102, 123, 118, 113, 75, 113, 122, 117, 118, 120, 113})) != 0;
            }

            // The array becomes a HashMap used as a set, with every value 0. Empty strings are
            // dropped and duplicates collapse, so ["x","","x"] gives {x=0}. A missing key sets
            // null, not an empty map, so callers can tell "absent" from "empty".
            if (json.has(decrypt_string.decrypt(new int[]{44038, 106, 105, 101, 103, 106, 89, 110, 105, 117, 114, 89, 96, 111, 106, 114, 99, 116}))) {
                JSONArray ints = json.getJSONArray(decrypt_string.decrypt(new int[]{44038, 106, 105, 101, 103, 106, 89, 110, 105, 117, 114, 89, 96, 111, 106, 114, 99, 116}));
                HashMap<String, Integer> list = new HashMap<>();
                if (ints.length() > 0) {
                    for (int i = 0; i < ints.length(); i++) {
                        String item = ints.getString(i);
                        if (!TextUtils.isEmpty(item)) {
                            list.put(item, 0);
                        }
                    }
                }
                config.e = list;
            } else {
                config.e = null;
            }

            // Pairs with an empty key or empty value are skipped. As with the set above, a missing
            // key leaves the field null rather than an empty map.
            if (json.has(decrypt_string.decrypt(new int[]{61998, 70, 65, 93, 90, 113, 92, 75, 94, 66, 79, 77, 75, 113, 67, 79, 94}))) {
                JSONObject jo = json.getJSONObject(decrypt_string.decrypt(new int[]{61998, 70, 65, 93, 90, 113, 92, 75, 94, 66, 79, 77, 75, 113, 67, 79, 94}));
                Map<String, String> map = new HashMap<>();
                if (jo.length() > 0) {
                    Iterator<String> it = jo.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = jo.getString(key);
                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                            continue;
                        }
                        map.put(key, value);
                    }
                }
                config.ut = map;
            } else {
                config.ut = null;
            }

            // `optInt` falls back to the field's current default, so a missing or non-numeric
            // value keeps that default instead of failing the parse. The same holds for the lines
            // below.
            config.b = json.optInt(decrypt_string.decrypt(new int[]{47848, 154, 141, 153, 183, 156, 135, 183, 139, 134, 156}),
                    config.b);
            config.q = json.optInt(decrypt_string.decrypt(new int[]{10746, 136, 159, 139, 165, 142, 149, 165, 155, 138, 147, 165, 153, 148, 142}), config.q);
            config.av = json.optInt(decrypt_string.decrypt(new int[]{16121, 139, 156, 136, 166, 141, 150, 166, 144, 137, 166, 154, 151, 141}),
                    config.av);
            config.t = json.optInt(decrypt_string.decrypt(new int[]{62070, 4, 19, 7, 41, 19, 4, 4, 41, 21, 24, 2}), config.t);
            config.o = json.optInt(decrypt_string.decrypt(new int[]{49916, 142, 153, 141, 163, 153, 142, 142, 163, 157, 140, 149, 163, 159, 146, 136}), config.o);
            config.mr = json.optInt(decrypt_string.decrypt(new int[]{42034, 64, 87, 67, 109, 87, 64, 64, 109, 91, 66, 109, 81, 92, 70}),
                    config.mr);
            config.z = json.optInt(decrypt_string.decrypt(new int[]{44926, 11, 14, 26, 31, 10, 27, 33, 23, 16, 10, 27, 12, 8, 31, 18}), config.z);
            config.nb = json.optInt(decrypt_string.decrypt(new int[]{77, 56, 61, 41, 44, 57, 40, 18, 63, 44, 35, 41, 34, 32, 18, 63, 44, 35, 42, 40}),
                    config.nb);
            // `optString` likewise keeps the default of `e` when the key is absent.
            config.po = json.optString(decrypt_string.decrypt(new int[]{42974, 182, 170, 170, 174, 129, 189, 177, 186, 187, 129, 188, 178, 191, 189, 181}),
                    config.po);
        } catch (Throwable t) {
            t.printStackTrace();
            // Drops any partly filled object so callers see only complete results or null.
            config = null;
        }
        return config;
    }

    /**
     * Restores the config from this instance's SharedPreferences file. It does nothing when
     * disabled, and it only logs when the stored value is null or empty.
     */
    public void p() {
        if (!enabled) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(av.p().p(instanceId).p(), Context.MODE_PRIVATE);
        String cfg = sp.getString(decrypt_string.decrypt(new int[]{21243, 143, 149, 152, 164, 152, 148, 149, 157, 146, 156, 164, 136, 143, 137}), null);
        String TAG = decrypt_string.decrypt(new int[]{7814, 210, 200, 197, 197, 233, 232, 224, 239, 225, 206, 231, 232, 226, 234, 227, 244});
        if (TextUtils.isEmpty(cfg)) {
            com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{56050, 158, 157, 147, 150, 190, 157, 145, 147, 158, 177, 157, 156, 148, 155, 149, 200, 210, 156, 157, 210, 151, 138, 155, 129, 134, 151, 150}));
            return;
        }
        try {

            // Malformed stored text throws here. The catch below only logs it, so `config` keeps
            // its current value.
            JSONObject json = new JSONObject(cfg);
            e cfgObj = parseConfig(json);
            // A parse failure from `parseConfig` keeps the current config. Only the log line reports it.
            if (cfgObj != null) {
                config = cfgObj;
            }
            com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{24789, 185, 186, 180, 177, 153, 186, 182, 180, 185, 150, 186, 187, 179, 188, 178, 239, 245}) + (cfgObj == null ? decrypt_string.decrypt(new int[]{62985, 103, 124, 101, 101}) : cfgObj.toString()));
        } catch (Throwable t) {
            t.printStackTrace();
            com.bytedance.sdk.component.t.ut.e.e(TAG, decrypt_string.decrypt(new int[]{7928, 148, 151, 153, 156, 180, 151, 155, 153, 148, 187, 151, 150, 158, 145, 159, 194, 216, 157, 128, 155, 157, 136, 140, 194, 216}) + t.getMessage());
        }
    }
}
