/*
 * Synchronous bridge method that calls show on the ad session and replies with an empty JSON
 * object. One instance is created at registration and reused for every call. Because the session
 * is held weakly, a collected session gives the empty reply without calling show.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShowHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public ShowHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, AdSession as) {
        ShowHandler instance = new ShowHandler(as);
        builder.setCallback(
                decrypt_string.decrypt(new int[]{
                        34004, 187, 164, 177, 186, 132, 184, 181, 173, 181, 182, 184, 177
                }), instance);
    }


    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        // The reply carries no fields on any path, and the payload is never read.
        JSONObject ret = new JSONObject();
        if (adRef == null || adRef.get() == null)
            return ret;
        AdSession as = adRef.get();
        if (as == null)
            return ret;
        as.show();
        return ret;
    }

}
