/*
 * Reports to a bridge caller whether the ad session is visible. A single handler holds the session
 * weakly. invoke returns an object with one boolean entry, or an empty object once the session is
 * gone.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * JSB 可见性查询处理器
 *
 */
public class VisibilityHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public VisibilityHandler(AdSession session) {
        adRef = new WeakReference<>(session);
    }

    public static void register(RequestBuilder2 builder, AdSession session) {
        VisibilityHandler handler = new VisibilityHandler(session);
        builder.setCallback(decrypt_string.decrypt(new int[]{22915,228,230,247,208,230,237,231,209,230,244,226,241,231,208,247,226,247,246,240}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        JSONObject retJson = new JSONObject();
        if (adRef != null && adRef.get() != null) {
            // The reference is read again and rechecked, because the collector may clear it
            // between the first check and this read.
            AdSession session = adRef.get();
            if (session != null) {
                boolean visible = session.isVisible();
                // The entry is written only when a live session exists; otherwise the caller
                // receives an empty object.
                retJson.put(decrypt_string.decrypt(new int[]{57203,26,0,33,22,4,18,1,23}), visible);
            }
        }
        return retJson;
    }
}
