/*
 * Holds process-wide monitoring settings in a lazily created singleton, starting from built-in
 * defaults and replaced from a JSON object by updateFrom. Each updateFrom call rewrites every
 * field, so a key missing from the JSON restores that field's default rather than keeping the
 * earlier value. Other classes read the settings through the getters, for example NetworkMonitor,
 * which derives its hour window from the refresh interval.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 监控配置类
 * 使用单例模式管理全局配置参数
 */
public class MonitorConfig {
    private static MonitorConfig instance;


    private MonitorConfig() {
    }

    /**
     * 获取配置实例
     *
     * @return MonitorConfig实例
     */
    public static MonitorConfig getInstance() {
        if (instance == null) {
            synchronized (MonitorConfig.class) {
                if (instance == null) {
                    instance = new MonitorConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Stays false until updateFrom reads it from JSON.
     */
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    // 配置参数
    private long timeoutMillis = 180000L; // 3分钟
    /**
     * NetworkMonitor divides this by 1000, 60 and 60 to get its hour window, giving 12 for the
     * default.
     */
    private long refreshIntervalMillis = 43200000L; // 12小时
    private long retryCount = 3;
    private long sampleIntervalMinutes = 30;
    private long windowMinutes = 15;

    public long getWindowMinutes() {
        return windowMinutes;
    }

    // Getters
    public long getRetryCount() {
        return retryCount;
    }


    public long getRefreshIntervalMillis() {
        return refreshIntervalMillis;
    }

    public long getSampleIntervalMinutes() {
        return sampleIntervalMinutes;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }


    /**
     * A null object leaves all settings unchanged. An empty JSON object prints as "{}", so it
     * passes the check and resets every field to its default.
     */
    public synchronized void updateFrom(JSONObject json) {
        if (json == null || json.toString().isEmpty()) return;
        enabled = json.optBoolean(decrypt_string.decrypt(new int[]{57980, 15, 25, 18, 15, 19, 14, 25, 18, 29, 30, 16,
                25}), false);
        timeoutMillis = json.optLong(decrypt_string.decrypt(new int[]{26095, 134, 129, 155, 138, 157, 153, 142, 131}), 180000L);
        refreshIntervalMillis = json.optLong(decrypt_string.decrypt(new int[]{4260, 193, 220, 212, 205, 214, 193, 192,
                209, 197, 208, 205, 203, 202}), 43200000L);
        retryCount = json.optLong(decrypt_string.decrypt(new int[]{49069, 222, 197, 194, 218, 196, 195, 217, 200, 223,
                219, 204, 193}), 3);
        sampleIntervalMinutes = json.optLong(decrypt_string.decrypt(new int[]{49558, 247, 236, 255, 251, 227, 226, 254,
                201, 227, 248, 255, 226}), 30);
        windowMinutes = json.optLong(decrypt_string.decrypt(new int[]{32666, 251, 244, 253, 246, 255, 197, 239, 244,
                243, 238}), 15);
    }
}
