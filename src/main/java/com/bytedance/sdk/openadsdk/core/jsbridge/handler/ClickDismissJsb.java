/*
 * Lets the bridge tell the ad session to dismiss. register attaches a handler that holds the
 * session weakly. Each invoke calls onDismiss when the session is still reachable and returns an
 * empty JSON object either way.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ClickDismissJsb extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Weak so the handler does not extend the session's lifetime. Once the session is collected,
     * calls become no-ops.
     */
    private WeakReference<AdSession> adRef;

    public ClickDismissJsb(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }

    public static void register(RequestBuilder2 requestBuilder, AdSession adSession) {
        ClickDismissJsb clickDismissJsb = new ClickDismissJsb(adSession);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{3417, 42, 60, 55, 61, 9, 53, 56, 32, 56, 59, 53, 60, 11, 60, 46, 56, 43, 61}), clickDismissJsb);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        JSONObject result = new JSONObject();
        // The referent is read twice and can vanish between reads, hence the second null check on
        // the local.
        if (adRef != null && adRef.get() != null) {
            AdSession adSession = this.adRef.get();
            if (adSession != null) {
                adSession.onDismiss();
            }
        }
        return result;
    }


}
