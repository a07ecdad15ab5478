/*
 * Replies to a bridge call by passing the JSONObject fixed at registration, together with the
 * incoming request, to NativeAdJsonBuilder.filterJsonByKeys. It returns that method's result
 * unchanged. One handler holds the same params object for every call, so changes made to that
 * object after registration show up in later replies.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.nativeexpress.json.NativeAdJsonBuilder;
import com.common.decrypt_string;

import org.json.JSONObject;

public class NativeExpressHandler extends SyncMethod<JSONObject, JSONObject> {
    private JSONObject params;

    public NativeExpressHandler(JSONObject data) {
        params = data;
    }

    public static void register(RequestBuilder2 builder, JSONObject params) {
        NativeExpressHandler proxy = new NativeExpressHandler(params);
        builder.setCallback(decrypt_string.decrypt(new int[]{21831,32,34,51,3,38,51,38}), proxy);
    }

    @Override
    public JSONObject invoke(JSONObject req, CallContext ctx) throws Exception {
        return NativeAdJsonBuilder.filterJsonByKeys(params, req);
    }
}
