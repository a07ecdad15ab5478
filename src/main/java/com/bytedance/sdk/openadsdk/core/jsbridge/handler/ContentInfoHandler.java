/*
 * Answers a synchronous bridge call with the session's content info, or with a fallback object
 * holding a numeric -1 entry and a message entry when no session was given. register wraps the
 * session in a single handler and binds it under a fixed method name. invoke ignores its
 * parameters and defers to buildInfo.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSB 内容信息处理器
 *
 */
public class ContentInfoHandler extends SyncMethod<JSONObject, JSONObject> {

    /**
     * Held as a direct reference and set once at construction; it may be null, and buildInfo
     * handles that case.
     */
    private AdSession adSession;

    public ContentInfoHandler(AdSession session) {
        adSession = session;
    }

    public JSONObject buildInfo() {
        JSONObject retJson = new JSONObject();
        try {
            // A null session yields the two-entry fallback object instead of an exception.
            if (adSession == null) {
                retJson.put(decrypt_string.decrypt(new int[]{41286,37,41,34,35}), -1);
                retJson.put(decrypt_string.decrypt(new int[]{49440,67,79,68,69,109,83,71}), decrypt_string.decrypt(new int[]{47017,227,218,230,203,195,204,202,221,137,192,218,137,199,220,197,197}));
                return retJson;
            }
            return adSession.getContentInfo();
        }
        catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so callers of invoke see it as a
            // runtime failure.
            throw new RuntimeException(e);
        }
    }

    public static void register(RequestBuilder2 builder, AdSession session) {
        ContentInfoHandler handler = new ContentInfoHandler(session);
        builder.setCallback(decrypt_string.decrypt(new int[]{6570,249,194,197,221,255,205,207,196,238,197,221,196,198,197,203,206,238,195,203,198,197,205}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        return buildInfo();
    }
}
