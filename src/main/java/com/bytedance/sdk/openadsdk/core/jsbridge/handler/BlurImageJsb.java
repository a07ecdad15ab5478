/*
 * Takes an image reference from the bridge params and decodes it into a bitmap. It shrinks the
 * bitmap to a sixth of each side and hands it to ScreenUtils.sendImageAsync along with the ad
 * model and a type code. invoke delegates to buildBlurResult. That method reports each failure by
 * writing code 1 and a message through putResult, and on success returns an empty object. The only
 * way to create a handler is register, which fixes the ad model through the private constructor.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public class BlurImageJsb extends SyncMethod<JSONObject, JSONObject> {
    /**
     * May be null; buildBlurResult then reports an error instead of sending the image.
     */
    private AdInfo adModel;

    private BlurImageJsb(AdInfo adModel) {
        this.adModel = adModel;
    }

    /**
     * Maps the type param to the code passed last to sendImageAsync. Null or empty gives 0, the
     * first literal gives 2, the second gives 3, and anything else falls back to 0. A null type
     * never reaches equals on itself, because each comparison calls equals on the literal.
     */
    private int parseType(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        } else if (decrypt_string.decrypt(new int[]{57728, 246, 233, 228, 229, 239}).equals(type)) {
            return 2;
        } else if (decrypt_string.decrypt(new int[]{2739, 208, 210, 221, 197, 210, 192}).equals(type)) {
            return 3;
        }
        return 0;
    }

    public static void register(RequestBuilder2 requestBuilder, AdInfo adModel) {
        BlurImageJsb blurImageJsb = new BlurImageJsb(adModel);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{43854, 60, 43, 62, 33, 60, 58, 30, 34, 47, 55, 47, 44, 34, 43, 29, 45, 60, 43, 43, 32, 61, 38, 33, 58}), blurImageJsb);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        return buildBlurResult(params);
    }

    private JSONObject buildBlurResult(JSONObject params) {
        LogUtils.log(decrypt_string.decrypt(new int[]{54727, 149, 162, 183, 168, 181, 179, 151, 171, 166, 190, 166, 165, 171, 162, 148, 164, 181, 162, 162, 169, 180, 175, 168, 179, 138, 162, 179, 175, 168, 163}), decrypt_string.decrypt(new int[]{32434, 192, 215, 194, 221, 192, 198, 226, 222, 211, 203, 211, 208, 222, 215, 225, 209, 192, 215, 215, 220, 193, 218, 221, 198, 146}));
        JSONObject result = new JSONObject();
        // A missing params object is reported with code 1 and nothing is decoded.
        if (params == null) {
            putResult(result, 1, decrypt_string.decrypt(new int[]{756, 132, 149, 134, 149, 153, 135, 212, 157, 135, 212, 154, 129, 152, 152}));
            return result;
        }
        try {
            String imageSource = params.optString(decrypt_string.decrypt(new int[]{15017, 192, 196, 200, 206, 204}));
            String typeValue = params.optString(decrypt_string.decrypt(new int[]{37298, 198, 203, 194, 215}));
            // The bitmap is checked before the ad model, so when both are bad only the bitmap
            // error is reported.
            Bitmap bitmap = BitmapUtils.decodeBitmap(imageSource);
            if (bitmap == null) {
                putResult(result, 1, decrypt_string.decrypt(new int[]{23282, 155, 159, 147, 149, 151, 176, 147, 129, 151, 196, 198, 210, 134, 157, 210, 176, 155, 134, 159, 147, 130, 210, 151, 128, 128, 157, 128}));
                return result;
            } else if (this.adModel == null) {
                putResult(result, 1, decrypt_string.decrypt(new int[]{62260, 89, 85, 64, 81, 70, 93, 85, 88, 121, 81, 64, 85, 20, 93, 71, 20, 90, 65, 88, 88}));
                return result;
            } else {
                // Integer division. For example, 1000x600 becomes 166x100, and a side shorter than
                // 6 pixels becomes 0.
                Bitmap scaled = BitmapUtils.resizeBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6);
                // The send is asynchronous and the result stays empty here. An empty object means
                // the send was started, not that it finished.
                ScreenUtils.sendImageAsync(AppContext.getContext(), this.adModel, AdUtils.getTypeName(AdUtils.getAdCategory(this.adModel)), decrypt_string.decrypt(new int[]{4344, 136, 148, 153, 129, 153, 154, 148, 157, 167, 139, 144, 151, 143, 167, 139, 140, 153, 140, 141, 139}), scaled, true, parseType(typeValue));
                return result;
            }
        } catch (Throwable t) {
            // Failures leave the result as it is.
        }
        return result;
    }

    /**
     * Writes the code and message under two fixed keys and ignores a null result. If put throws,
     * the failure is only logged with the message, and the object keeps whatever was already
     * written.
     */
    private void putResult(JSONObject result, int code, String message) {
        if (result == null) {
            return;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{60738, 33, 45, 38, 39}), code);
            result.put(decrypt_string.decrypt(new int[]{47425, 34, 46, 37, 36, 12, 50, 38}), message);
        } catch (Exception e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{10598, 52, 3, 22, 9, 20, 18, 54, 10, 7, 31, 7, 4, 10, 3, 53, 5, 20, 3, 3, 8, 21, 14, 9, 18, 43, 3, 18, 14, 9, 2}), message);
        }
    }
}
