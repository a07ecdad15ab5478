/*
 * Answers a synchronous bridge call with two JSON objects read from the AdSession, each stored
 * under its own key in a fresh result. register creates one handler and binds it under a name from
 * decrypt_string.decrypt. invoke ignores the incoming params.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AppInfoHandler extends SyncMethod<JSONObject, JSONObject> {
    private AdInfo adModel;
    /**
     * Held as a strong reference, so the session stays reachable as long as this handler does. It
     * must be non-null by the time invoke runs, because invoke calls it directly.
     */
    private AdSession adManager;

    public AppInfoHandler(AdInfo model, AdSession ctx) {
        adModel = model;
        adManager = ctx;
    }

    public static void register(RequestBuilder2 builder, AdInfo model, AdSession ctx) {
        AppInfoHandler handler = new AppInfoHandler(model, ctx);
        builder.setCallback(decrypt_string.decrypt(new int[]{17721,88,93,111,80,92,78,112,87,95,86}), handler);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext ctx) throws Exception {
        JSONObject result = new JSONObject();
        // If either getter returns null, JSONObject.put removes that key instead of storing it, so
        // the reply can lack that entry.
        JSONObject appInfo = adManager.getAppInfo();
        result.put(decrypt_string.decrypt(new int[]{27056,211,223,222,196,209,217,222,213,194}), appInfo);
        JSONObject uploadInfo = adManager.getUploadInfo();
        result.put(decrypt_string.decrypt(new int[]{29532,63,46,57,61,40,53,42,57}), uploadInfo);
        return result;
    }
}
