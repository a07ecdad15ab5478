/*
 * Reads a retry and polling block out of a settings JSON object into seven fields, plus a flag
 * that is set when a second block carries a non-empty string. The static accessors take an AdInfo,
 * reach its RetryConfig through getConfig, and return a fixed fallback whenever the AdInfo or its
 * config is null. writeTo puts seven of the fields back into a caller's object under one nested
 * key; the flag is not written.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryConfig {
    private int maxDelay;
    private int minDelay;
    private int pollInterval;
    private int retryCount;
    private boolean enabled;
    private int timeout;
    private int window;
    private boolean flagged;

    /**
     * A null root returns at once and leaves every field at its Java default of 0 or false, so
     * retryCount and pollInterval are 0 there and the getters turn that into 10.
     */
    public RetryConfig(JSONObject root) {
        if (root == null) return;
        
        JSONObject retryConfig = root.optJSONObject(decrypt_string.decrypt(new int[]{30255, 93, 74, 88, 78, 93, 75, 112, 75, 93, 78, 88}));
        if (retryConfig != null) {
            // optInt falls back to the given default both when the key is absent and when its
            // value cannot be read as a number.
            retryCount = retryConfig.optInt(decrypt_string.decrypt(new int[]{51540, 57, 53, 44, 11, 48, 38, 53, 35, 11, 36, 56, 53, 45, 11, 32, 61, 57, 49}), 10);
            pollInterval = retryConfig.optInt(decrypt_string.decrypt(new int[]{43757, 137, 159, 140, 154, 178, 159, 136, 154, 140, 159, 137, 136, 137, 178, 157, 129, 140, 148, 178, 153, 132, 128, 136}), 10);
            minDelay = retryConfig.optInt(decrypt_string.decrypt(new int[]{24934, 21, 13, 15, 22, 57, 4, 18, 8, 57, 10, 3, 0, 18, 57, 21, 18, 31, 10, 3}), 0);
            maxDelay = retryConfig.optInt(decrypt_string.decrypt(new int[]{28322, 209, 201, 203, 210, 253, 192, 214, 204, 253, 208, 203, 197, 202, 214, 253, 209, 214, 219, 206, 199}), 0);
            enabled = retryConfig.optBoolean(decrypt_string.decrypt(new int[]{39702, 119, 99, 98, 121, 73, 101, 122, 127, 114, 115}), false);
            timeout = retryConfig.optInt(decrypt_string.decrypt(new int[]{1931, 248, 227, 228, 252, 212, 255, 226, 230, 238, 212, 255, 242, 251, 238}), 0);
            window = retryConfig.optInt(decrypt_string.decrypt(new int[]{59590, 178, 175, 182, 153, 178, 175, 171, 163}), 0);
        } else {
            retryCount = 10;
            pollInterval = 10;
        }
        
        JSONObject flag = root.optJSONObject(decrypt_string.decrypt(new int[]{61576, 239, 250, 231, 253, 248, 215, 225, 230, 238, 231}));
        if (flag != null) {
            String message = flag.optString(decrypt_string.decrypt(new int[]{51170, 133, 144, 141, 151, 146, 189, 139, 134}));
            // flagged becomes true only for a non-empty string; a missing flag block or an empty
            // string leaves it false.
            flagged = !TextUtils.isEmpty(message);
        }
    }

    /**
     * Null config gives 10. For timeout 1 with a video duration of 75 and a poll interval of 10,
     * the larger value 75 is cut to 60; with duration 30 it returns 30.
     */
    public static int getMaxWait(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return 10;
        // Only the exact value 1 takes the duration branch; 0, the parsed default, and any other
        // value return the poll interval alone.
        if (config.timeout == 1) {
            // 取视频时长与 pollInterval 中的较大者，上限为60
            return Math.min((int) Math.max(VideoAdHelper.getVideoDuration(info), getPollInterval(info)), 60);
        } else {
            return getPollInterval(info);
        }
    }

    public static int getMinDelay(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return 0;
        // The stored maxDelay field is returned as it is, with no fallback for zero or negative
        // values.
        return config.maxDelay;
    }

    public static int getPollInterval(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return 10;
        // 配置值不大于0时使用默认值10
        return config.pollInterval > 0 ? config.pollInterval : 10;
    }

    /**
     * This is the only lookup every static accessor uses, and a null info stops here before
     * getAdWebInfo is called.
     */
    private static RetryConfig getConfig(AdInfo info) {
        if (info == null) return null;
        return info.getAdWebInfo();
    }

    public static boolean isEnabled(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return false;
        return config.enabled;
    }

    public static int getWindow(AdInfo info) {
        RetryConfig config = getConfig(info);
        // A missing config gives 25, but a config parsed without the window key holds 0, so those
        // two absent cases return different values.
        if (config == null) return 25;
        return config.window;
    }

    public static int getLimit(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return 0;
        // 注意：这里的 limit 方法实际返回的是 minDelay
        return config.minDelay;
    }

    public static int getRetryCount(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return 10;
        // 配置值不大于0时使用默认值10
        return config.retryCount > 0 ? config.retryCount : 10;
    }

    /**
     * The nested object is built first and only then put into target, so a JSONException during
     * the inner puts leaves target without the block; put replaces any earlier value under that
     * key.
     */
    public void writeTo(JSONObject target) {
        try {
            JSONObject retryJson = new JSONObject();
            retryJson.put(decrypt_string.decrypt(new int[]{34347, 70, 74, 83, 116, 79, 89, 74, 92, 116, 91, 71, 74, 82, 116, 95, 66, 70, 78}), retryCount);
            retryJson.put(decrypt_string.decrypt(new int[]{26079, 187, 173, 190, 168, 128, 173, 186, 168, 190, 173, 187, 186, 187, 128, 175, 179, 190, 166, 128, 171, 182, 178, 186}), pollInterval);
            retryJson.put(decrypt_string.decrypt(new int[]{44676, 247, 239, 237, 244, 219, 230, 240, 234, 219, 232, 225, 226, 240, 219, 247, 240, 253, 232, 225}), minDelay);
            retryJson.put(decrypt_string.decrypt(new int[]{4792, 203, 211, 209, 200, 231, 218, 204, 214, 231, 202, 209, 223, 208, 204, 231, 203, 204, 193, 212, 221}), maxDelay);
            retryJson.put(decrypt_string.decrypt(new int[]{25487, 238, 250, 251, 224, 208, 252, 227, 230, 235, 234}), enabled);
            retryJson.put(decrypt_string.decrypt(new int[]{40457, 122, 97, 102, 126, 86, 125, 96, 100, 108, 86, 125, 112, 121, 108}), timeout);
            retryJson.put(decrypt_string.decrypt(new int[]{32348, 40, 53, 44, 3, 40, 53, 49, 57}), window);
            target.put(decrypt_string.decrypt(new int[]{39496, 58, 45, 63, 41, 58, 44, 23, 44, 58, 41, 63}), retryJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isFlagged(AdInfo info) {
        RetryConfig config = getConfig(info);
        if (config == null) return false;
        return config.flagged;
    }
}
