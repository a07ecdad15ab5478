/*
 * Answers a synchronous JS bridge call with the ad session's info JSON. register creates a task
 * bound to one AdSession and installs it on the RequestBuilder2 under a decoded method name. Each
 * incoming call reaches process, which ignores its arguments and delegates to collectInfo.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdInfoTask extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Held weakly so the bridge handler does not keep the session reachable after it is otherwise
     * dropped.
     */
    private WeakReference<AdSession> ownerRef;

    public AdInfoTask(AdSession session) {
        this.ownerRef = new WeakReference<>(session);
    }

    public JSONObject collectInfo() {
        JSONObject parameters = new JSONObject();
        try {
            // A missing or cleared session yields an empty object, never null.
            if (ownerRef == null) return parameters;
            AdSession session = ownerRef.get();
            if (session == null) return parameters;

            // If getInfoJson throws, the catch below returns the empty object created above.
            parameters = session.getInfoJson();
            String tag = decrypt_string.decrypt(new int[]{3915, 12, 46, 63, 10, 59, 59, 6, 42, 37, 42, 44, 46, 6, 36, 47, 46, 39, 6, 46, 63, 35, 36, 47});
            String msg = new StringBuilder().append(decrypt_string.decrypt(new int[]{21389, 202, 232, 249, 204, 253, 253, 192, 236, 227, 236, 234, 232, 192, 226, 233, 232, 225, 192, 232, 249, 229, 226, 233, 173, 236, 227, 236, 225, 244, 254, 228, 254, 199, 254, 226, 227, 173, 255, 232, 254, 248, 225, 249, 199, 254, 226, 227, 194, 239, 231, 232, 238, 249, 173})).append(parameters.toString()).toString();
            // Logging comes after the session JSON is assigned, so a failure while logging is
            // swallowed and the session JSON is still returned.
            LogUtils.debug(tag, msg);
        } catch (Throwable ignore) {
        }
        return parameters;
    }

    public static void register(RequestBuilder2 builder, AdSession session) {
        AdInfoTask task = new AdInfoTask(session);
        String key = decrypt_string.decrypt(new int[]{51952, 151, 149, 132, 177, 128, 128, 189, 145, 158, 145, 151, 149});
        builder.setCallback(key, task);
    }

    /**
     * The incoming data and the call context are not used.
     */
    @Override
    public JSONObject process(JSONObject data, CallContext ctx) throws Exception {
        return collectInfo();
    }
}
