/*
 * Keeps a device identifier in volatile static fields, backed by ConfigStore and, as a last
 * source, the id from the host's PermissionState. setDeviceId stores a non-empty id in memory and
 * persists it through update. getDeviceId tries memory, then a stored string no older than one
 * day, then PermissionState. getDeviceIdOrFetch tries memory, then a JSON entry holding an id and
 * a time. The loaded flag, set only by setDeviceId, stops both getters from consulting
 * PermissionState once an id was supplied directly.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.tools.DebugTools;
import com.common.decrypt_string;

import org.json.JSONObject;

public class DeviceIdCache {
    private static volatile String deviceId = "";
    /**
     * Becomes true only after setDeviceId receives a non-empty value, and nothing shown resets it.
     */
    private static volatile boolean loaded = false;
    /**
     * Last id parsed from the stored JSON. It is kept even when its time was too old, so a later
     * forced call can return it without rereading the store.
     */
    private static volatile String cachedRemoteId = "";

    /**
     * Null or empty input returns before anything changes, so loaded stays false.
     */
    public static void setDeviceId(String deviceIdStr) {
        try {
            if (TextUtils.isEmpty(deviceIdStr)) {
                return;
            }
            loaded = true;
            deviceId = deviceIdStr;
            DebugTools.record(7, deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{29145}));
            update();
        } catch (Throwable ignored) {
        }
    }

    private static void update() {
        // Only non-empty ids are written, through ConfigStore.putTimedString.
        if (!TextUtils.isEmpty(deviceId)) {
            ConfigStore.getInstance().putTimedString(decrypt_string.decrypt(new int[]{41195, 138, 155, 155, 180, 135, 132, 140, 180, 132, 138, 130, 143}), deviceId);
        }
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            // The freshness limit is 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
            deviceId = ConfigStore.getInstance().getFreshString(decrypt_string.decrypt(new int[]{34665, 8, 25, 25, 54, 5, 6, 14, 54, 6, 8, 0, 13}), 24 * 60 * 60 * 1000);
            DebugTools.record(7, deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{52816}));
        }
        if (TextUtils.isEmpty(deviceId) && !loaded) {
            PermissionState state = AdConfigManager.getInstance().getPermissionState();
            if (state != null && !TextUtils.isEmpty(state.getDeviceId())) {
                deviceId = state.getDeviceId();
                update();
            }
            DebugTools.record(7, deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{52816}));
        }

        // A constant string from decrypt_string is returned instead of null.
        return deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{52816});
    }

    // 如果有内存缓存直接返回，检测 ConfigStore中是否有效deviceId及时间，逻辑与getDeviceId()类似。
    public static String getDeviceIdOrFetch(boolean force) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // With force, an id parsed by an earlier call is returned immediately, even if it had
        // expired.
        if (force && !TextUtils.isEmpty(cachedRemoteId)) {
            return cachedRemoteId;
        }
        try {
            ConfigStore store = ConfigStore.getInstance();
            String configJson = store.getStringValue(decrypt_string.decrypt(new int[]{60866, 163, 178, 178, 157, 174, 173, 165, 157, 173, 163, 171, 166}), null);
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject object = new JSONObject(configJson);
                cachedRemoteId = object.getString(decrypt_string.decrypt(new int[]{61321, 255, 232, 229, 252, 236}));
                long time = object.getLong(decrypt_string.decrypt(new int[]{17252, 16, 13, 9, 1}));
                // With force the stored id is accepted at any age; otherwise it must be under one
                // day old. For example, a time 25 hours back fails and lookup moves on to
                // PermissionState.
                if (!TextUtils.isEmpty(cachedRemoteId) && (force || System.currentTimeMillis() - time < 24 * 60 * 60 * 1000)) {
                    return cachedRemoteId;
                }
            }
            if (!loaded) {
                PermissionState state = AdConfigManager.getInstance().getPermissionState();
                if (state != null && !TextUtils.isEmpty(state.getDeviceId())) {
                    deviceId = state.getDeviceId();
                    update();
                }
                DebugTools.record(7, deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{26506}));
            }
        } catch (Exception ignored) {
        }
        // A JSON parse error or missing field lands in the catch, skips the remaining lookups and
        // falls through to this return.
        return deviceId != null ? deviceId : decrypt_string.decrypt(new int[]{26506});
    }
}
