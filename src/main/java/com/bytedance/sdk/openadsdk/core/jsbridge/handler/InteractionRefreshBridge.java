/*
 * Gives the page one synchronous bridge call that asks an InteractionView to refresh itself. The
 * view is held through a WeakReference supplied to register, so the bridge does not keep it alive.
 * onExecute logs the call, refreshes the view if it still exists, and replies with a JSON object
 * whose single boolean field tells whether the refresh ran.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.InteractionView;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class InteractionRefreshBridge extends SyncMethod<JSONObject, JSONObject> {

    private AdSession adSession;
    /**
     * The reference itself may be null as well as cleared; both cases produce a false reply.
     */
    private WeakReference<InteractionView> webViewRef;

    public InteractionRefreshBridge(AdSession adSession, WeakReference<InteractionView> webViewRef) {
        this.adSession = adSession;
        this.webViewRef = webViewRef;
    }

    public static void register(RequestBuilder2 builder, AdSession session, WeakReference<InteractionView> webViewRef) {
        InteractionRefreshBridge method = new InteractionRefreshBridge(session, webViewRef);
        builder.setCallback(decrypt_string.decrypt(new int[]{12257, 145, 128, 148, 146, 132, 179, 132, 150, 128, 147, 133, 162, 142, 148, 143, 149, 165, 142, 150, 143}), method);
    }

    @Nullable
    @Override
    public JSONObject onExecute(@NonNull JSONObject data, @NonNull CallContext cb) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{27117, 132, 131, 153, 136, 159, 140, 142, 153}), decrypt_string.decrypt(new int[]{420, 212, 197, 209, 215, 193, 246, 193, 211, 197, 214, 192, 231, 203, 209, 202, 208, 224, 203, 211, 202, 158, 132}));
        JSONObject result = new JSONObject();
        String resultKey = decrypt_string.decrypt(new int[]{20969, 154, 156, 138, 138, 140, 154, 154});
        if (webViewRef != null && webViewRef.get() != null) {
            InteractionView webView = webViewRef.get();
            // refresh runs before the result is written, so an exception from it propagates out of
            // onExecute and no reply object is returned.
            webView.refresh();

            result.put(resultKey, true);
        } else {
            result.put(resultKey, false);
        }
        return result;
    }
}
