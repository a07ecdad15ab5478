/*
 * Exposes the ad session's info to the bridge as a synchronous method. register wraps the session
 * in a handler that holds it weakly and attaches that handler to the request builder under a name
 * from decrypt_string.decrypt. Each invoke builds a new JSON object and lets the live session fill
 * it through fillAdInfo.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdInfoJsb extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Held weakly so the handler does not keep the session alive. After the session is collected,
     * invoke returns an empty object.
     */
    private WeakReference<AdSession> adRef;

    public AdInfoJsb(AdSession adSession) {
        this.adRef = new WeakReference<>(adSession);
    }

    public static void register(RequestBuilder2 requestBuilder, AdSession adSession) {
        AdInfoJsb adInfoJsb = new AdInfoJsb(adSession);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{41294, 39, 61, 30, 60, 43, 30, 34, 47, 55, 47, 44, 34, 43}), adInfoJsb);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        JSONObject result = new JSONObject();
        // get() is called again below, and the session can be collected between the two calls, so
        // the local copy is checked once more.
        if (adRef != null && adRef.get() != null) {
            AdSession adSession = this.adRef.get();
            if (adSession != null) {
                adSession.fillAdInfo(result);
            }
        }
        return result;
    }
}
