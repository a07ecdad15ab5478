/*
 * Forwards a bridge event request to AppContext, together with the ad info captured at
 * registration, but only while the owning AdSession is still reachable. register builds one sender
 * and binds it to the builder under a name from decrypt_string.decrypt. Every call gets back an
 * empty JSONObject, whether or not the event was forwarded, unless sendEvent throws.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdEventSender extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Weak so that a registered bridge callback does not keep the session alive by itself; once
     * the session is collected, invoke stops forwarding.
     */
    private WeakReference<AdSession> contextRef;
    private AdInfo adModel;

    public AdEventSender(AdSession session, AdInfo model) {
        contextRef = new WeakReference<>(session);
        adModel = model;
    }

    public static void register(RequestBuilder2 builder, AdSession session, AdInfo model) {
        AdEventSender sender = new AdEventSender(session, model);
        builder.setCallback(decrypt_string.decrypt(new int[]{3345,100,97,125,126,112,117,65,125,112,104,112,115,125,116,66,120,118,127,112,125}), sender);
    }

    @Override
    public JSONObject invoke(JSONObject req, CallContext ctx) throws Exception {
        JSONObject result = new JSONObject();
        // the event is only forwarded while the session is still alive
        if (contextRef != null && contextRef.get() != null) {
            AppContext.getInstance().sendEvent(adModel, req);
        }
        return result;
    }
}
