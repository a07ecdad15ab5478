/*
 * Passes a bridge event request to the AdSession through the bridge's task mechanism rather than a
 * synchronous return. register installs a factory so each call gets a new AsyncEventHandler, and
 * all of them share the same weakly held session. onExecute hands the request to the session.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AsyncEventHandler extends ReusableTask<JSONObject, JSONObject> {
    private WeakReference<AdSession> adManagerRef;

    public AsyncEventHandler(AdSession ctx) {
        adManagerRef = new WeakReference<>(ctx);
    }

    public static void register(RequestBuilder2 builder, AdSession ctx) {
        ReusableTask.TaskFactory taskFactory = new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new AsyncEventHandler(ctx);
            }
        };
        builder.setFactory(decrypt_string.decrypt(new int[]{39446,120,115,97,85,122,127,117,125,83,96,115,120,98}), taskFactory);
    }

    @Override
    public void onExecute(JSONObject req, CallContext ctx) throws Exception {
        AdSession adManager = adManagerRef.get();
        // When the session has been collected, the task is completed at once and nothing reaches
        // the session.
        if (adManager == null) {
            complete();
            return;
        }

        adManager.handleEvent(req);
    }

    @Override
    public void onRelease() {
    }
}
