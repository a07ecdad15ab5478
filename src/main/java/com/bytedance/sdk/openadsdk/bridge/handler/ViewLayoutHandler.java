/*
 * Synchronous bridge method that reads four margin values from a nested object in the payload. It
 * passes them, together with one integer from the outer payload, to the session's updateLayout.
 * One instance is registered and reused, and every path returns an empty JSON object. A call
 * changes nothing when the session is gone, the payload is null or the nested object is missing.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ViewLayoutHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public ViewLayoutHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, AdSession as) {
        ViewLayoutHandler instance = new ViewLayoutHandler(as);
        builder.setCallback(
                decrypt_string.decrypt(new int[]{
                        9170, 161, 166, 179, 160, 166, 132, 187, 182, 183, 189, 134, 160, 179, 188, 161, 180, 189, 160, 191
                }), instance);
    }


    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        JSONObject ret = new JSONObject();
        if (adRef == null || adRef.get() == null)
            return ret;
        if (jsonObject == null)
            return ret;
        AdSession as = adRef.get();
        if (as == null)
            return ret;
        // A missing or non-object field gives null here and ends the call without a layout change.
        JSONObject margins = jsonObject.optJSONObject(
                decrypt_string.decrypt(new int[]{
                        1866, 60, 35, 46, 47, 37, 3, 36, 44, 37
                })
        );
        if (margins == null)
            return ret;
        // optDouble gives NaN for a missing or non-numeric key, so an absent margin reaches
        // updateLayout as Float.NaN. For example, a margins object with only two keys sends two
        // NaN floats. The integer is read from the outer payload, not the margins object, and is 0
        // when absent.
        as.updateLayout(
                (float) margins.optDouble(decrypt_string.decrypt(new int[]{18873, 205, 214, 225})),
                (float) margins.optDouble(decrypt_string.decrypt(new int[]{13121, 53, 46, 24})),
                (float) margins.optDouble(decrypt_string.decrypt(new int[]{13572, 116, 109, 114, 107, 112, 92})),
                (float) margins.optDouble(decrypt_string.decrypt(new int[]{5817, 201, 208, 207, 214, 205, 224})),
                jsonObject.optInt(decrypt_string.decrypt(new int[]{19919, 171, 186, 189, 174, 187, 166, 160, 161}))
        );
        return ret;
    }

}
