/*
 * Sets the ad session's playback speed from a value sent by page script. register installs a
 * single instance with a weak session reference, and each call returns an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 设置播放速度
 */
public class PlaybackSpeedJsHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<AdSession> controllerRef;

    public PlaybackSpeedJsHandler(AdSession controller) {
        controllerRef = new WeakReference<>(controller);
    }

    public static void register(RequestBuilder2 bridge, AdSession adSession) {
        PlaybackSpeedJsHandler task = new PlaybackSpeedJsHandler(adSession);
        bridge.setCallback(decrypt_string.decrypt(new int[]{53499, 152, 147, 154, 149, 156, 158, 171, 151, 154, 130,
                168, 139, 158, 158, 159, 169, 154, 143, 146, 148}), task);
    }

    @Override
    public @Nullable
    JSONObject onExecute(@NonNull JSONObject params, @NonNull CallContext callContext) throws Exception {
        if (controllerRef == null || controllerRef.get() == null) {
            return new JSONObject();
        }

        // optDouble yields NaN when the key is missing or not numeric, and NaN fails both
        // comparisons below, so such input changes nothing.
        float playbackSpeed = (float) params.optDouble(decrypt_string.decrypt(new int[]{5418, 88, 75, 94, 67, 69}));

        // Accepted speeds lie in (0, 3.0]: 1.5 and 3.0 are applied, while 0, a negative value or
        // 3.5 is ignored without any error in the reply.
        boolean isLegal = playbackSpeed > 0 && playbackSpeed <= 3.0f;
        if (isLegal) {
            controllerRef.get().setPlaybackSpeed(playbackSpeed);
        }
        return new JSONObject();
    }
}
