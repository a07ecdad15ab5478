/*
 * Opens TTDelegateActivity from bridge params. invoke reads two string params and requires the
 * first to be non-empty. It substitutes a fixed default for an empty second value and launches
 * with the context supplied at registration. The method returns null in every case, whether the
 * launch happened, was skipped or threw.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public class OpenDelegateActivityJsb extends SyncMethod<JSONObject, JSONObject> {
    private Context context;
    private AdInfo adModel;

    public OpenDelegateActivityJsb(Context context, AdInfo adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    public static void register(RequestBuilder2 requestBuilder, Context context, AdInfo adModel) {
        OpenDelegateActivityJsb openDelegateActivityJsb = new OpenDelegateActivityJsb(context, adModel);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{8882, 221, 194, 215, 220, 252, 215, 197, 241, 221, 223, 223, 221, 220, 229, 215, 208, 226, 211, 213, 215}), openDelegateActivityJsb);
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext callContext) throws Exception {
        try {
            // org.json's optString returns an empty string for a missing key, so an absent first
            // param is caught by the empty check below rather than failing.
            String firstValue = params.optString(decrypt_string.decrypt(new int[]{55720, 223, 205, 202, 247, 221, 218, 196}));
            String secondValue = params.optString(decrypt_string.decrypt(new int[]{19788, 59, 41, 46, 19, 56, 37, 56, 32, 41}));
            if (TextUtils.isEmpty(firstValue)) {
                return null;
            }
            if (TextUtils.isEmpty(secondValue)) {
                // An absent or empty second param is replaced by a one-character literal before
                // launch.
                secondValue = decrypt_string.decrypt(new int[]{20149});
            }
            TTDelegateActivity.launch(this.context, firstValue, secondValue);
        } catch (Throwable t) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{51999, 80, 111, 122, 113, 81, 122, 104, 72, 122, 125, 79, 126, 120, 122, 82, 122, 107, 119, 112, 123}), decrypt_string.decrypt(new int[]{22987, 166, 174, 191, 163, 164, 175, 241}) + t.getMessage());
        }
        return null;
    }

}
