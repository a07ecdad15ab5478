/*
 * Registers a factory rather than a single handler for one bridge call, so the bridge can obtain a
 * fresh SessionRefreshBridge from it that asks the AdSession to refresh. Each task holds the
 * session only weakly. The factory's anonymous class captures session directly, however, and so
 * holds a strong reference for as long as the factory lives.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SessionRefreshBridge extends ReusableTask<JSONObject, JSONObject> {

    private WeakReference<AdSession> sessionRef;

    public SessionRefreshBridge(AdSession adSession) {
        this.sessionRef = new WeakReference<>(adSession);
    }

    public static void register(RequestBuilder2 builder, AdSession session) {
        ReusableTask.TaskFactory factory = new ReusableTask.TaskFactory() {
            @Override
            public ReusableTask create() {
                return new SessionRefreshBridge(session);
            }
        };
        builder.setFactory(decrypt_string.decrypt(new int[]{4554, 163, 167, 167, 175, 184, 185, 163, 188, 175, 156, 163, 174, 175, 165, 154, 171, 173, 175, 136, 171, 169, 161}), factory);
    }

    @Override
    public void onExecute(JSONObject data, CallContext cb) throws Exception {
        if (sessionRef == null || sessionRef.get() == null) {
            complete();
            return;
        }

        AdSession adSession = sessionRef.get();
        // Reached only if the session is collected between the check above and this get().
        if (adSession == null) {
            complete();
            return;
        }
        adSession.refresh();
        complete();
    }

    @Override
    public void onRelease() {

    }
}
