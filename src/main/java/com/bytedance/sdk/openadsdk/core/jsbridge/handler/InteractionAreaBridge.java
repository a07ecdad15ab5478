/*
 * Lets a web page report and query the interactive region of an ad through two synchronous bridge
 * calls. register creates two instances that share the AdInfo and AdSession, each with its own
 * action string, and onExecute branches on that string. One branch reads a rectangle from the
 * request and compares it with the estimate held by the session's InteractComponent. It then
 * either sets a combined interaction area or clears it, and sends one of two events through the
 * session. The other branch returns the component's estimate as JSON, or null when there is no
 * component.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.Rect2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionAreaBridge extends SyncMethod<JSONObject, JSONObject> {

    private AdSession adSession;
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo materialInfo;
    /**
     * Selects which branch onExecute runs. It is also the key the instance was registered under.
     */
    private String action;

    public InteractionAreaBridge(com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo, AdSession adSession, String action) {
        this.materialInfo = adInfo;
        this.adSession = adSession;
        this.action = action;
    }

    public static void register(RequestBuilder2 builder, com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo, AdSession session) {
        String name = decrypt_string.decrypt(new int[]{36331, 140, 142, 159, 174, 152, 159, 130, 134, 138, 159, 142, 143, 162, 133, 159, 142, 153, 138, 136, 159, 130, 132, 133, 170, 153, 142, 138, 162, 133, 141, 132});
        InteractionAreaBridge method = new InteractionAreaBridge(adInfo, session, name);
        builder.setCallback(name, method);

        String secondName = decrypt_string.decrypt(new int[]{32991, 182, 177, 171, 186, 173, 190, 188, 171, 182, 176, 177, 158, 173, 186, 190, 150, 177, 185, 176});
        InteractionAreaBridge method2 = new InteractionAreaBridge(adInfo, session, secondName);
        builder.setCallback(secondName, method2);
    }

    @Nullable
    @Override
    public JSONObject onExecute(@NonNull JSONObject data, @NonNull CallContext cb) throws Exception {
        // May be null. Uses before an estimated rectangle exists are guarded, and later uses rely
        // on estimatedRect being set only when the component is present.
        InteractComponent interactComponent = adSession.getInteractComponent();
        String action = this.action;
        if (action.equals(decrypt_string.decrypt(new int[]{63926, 223, 216, 194, 211, 196, 215, 213, 194, 223, 217, 216, 247, 196, 211, 215, 255, 216, 208, 217}))) {
            JSONArray array = data.optJSONArray(decrypt_string.decrypt(new int[]{36992, 225, 242, 229, 225, 243}));
            Rect2 easyPlayRect = null;
            Rect2 estimatedRect = null;
            // Only the first array element is read. A missing or non-array value (optJSONArray
            // gives null) or an empty array leaves both rectangles null.
            if (array != null && array.length() >= 1) {
                JSONObject jsonObject = array.getJSONObject(0);
                if (jsonObject != null) {
                    easyPlayRect = Rect2.fromJson(jsonObject);

                    // Without a component, the easy-play rectangle is parsed but not stored, and
                    // estimatedRect stays null.
                    if (interactComponent != null) {
                        interactComponent.setEasyPlayInteractionAreaInfo(easyPlayRect);
                        estimatedRect = Rect2.fromJson(interactComponent.getEstimatedInteractionAreaInfo());
                    }
                }
            }

            String callbackKey = decrypt_string.decrypt(new int[]{7313, 242, 240, 255, 220, 240, 250, 244, 199, 248, 226, 248, 240, 243, 253, 244});
            // A null estimate means there is no component, no usable input, or no estimate. With a
            // component, the area is set from Rect2.union with a null first argument and ratio 1,
            // and the first event is sent. Without a component, nothing is sent and null is
            // returned.
            if (estimatedRect == null) {
                if (interactComponent != null) {
                    Rect2 union = Rect2.union(null, easyPlayRect);
                    interactComponent.setInteractionArea(union, 1.f);

                    adSession.sendEvent(callbackKey, null);
                }
            } else {
                String callbackKey1 = decrypt_string.decrypt(new int[]{12658, 23, 10, 2, 0, 23, 1, 1, 37, 23, 16, 4, 27, 23, 5, 32, 23, 17, 11, 17, 30, 23});
                // A non-null estimate implies the component is non-null, so the unguarded calls
                // below always have a component. easyPlayRect is null here only if Rect2.fromJson
                // yielded null for the first element.
                if (easyPlayRect == null) {
                    interactComponent.setInteractionArea(null, -1);
                    interactComponent.clearInteractionArea();

                    adSession.sendEvent(callbackKey1, null);
                } else {
                    double intersectionArea = Rect2.intersectionArea(estimatedRect, easyPlayRect);
                    double easyPlayArea = easyPlayRect.height * easyPlayRect.width;
                    double estimatedArea = estimatedRect.height * estimatedRect.width;
                    // The zero checks come before the divisions below. An empty estimate accepts
                    // the union at ratio 1, and an empty easy-play area clears the region. When
                    // both areas are zero, the estimate check runs first, so the union is kept.
                    if (estimatedArea == 0) {
                        interactComponent.setInteractionArea(Rect2.union(estimatedRect, easyPlayRect), 1.f);

                        adSession.sendEvent(callbackKey, null);
                    } else if (easyPlayArea == 0) {
                        interactComponent.setInteractionArea(null, -1);
                        interactComponent.clearInteractionArea();

                        adSession.sendEvent(callbackKey1, null);
                    } else {
                        // accepted only when more than 80% of the easy-play area overlaps the estimated area
                        double coverEstimatedRatio = intersectionArea / easyPlayArea;
                        // With an easy-play area of 100 by 100 (10000) and an intersection of
                        // 8500, the ratio is 0.85 and the union is set. An intersection of 8000
                        // gives exactly 0.8, which is rejected because the test is strict.
                        boolean isSuitable = coverEstimatedRatio > 0.8;

                        // Logged at error level with both areas, their intersection and the ratio,
                        // before the outcome is decided.
                        String message = decrypt_string.decrypt(new int[]{15665, 112, 11}) + estimatedArea + decrypt_string.decrypt(new int[]{34062, 46, 76, 52}) + easyPlayArea + decrypt_string.decrypt(new int[]{45595, 59, 116, 33}) + intersectionArea + decrypt_string.decrypt(new int[]{35545, 249, 139, 227}) + coverEstimatedRatio;
                        LogUtils.e(decrypt_string.decrypt(new int[]{34215, 223, 194, 198, 212, 222}), message);
                        if (!isSuitable) {
                            interactComponent.setInteractionArea(null, -1);
                            interactComponent.clearInteractionArea();

                            adSession.sendEvent(callbackKey1, null);
                        } else {
                            // Relative change of the intersection against the estimate. For an
                            // estimate of 200 by 100 (20000) and an intersection of 8500, this is
                            // (8500 - 20000) / 20000 = -0.575, which is passed with the union to
                            // setInteractionArea.
                            double focusRatio = (intersectionArea - estimatedArea) / estimatedArea;
                            Rect2 union = Rect2.union(estimatedRect, easyPlayRect);
                            interactComponent.setInteractionArea(union, focusRatio);

                            adSession.sendEvent(callbackKey, null);
                        }
                    }
                }
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{6816, 199, 197, 212, 229, 211, 212, 201, 205, 193, 212, 197, 196, 233, 206, 212, 197, 210, 193, 195, 212, 201, 207, 206, 225, 210, 197, 193, 233, 206, 198, 207}))) {
            // Returns the component's own estimate object rather than a parsed Rect2.
            return interactComponent != null ? interactComponent.getEstimatedInteractionAreaInfo() : null;
        }

        // Reached after the first branch and for any action matching neither string; in both cases
        // the bridge reply is null.
        return null;
    }
}
