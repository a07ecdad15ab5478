/*
 * Holds integer switches and limits plus a config name and version, filled from a JSONObject in
 * the constructor and written back out by writeTo as one nested object. Each field initializer
 * equals the fallback passed to optInt, so a missing key and a null input give the same number.
 * The two strings differ: they stay null for null input but become empty for missing keys.
 * Building from non-null JSON also passes the name and version to AdHelper.updateConfig. The
 * static accessors take an AdInfo, fetch its SdkConfig through getSettingsOf, and fall back to
 * those same defaults when either is null, except the flag checks, which answer false.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {

    private int cacheMode = 0;
    private int pollInterval = 1;
    private int retryLimit = 1;
    private int flushInterval = 1;
    private int batchSize = 1;
    private int sampleRate = 1;
    private int priority = 0;
    private int preloadEnabled = 0;
    private int debugEnabled = 0;
    private int timeoutSeconds = 300;
    /**
     * -1 is the default both here and in thresholdOf, and it is the only negative default among
     * the fields.
     */
    private int threshold = -1;
    /**
     * Defaults to 1, so a config built from null JSON counts as enabled, yet isEnabledFor answers
     * false when there is no config at all.
     */
    private int enabled = 1;
    private int preloadCount = 1;
    private String configName;
    private String configVersion;
    // Cache size in megabytes
    private int cacheSizeMb = 30;
    private int reportEnabled = 0;
    private int forceEnabled = 0;
    private int errorCount = 0;
    private int concurrency = 0;

    public int getPollInterval() {
        return pollInterval;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    /**
     * A null argument returns at once, leaving every field at its initializer, both strings null
     * and AdHelper not called.
     */
    public SdkConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key, or one that can't be read as a number, yields the fallback given here,
        // which always matches the field's initializer.
        sampleRate = json.optInt(decrypt_string.decrypt(new int[]{35319, 150, 130, 131, 152, 168, 152, 135, 146, 153}), 1);
        priority = json.optInt(decrypt_string.decrypt(new int[]{31564, 40, 35, 59, 34, 32, 35, 45, 40, 19, 33, 35, 40, 41}), 0);
        preloadEnabled = json.optInt(decrypt_string.decrypt(new int[]{8632, 217, 205, 204, 215, 231, 219, 215, 214, 204, 202, 215, 212}), 0);
        debugEnabled = json.optInt(decrypt_string.decrypt(new int[]{37175, 86, 66, 67, 88, 104, 84, 88, 89, 67, 69, 88, 91, 104, 84, 95, 88, 88, 68, 82}), 0);
        timeoutSeconds = json.optInt(decrypt_string.decrypt(new int[]{32185, 216, 204, 205, 214, 230, 218, 214, 215, 205, 203, 214, 213, 230, 205, 208, 212, 220}), 300);
        threshold = json.optInt(decrypt_string.decrypt(new int[]{39110, 162, 169, 177, 168, 170, 169, 167, 162, 153, 178, 191, 182, 163}), -1);
        enabled = json.optInt(decrypt_string.decrypt(new int[]{62363, 242, 253, 196, 232, 238, 232, 235, 254, 245, 255, 196, 255, 244, 236, 245, 247, 244, 250, 255}), 1);
        cacheMode = json.optInt(decrypt_string.decrypt(new int[]{8683, 130, 141, 180, 152, 142, 133, 143, 180, 136, 135, 130, 136, 128}), 0);
        pollInterval = json.optInt(decrypt_string.decrypt(new int[]{42044, 88, 80, 99, 76, 83, 76, 73, 76}), 1);
        retryLimit = json.optInt(decrypt_string.decrypt(new int[]{56961, 236, 224, 243, 234, 228, 245, 222, 241, 238, 241, 244, 241}), 1);
        flushInterval = json.optInt(decrypt_string.decrypt(new int[]{46976, 233, 230, 223, 240, 239, 240, 223, 236, 240}), 1);
        batchSize = json.optInt(decrypt_string.decrypt(new int[]{633, 9, 22, 9, 38, 12, 9, 38, 10, 13, 0, 21, 28, 38, 16, 29}), 1);
        preloadCount = json.optInt(decrypt_string.decrypt(new int[]{48330, 174, 166, 149, 164, 175, 190, 189, 165, 184, 161}), 1);
        cacheSizeMb = json.optInt(decrypt_string.decrypt(new int[]{39739, 95, 87, 100, 72, 82, 65, 94}), 30);
        reportEnabled = json.optInt(decrypt_string.decrypt(new int[]{48631, 158, 145, 168, 131, 152, 150, 132, 131, 168, 154, 150, 133, 156, 146, 131}), 0);
        forceEnabled = json.optInt(decrypt_string.decrypt(new int[]{40166, 131, 136, 135, 132, 138, 131, 185, 130, 137, 145, 136, 138, 137, 135, 130, 185, 137, 150, 146}), 0);
        errorCount = json.optInt(decrypt_string.decrypt(new int[]{34590, 122, 114, 65, 109, 107, 109, 110, 123, 112, 122, 65, 110, 113, 110, 107, 110}), 0);
        concurrency = json.optInt(decrypt_string.decrypt(new int[]{44482, 171, 177, 157, 183, 177, 167, 157, 173, 160, 175, 157, 161, 173, 172, 180, 167, 176, 182}), 0);
        // optString gives an empty string for a missing key, so both strings are non-null whenever
        // the JSON was non-null.
        configName = json.optString(decrypt_string.decrypt(new int[]{16300, 217, 203, 201, 194, 243, 217, 222, 192}));
        configVersion = json.optString(decrypt_string.decrypt(new int[]{5638, 115, 97, 99, 104, 89, 107, 98, 51}));
        // Runs only after both strings are assigned, so AdHelper receives the parsed values; every
        // construction from non-null JSON repeats this call.
        AdHelper.updateConfig(configName, configVersion);
    }

    public int getConcurrency() {
        return concurrency;
    }

    /**
     * Puts every field into a fresh inner object and only then attaches it to outer under a single
     * key. On a JSONException nothing is added to outer and only the stack trace is printed.
     */
    public void writeTo(JSONObject outer) {
        try {
            JSONObject inner = new JSONObject();
            inner.put(decrypt_string.decrypt(new int[]{40663, 182, 162, 163, 184, 136, 184, 167, 178, 185}), sampleRate);
            inner.put(decrypt_string.decrypt(new int[]{58819, 167, 172, 180, 173, 175, 172, 162, 167, 156, 174, 172, 167, 166}), priority);
            inner.put(decrypt_string.decrypt(new int[]{18110, 218, 209, 201, 208, 210, 209, 223, 218, 225, 202, 199, 206, 219}), threshold);
            inner.put(decrypt_string.decrypt(new int[]{248, 153, 141, 140, 151, 167, 155, 151, 150, 140, 138, 151, 148}), preloadEnabled);
            inner.put(decrypt_string.decrypt(new int[]{47565, 172, 184, 185, 162, 146, 174, 162, 163, 185, 191, 162, 161, 146, 174, 165, 162, 162, 190, 168}), debugEnabled);
            inner.put(decrypt_string.decrypt(new int[]{55460, 197, 209, 208, 203, 251, 199, 203, 202, 208, 214, 203, 200, 251, 208, 205, 201, 193}), timeoutSeconds);
            inner.put(decrypt_string.decrypt(new int[]{50655, 182, 185, 128, 172, 170, 172, 175, 186, 177, 187, 128, 187, 176, 168, 177, 179, 176, 190, 187}), enabled);
            inner.put(decrypt_string.decrypt(new int[]{12205, 196, 203, 242, 222, 200, 195, 201, 242, 206, 193, 196, 206, 198}), cacheMode);
            inner.put(decrypt_string.decrypt(new int[]{42687, 219, 211, 224, 207, 208, 207, 202, 207}), pollInterval);
            inner.put(decrypt_string.decrypt(new int[]{21037, 64, 76, 95, 70, 72, 89, 114, 93, 66, 93, 88, 93}), retryLimit);
            inner.put(decrypt_string.decrypt(new int[]{21743, 134, 137, 176, 159, 128, 159, 176, 131, 159}), flushInterval);
            inner.put(decrypt_string.decrypt(new int[]{13646, 62, 33, 62, 17, 59, 62, 17, 61, 58, 55, 34, 43, 17, 39, 42}), batchSize);
            inner.put(decrypt_string.decrypt(new int[]{10359, 19, 27, 40, 25, 18, 3, 0, 24, 5, 28}), preloadCount);
            inner.put(decrypt_string.decrypt(new int[]{29322, 238, 230, 213, 249, 227, 240, 239}), cacheSizeMb);
            inner.put(decrypt_string.decrypt(new int[]{56492, 197, 202, 243, 216, 195, 205, 223, 216, 243, 193, 205, 222, 199, 201, 216}), reportEnabled);
            inner.put(decrypt_string.decrypt(new int[]{30179, 134, 141, 130, 129, 143, 134, 188, 135, 140, 148, 141, 143, 140, 130, 135, 188, 140, 147, 151}), forceEnabled);
            inner.put(decrypt_string.decrypt(new int[]{59705, 93, 85, 102, 74, 76, 74, 73, 92, 87, 93, 102, 73, 86, 73, 76, 73}), errorCount);
            inner.put(decrypt_string.decrypt(new int[]{63055, 38, 60, 16, 58, 60, 42, 16, 32, 45, 34, 16, 44, 32, 33, 57, 42, 61, 59}), concurrency);
            // JSONObject.put with a null value drops the key, so a config built from null JSON
            // writes no name or version entries.
            inner.put(decrypt_string.decrypt(new int[]{59214, 59, 41, 43, 32, 17, 59, 60, 34}), configName);
            inner.put(decrypt_string.decrypt(new int[]{23323, 110, 124, 126, 117, 68, 118, 127, 46}), configVersion);
            // outer is touched only here, after every inner put has succeeded.
            outer.put(decrypt_string.decrypt(new int[]{54853, 33, 42, 50, 43, 41, 42, 36, 33, 26, 38, 42, 43, 35}), inner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts megabytes to bytes in int arithmetic: the default 30 gives 30 * 1024 * 1024 =
     * 31457280. A configured 2048 or more passes Integer.MAX_VALUE and wraps (2048 gives
     * -2147483648).
     */
    public static int cacheSizeBytesOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? (30 * 1024 * 1024) : (settings.cacheSizeMb * 1024 * 1024);
    }

    public static int cacheModeOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 0 : settings.cacheMode;
    }

    public static int pollIntervalOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.pollInterval;
    }

    public static int timeoutSecondsOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 300 : settings.timeoutSeconds;
    }

    public static int errorCountOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 0 : settings.errorCount;
    }

    /**
     * Requires exactly 1: a missing config or any other stored value, such as 2, gives false.
     */
    public static boolean isEnabledFor(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null != settings) && (settings.enabled == 1);
    }

    public static int retryLimitOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.retryLimit;
    }

    public static int concurrencyOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        // Reads through getConcurrency, which returns the same field the other accessors read
        // directly.
        return (null == settings) ? 0 : settings.getConcurrency();
    }

    public static int flushIntervalOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.flushInterval;
    }

    /**
     * Shared lookup behind every static accessor. The config comes from the AdInfo's getBannerInfo
     * and is null when the wrapper is null or that call returns null.
     */
    private static SdkConfig getSettingsOf(AdInfo wrapper) {
        return (wrapper == null) ? null : wrapper.getBannerInfo();
    }

    public static int batchSizeOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.batchSize;
    }

    public static boolean isPreloadEnabled(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        // Like the other flag checks, only a stored 1 counts; preloadCountOf is read separately
        // and falls back to 1.
        return (null != settings) && (settings.preloadEnabled == 1);
    }

    public static int preloadCountOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.preloadCount;
    }

    public static int priorityOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 0 : settings.priority;
    }

    public static int sampleRateOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null == settings) ? 1 : settings.sampleRate;
    }

    public static boolean isReportEnabled(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null != settings) && (settings.reportEnabled == 1);
    }

    public static int thresholdOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return settings == null ? -1 : settings.threshold;
    }

    public static boolean isDebugEnabled(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null != settings) && (settings.debugEnabled == 1);
    }

    /**
     * Chooses among three decoded strings: a fixed one when no config is found, another fixed one
     * when concurrency is 1 and the AdInfo has a video URL, and otherwise a built string.
     */
    public static String describeConcurrency(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        if (settings == null) {
            return decrypt_string.decrypt(new int[]{17054, 253, 242, 241, 237, 251, 193, 241, 252, 243});
        }
        int concurrency = settings.getConcurrency();
        // wrapper is non-null here, because a non-null config only comes from a non-null wrapper.
        String videoUrl = wrapper.getVideoUrl();
        if (concurrency == 1 && videoUrl != null) {
            return decrypt_string.decrypt(new int[]{37128, 103, 120, 109, 102});
        }
        // Reached for any concurrency other than 1, or for 1 with a null URL. It joins a prefix,
        // the number, a separator and the URL, and string concatenation appends a null URL as the
        // text null.
        return decrypt_string.decrypt(new int[]{52958, 189, 178, 177, 173, 187, 129}) + concurrency + decrypt_string.decrypt(new int[]{22014, 161}) + videoUrl;
    }

    public static boolean isForceEnabled(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        return (null != settings) && (settings.forceEnabled == 1);
    }

    public static String configNameOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        // The fallback is a one-character decoded string. A present config may still return null
        // if it was built from null JSON, or an empty string if the key was missing.
        return settings == null ? decrypt_string.decrypt(new int[]{39592}) : settings.configName;
    }

    public static String configVersionOf(AdInfo wrapper) {
        SdkConfig settings = getSettingsOf(wrapper);
        // Same pattern as configNameOf, with its own one-character decoded fallback.
        return settings == null ? decrypt_string.decrypt(new int[]{59964}) : settings.configVersion;
    }
}
