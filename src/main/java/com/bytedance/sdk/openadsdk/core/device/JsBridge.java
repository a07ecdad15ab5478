/*
 * Fills an outgoing request body from a JSON object, either as a plain encoded string or as
 * whatever the response parser returns. dispatch and dispatchAlt differ only in which
 * application-wide switch they check before calling handleResult. When that switch is off, or
 * parsing throws or returns no result code, the body falls back to the encoded JSON string. A
 * result code of 4 means the parser returned raw bytes, which are sent with an extra header; any
 * other code means it returned a JSON object.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.util.Pair;

import com.bytedance.sdk.component.download.BodyRequest;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.AdResponseParser;
import com.common.decrypt_string;

import org.json.JSONObject;

public class JsBridge extends BodyRequest {

    public JsBridge(RequestOptions options) {
        super(options);
    }

    public void dispatch(JSONObject jsObj, String adType) {
        if (AppContext.getInstance().isEncryptEnabled()) {
            handleResult(jsObj, adType);
        } else {
            setStringBody(StringEncoder.encode(jsObj).toString());
        }
    }

    public void handleResult(JSONObject js, String adType) {
        Pair<Integer, ?> adResult = null;
        try {
            adResult = AdResponseParser.getInstance().parseBytesOrFallback(js.toString(), adType);
        } catch (Throwable ex) {
            LogUtils.e(ex.getMessage());
        }

        // A thrown parse error leaves adResult null, so every failure path ends with the same
        // encoded-string body that is used when the switch is off.
        if (adResult == null || adResult.first == null) {
            setStringBody(StringEncoder.encode(js).toString());
            return;
        }

        // Code 4 marks a byte-array result. It is sent as a raw body under a fixed first argument,
        // the request is enabled, and the code itself goes out as a header value, which here is
        // always "4".
        if ((Integer) adResult.first == 4) {
            byte[] resultData = (byte[]) adResult.second;
            setRawBody(decrypt_string.decrypt(new int[]{53443, 162, 179, 179, 175, 170, 160, 162, 183, 170, 172, 173, 236, 172, 160, 183, 166, 183, 238, 176, 183, 177, 166, 162, 174}), resultData);
            setEnabled(true);

            String flagStr = String.valueOf(adResult.first);
            setHeader(decrypt_string.decrypt(new int[]{62898, 202, 159, 194, 213, 222, 209, 203, 194, 218, 215, 192}), flagStr);
        } else {
            setJsonBody((JSONObject) adResult.second);
        }
    }

    public void dispatchAlt(JSONObject jsObj, String adType) {
        if (AppContext.getInstance().isAltEncryptEnabled()) {
            handleResult(jsObj, adType);
        } else {
            setStringBody(StringEncoder.encode(jsObj).toString());
        }
    }
}
