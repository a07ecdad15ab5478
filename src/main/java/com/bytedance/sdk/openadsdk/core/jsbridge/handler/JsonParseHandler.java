/*
 * Turns a bridge request into a reply by pulling one string field out of it and passing that
 * string to ProgressStats.getStats. invoke just delegates to the static parseResponse. If the
 * input is null or the field is empty, the reply is instead an object filled by putResult with
 * code 1, a message and two flags set to 1. Any throwable raised during lookup or logging is
 * swallowed, and the reply is then an empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.pm.AdDownloadManager.ProgressStats;
import com.common.decrypt_string;

import org.json.JSONObject;

public class JsonParseHandler extends SyncMethod<JSONObject, JSONObject> {
    public static void register(RequestBuilder2 builder) {
        JsonParseHandler handler = new JsonParseHandler();
        builder.setCallback(decrypt_string.decrypt(new int[]{23696,247,245,228,212,255,231,254,252,255,241,244,195,228,241,228,229,227}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject req, CallContext ctx) throws Exception {
        return parseResponse(req);
    }

    public static JSONObject parseResponse(JSONObject data) {
        final String logTag = decrypt_string.decrypt(new int[]{62962,181,151,134,182,157,133,156,158,157,147,150,161,134,147,134,135,129,191,151,134,154,157,150});
        JSONObject result = new JSONObject();
        // A null request gets the error shape: four keys, where the code and both flags equal 1.
        if (data == null) {
            putResult(result, 1, decrypt_string.decrypt(new int[]{39708,108,125,110,125,113,111,60,117,111,60,114,105,112,112}), 1, 1);
            return result;
        }
        try {
            String message = data.optString(decrypt_string.decrypt(new int[]{9855,30,27,32,27,16,8,17,32,19,16,30,27,32,22,27}));
            // optString yields an empty string for a missing key, so a missing field and an empty
            // value take the same error path.
            if (TextUtils.isEmpty(message)) {
                putResult(result, 1, decrypt_string.decrypt(new int[]{29063,230,227,216,227,232,240,233,216,235,232,230,227,216,238,227,167,238,244,167,233,242,235,235}), 1, 1);
                return result;
            }

            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{10820,3,33,48,0,43,51,42,40,43,37,32,23,48,37,48,49,55,9,33,48,44,43,32,100,37,42,37,40,61,55,45,55,14,55,43,42,100,32,43,51,42,40,43,37,32,13,32,100}) + message);
            // The parsed object is returned as is, not merged into result. If getStats throws, or
            // returns null so that toString below throws, the catch falls through to the empty
            // result.
            JSONObject parsed = ProgressStats.getStats(message);
            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{6992,23,53,36,20,63,39,62,60,63,49,52,3,36,49,36,37,35,29,53,36,56,63,52,112,49,62,49,60,41,35,57,35,26,35,63,62,112,52,63,39,62,60,63,49,52,26,35,63,62,112}) + parsed.toString());
            return parsed;
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Writes four keys into jsonObject in a fixed order and ignores a null target. If a put fails,
     * the keys written earlier stay in place and the message argument is logged.
     */
    private static void putResult(JSONObject jsonObject, int code, String initSDK, int primaryFlag, int secondaryFlag) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{39890,177,189,182,183}), code);
            jsonObject.put(decrypt_string.decrypt(new int[]{54836,87,91,80,81,121,71,83}), initSDK);
            jsonObject.put(decrypt_string.decrypt(new int[]{8521,45,38,62,39,37,38,40,45,26,61,40,61,60,58}), primaryFlag);
            jsonObject.put(decrypt_string.decrypt(new int[]{2805,145,154,130,155,153,154,148,145,165,135,154,150,144,134,134,167,148,129,144}), secondaryFlag);
        } catch (Exception e) {
            LogUtils.d(decrypt_string.decrypt(new int[]{12474,253,223,206,254,213,205,212,214,213,219,222,233,206,219,206,207,201,247,223,206,210,213,222}), initSDK);
        }
    }
}
