/*
 * Forwards a result code sent by page script to a ResultCallback, and each call returns an empty
 * JSON object. register installs one instance that holds the callback.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.ugeno.ResultCallback;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 处理结果回调
 */
public class ResultJsHandler extends SyncMethod<JSONObject, JSONObject> {

    private ResultCallback resultHandler;

    public ResultJsHandler(ResultCallback resultHandler) {
        this.resultHandler = resultHandler;
    }

    public JSONObject emptyResult() {
        return new JSONObject();
    }

    public static void register(RequestBuilder2 bridge, ResultCallback resultCall) {
        ResultJsHandler jsHandler = new ResultJsHandler(resultCall);
        bridge.setCallback(decrypt_string.decrypt(new int[]{42126, 220, 235, 224, 234, 219, 233, 235, 224, 202, 225,
                249, 224, 226, 225, 239, 234, 202, 231, 239, 226, 225, 233, 221, 250, 239, 250, 235}), jsHandler);
    }

    @Override
    public JSONObject onExecute(JSONObject params, CallContext callContext)
            throws Exception {
        handleResult(params);
        return emptyResult();
    }

    private void handleResult(JSONObject resObj) {
        // Null parameters or a null callback skip the callback entirely.
        if (resObj == null || resultHandler == null) {
            return;
        }
        // Only the value 200 counts as success. A missing code reads as 0 and goes to onFailure
        // together with the message string, which optString returns as empty when absent.
        int code = resObj.optInt(decrypt_string.decrypt(new int[]{15562, 169, 165, 174, 175}));
        if (code == 200) {
            resultHandler.onSuccess();
        } else {
            String message = resObj.optString(decrypt_string.decrypt(new int[]{38199, 82, 69, 69, 88, 69, 122, 68,
                    80}));
            resultHandler.onFailure(code, message);
        }
    }

}
