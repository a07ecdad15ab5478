/*
 * Bridge method that passes the session's ad info to DelegateLauncher.reportAndStart. Each call
 * gets a new handler from the registered factory. The handler reaches the session through a weak
 * reference and does nothing once the session or its ad info is gone.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ClickAdHandler extends ReusableTask<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public ClickAdHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, final AdSession as) {
        ReusableTask.TaskFactory factory = new ReusableTask.TaskFactory() {
            @Override
            public ReusableTask create() {
                return new ClickAdHandler(as);
            }
        };
        builder.setFactory(
                decrypt_string.decrypt(new int[]{
                        8366, 193, 222, 203, 192, 254, 220, 199, 216, 207, 205, 215
                }),
                factory);
    }


    @Override
    public void onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        if (adRef == null)
            return;
        AdSession as = adRef.get();
        // The session may have been collected between registration and this call.
        if (as == null)
            return;
        AdInfo adInfo = as.getAdInfo();
        if (adInfo == null)
            return;
        // The whole ad info is passed along with the caller's context, not just one field of it;
        // the payload is never read.
        DelegateLauncher.reportAndStart(callContext.getContext(), adInfo);
    }

    @Override
    public void onRelease() {
    }
}
