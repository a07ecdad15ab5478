/*
 * Switches the ad session between active and inactive on a bridge call, based on a boolean
 * parameter. When the flag is true, the session is deactivated and its event dispatcher, if
 * present, is flushed. When the flag is false, the session is reactivated. The session is held
 * weakly; a missing session gives an empty object, while every other path returns null.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.report.event.EventDispatcher;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * JSB 状态切换处理器
 *
 */
public class ToggleStateHandler extends SyncMethod<JSONObject, JSONObject> {

    /**
     * Weak, so it is checked for a cleared session before any use in invoke.
     */
    private WeakReference<AdSession> adRef;

    public ToggleStateHandler(AdSession session) {
        adRef = new WeakReference<>(session);
    }

    public static void register(RequestBuilder2 builder, AdSession session) {
        ToggleStateHandler handler = new ToggleStateHandler(session);
        builder.setCallback(decrypt_string.decrypt(new int[]{16113,131,148,159,149,148,131,174,147,132,133,133,158,159}), handler);
    }

    @Override
    public @Nullable JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext context) throws Exception {
        if (adRef == null || adRef.get() == null) {
            return new JSONObject();
        }

        if (adRef == null || adRef.get() == null) {
            return null;
        }

        String muteKey = decrypt_string.decrypt(new int[]{17351,174,180,152,163,174,181,162,164,179,152,163,168,176,169,171,168,166,163});
        try {
            // getBoolean throws when the key is missing or not a boolean, and the catch below then
            // skips the toggle silently.
            boolean isScriptMuted = params.getBoolean(muteKey);
            if (isScriptMuted) {
                adRef.get().setActive(false);

                // The flush happens only on the deactivate branch, after setActive(false).
                EventDispatcher dispatcher = adRef.get().getEventDispatcher();
                if (dispatcher != null) {
                    dispatcher.flush();
                }
            }
            else {
                adRef.get().setActive(true);
            }
        }
        catch (Throwable ignore) {
        }
        return null;
    }
}
