/*
 * Replies to a synchronous bridge call with a count read from the weakly held AdSession, stored
 * under one key. If the session has already been collected, the reply is an empty JSONObject with
 * no key at all, rather than a count of 0.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ViewCountHandler extends SyncMethod<JSONObject, JSONObject> {
    private WeakReference<AdSession> adManagerRef;

    public ViewCountHandler(AdSession ctx) {
        adManagerRef = new WeakReference<>(ctx);
    }

    public static void register(RequestBuilder2 builder, AdSession ctx) {
        ViewCountHandler handler = new ViewCountHandler(ctx);
        builder.setCallback(decrypt_string.decrypt(new int[]{20277,82,80,65,101,89,84,76,97,92,88,80,118,64,71,71,80,91,65}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject req, CallContext ctx) throws Exception {
        JSONObject result = new JSONObject();
        if (adManagerRef != null && adManagerRef.get() != null) {
            AdSession adManager = adManagerRef.get();
            int count = 0;
            // This covers the session being collected between the two get() calls, in which case 0
            // is reported.
            if (adManager != null) {
                count = adManager.getCount();
            }
            result.put(decrypt_string.decrypt(new int[]{33058,65,87,80,80,71,76,86,118,75,79,71}), count);
        }
        return result;
    }
}
