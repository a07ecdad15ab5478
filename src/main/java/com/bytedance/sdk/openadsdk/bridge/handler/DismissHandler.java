/*
 * Synchronous bridge method that dismisses the ad session and replies with an empty JSON object.
 * register builds one handler and installs it with setCallback, so every call reuses that instance
 * and its weak session reference.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DismissHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public DismissHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, AdSession as) {
        DismissHandler instance = new DismissHandler(as);
        builder.setCallback(
                decrypt_string.decrypt(new int[]{
                        55499, 185, 174, 188, 170, 185, 175, 155, 167, 170, 178, 138, 172, 170, 162, 165
                }), instance);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        // The same empty object is returned whether or not dismiss ran, so the reply does not show
        // which case happened.
        JSONObject ret = new JSONObject();
        if (adRef == null || adRef.get() == null)
            return ret;
        AdSession as = adRef.get();
        if (as == null)
            return ret;
        // The payload is ignored; only whether a live session exists decides if dismiss runs.
        as.dismiss();
        return ret;
    }

}
