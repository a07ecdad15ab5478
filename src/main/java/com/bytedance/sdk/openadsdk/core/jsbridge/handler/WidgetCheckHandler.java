/*
 * Triggers an InteractionView when the bridge asks and reports whether it could. invoke logs the
 * call and checks whether the weak view reference is set and its view is still reachable. If so,
 * it calls trigger() and answers true under one key; otherwise it answers false under the same
 * key. The AdSession passed in is stored but not consulted by invoke.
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

public class WidgetCheckHandler extends SyncMethod<JSONObject, JSONObject> {
    private AdSession adManager;
    private WeakReference<InteractionView> viewRef;

    /**
     * The caller creates and owns the WeakReference, so this handler never extends the view's
     * lifetime.
     */
    public WidgetCheckHandler(AdSession ctx, WeakReference<InteractionView> view) {
        adManager = ctx;
        viewRef = view;
    }

    public static void register(RequestBuilder2 builder, AdSession ctx, WeakReference<InteractionView> view) {
        WidgetCheckHandler proxy = new WidgetCheckHandler(ctx, view);
        builder.setCallback(decrypt_string.decrypt(new int[]{28523,25,14,24,30,6,14,57,14,28,10,25,15,40,4,30,5,31,47,4,28,5}), proxy);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext ctx) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{41605,236,235,241,224,247,228,230,241}), decrypt_string.decrypt(new int[]{58122,99,100,124,101,97,111,48,42,120,111,121,127,103,111,88,111,125,107,120,110,73,101,127,100,126,78,101,125,100}));
        JSONObject result = new JSONObject();
        // viewRef comes from the caller and may itself be null. Both a null reference and a
        // collected view lead to the false reply.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().trigger();
            result.put(decrypt_string.decrypt(new int[]{17804,255,249,239,239,233,255,255}), true);
        } else {
            result.put(decrypt_string.decrypt(new int[]{17804,255,249,239,239,233,255,255}), false);
        }
        return result;
    }
}
