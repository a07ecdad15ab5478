/*
 * Holds a set of flags and long values that can be filled through chained setters and converted to
 * and from a JSONObject. toJson writes eight entries, and fromJson reads them back with opt
 * accessors, so missing or mistyped keys become false or 0 instead of failing.
 */
package com.bytedance.sdk.openadsdk.core.multipro.yp;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ConfigState {

    /**
     * All fields are public and can be written directly, bypassing the setters; none of them is
     * validated.
     */
    public boolean active;
    public boolean paused;
    public boolean checked;
    public boolean enabled;
    public long duration;
    public long interval;
    public long expireTime;
    public boolean reported;

    /**
     * Implementations report through isReady whether a ConfigState is available and hand it out
     * through getConfig.
     */
    public interface ConfigSource {
        boolean isReady();
        ConfigState getConfig();
    }

    public ConfigState setActive(boolean active) {
        this.active = active;
        return this;
    }

    public ConfigState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be followed by further calls in a
     * chain.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public ConfigState setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public ConfigState setReported(boolean reported) {
        this.reported = reported;
        return this;
    }

    public ConfigState setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public ConfigState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ConfigState setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    // Stops at the first failing entry and returns what was written so far.
    public JSONObject toJson() {
        // Values are stored as plain booleans and longs, which fromJson's optBoolean and optLong
        // read back directly.
        JSONObject result = new JSONObject();
        try {
            result.put(decrypt_string.decrypt(new int[]{38371, 138, 144, 160, 140, 142, 147, 143, 134, 151, 134, 135}), this.active);
            result.put(decrypt_string.decrypt(new int[]{46859, 98, 120, 77, 121, 100, 102, 93, 98, 111, 110, 100, 79, 110, 127, 106, 98, 103, 91, 106, 108, 110}), this.checked);
            result.put(decrypt_string.decrypt(new int[]{63507, 122, 96, 85, 97, 124, 126, 87, 118, 103, 114, 122, 127, 67, 114, 116, 118}), this.enabled);
            result.put(decrypt_string.decrypt(new int[]{14531, 167, 182, 177, 162, 183, 170, 172, 173}), this.duration);
            result.put(decrypt_string.decrypt(new int[]{54620, 40, 51, 40, 61, 48, 12, 48, 61, 37, 24, 41, 46, 61, 40, 53, 51, 50}), this.interval);
            result.put(decrypt_string.decrypt(new int[]{28917, 150, 128, 135, 135, 144, 155, 129, 165, 153, 148, 140, 165, 154, 134, 156, 129, 156, 154, 155}), this.expireTime);
            result.put(decrypt_string.decrypt(new int[]{26789, 204, 214, 228, 208, 209, 202, 245, 201, 196, 220}), this.reported);
            result.put(decrypt_string.decrypt(new int[]{4269, 196, 222, 224, 216, 217, 200}), this.paused);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static ConfigState fromJson(JSONObject json) {
        // A null input gives null rather than an object with default values.
        if (json == null) {
            return null;
        }
        ConfigState config = new ConfigState();
        // Every key here is a separately encrypted array, so a field survives a round trip through
        // toJson only when both arrays decrypt to the same key.
        config.setActive(json.optBoolean(decrypt_string.decrypt(new int[]{35865, 112, 106, 90, 118, 116, 105, 117, 124, 109, 124, 125})));
        config.setChecked(json.optBoolean(decrypt_string.decrypt(new int[]{59722, 35, 57, 12, 56, 37, 39, 28, 35, 46, 47, 37, 14, 47, 62, 43, 35, 38, 26, 43, 45, 47})));
        config.setEnabled(json.optBoolean(decrypt_string.decrypt(new int[]{18429, 148, 142, 187, 143, 146, 144, 185, 152, 137, 156, 148, 145, 173, 156, 154, 152})));
        config.setDuration(json.optLong(decrypt_string.decrypt(new int[]{58261, 241, 224, 231, 244, 225, 252, 250, 251})));
        config.setInterval(json.optLong(decrypt_string.decrypt(new int[]{32998, 146, 137, 146, 135, 138, 182, 138, 135, 159, 162, 147, 148, 135, 146, 143, 137, 136})));
        // For example, JSON that lacks the expire key gives expireTime 0, because optLong falls
        // back to 0; a key holding non-numeric text does the same.
        config.setExpireTime(json.optLong(decrypt_string.decrypt(new int[]{26920, 75, 93, 90, 90, 77, 70, 92, 120, 68, 73, 81, 120, 71, 91, 65, 92, 65, 71, 70})));
        config.setReported(json.optBoolean(decrypt_string.decrypt(new int[]{21846, 63, 37, 23, 35, 34, 57, 6, 58, 55, 47})));
        config.setPaused(json.optBoolean(decrypt_string.decrypt(new int[]{50574, 231, 253, 195, 251, 250, 235})));
        return config;
    }
}
