/*
 * Handles bridge actions that report view and touch positions to an AdSession, report whether the
 * web view is visible, and hide or show the web view. register creates five handlers, one per
 * action name, and all of them share the same web view and session. invoke compares the handler's
 * stored action against five literals and runs the first branch that matches; with no match it
 * returns an empty object. Visibility changes are posted to the main thread through ThreadUtils,
 * while the JSON result is filled synchronously on the calling thread.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.WindowUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewControlJsb extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Read by the visibility check and by the hide and show branches. The Runnables read it
     * through getWebView.
     */
    private SSWebView webView;
    /**
     * Fixed per handler at construction; invoke uses it to pick its branch.
     */
    private String action;
    /**
     * May be null. Every branch that uses it checks for null first, so a null session just skips
     * the report.
     */
    private AdSession listener;

    public ViewControlJsb(SSWebView webView, String action, AdSession listener) {
        this.webView = webView;
        this.action = action;
        this.listener = listener;
    }

    /**
     * Each setCallback gets its own handler instance, because the action a handler runs is stored
     * in the handler itself.
     */
    public static void register(RequestBuilder2 requestBuilder, SSWebView webView, AdSession listener) {

        String action = decrypt_string.decrypt(new int[]{16449, 34, 45, 46, 50, 36, 22, 36, 35, 55, 40, 36, 54});
        ViewControlJsb handler = new ViewControlJsb(webView, action, listener);
        requestBuilder.setCallback(action, handler);

        action = decrypt_string.decrypt(new int[]{33013, 152, 148, 158, 144, 163, 156, 134, 156, 151, 153, 144});
        handler = new ViewControlJsb(webView, action, listener);
        requestBuilder.setCallback(action, handler);

        action = decrypt_string.decrypt(new int[]{8440, 159, 157, 140, 187, 141, 138, 138, 157, 150, 140, 174, 145, 139, 145, 154, 148, 157, 171, 140, 153, 140, 157});
        handler = new ViewControlJsb(webView, action, listener);
        requestBuilder.setCallback(action, handler);

        action = decrypt_string.decrypt(new int[]{31757, 110, 101, 108, 99, 106, 104, 94, 100, 119, 104});
        handler = new ViewControlJsb(webView, action, listener);
        requestBuilder.setCallback(action, handler);

        action = decrypt_string.decrypt(new int[]{13258, 169, 162, 171, 164, 173, 175, 140, 184, 171, 167, 175});
        handler = new ViewControlJsb(webView, action, listener);
        requestBuilder.setCallback(action, handler);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext callContext) throws Exception {
        JSONObject result = new JSONObject();

        if (action.equals(decrypt_string.decrypt(new int[]{22583, 84, 95, 86, 89, 80, 82, 100, 94, 77, 82}))) {
            JSONArray arrayView = params.optJSONArray(decrypt_string.decrypt(new int[]{27626, 153, 131, 144, 143}));
            // Reports only when the array has exactly two elements. optInt yields 0 for a
            // non-numeric entry, so ["a", 5] sends (0, 5).
            if (arrayView != null && arrayView.length() == 2) {
                int x = arrayView.optInt(0);
                int y = arrayView.optInt(1);
                if (listener != null) {
                    listener.sendViewPosition(x, y);
                }
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{31322, 57, 50, 59, 52, 61, 63, 28, 40, 59, 55, 63}))) {
            JSONArray arrayTouch = params.optJSONArray(decrypt_string.decrypt(new int[]{32410, 234, 245, 243, 244, 238}));
            JSONArray arrayView2 = params.optJSONArray(decrypt_string.decrypt(new int[]{27626, 153, 131, 144, 143}));

            // Integer.MAX_VALUE marks a missing or malformed pair. For example, touch [10, 20]
            // with no view array sends (10, 20, MAX_VALUE, MAX_VALUE).
            int sendTouchX = Integer.MAX_VALUE;
            int sendTouchY = Integer.MAX_VALUE;
            int sendViewX = Integer.MAX_VALUE;
            int sendViewY = Integer.MAX_VALUE;

            if (arrayTouch != null && arrayTouch.length() == 2) {
                sendTouchX = arrayTouch.optInt(0);
                sendTouchY = arrayTouch.optInt(1);
            }
            if (arrayView2 != null && arrayView2.length() == 2) {
                sendViewX = arrayView2.optInt(0);
                sendViewY = arrayView2.optInt(1);
            }
            // Both arrays are optional and the call is still made when both are missing.
            if (listener != null) {
                listener.sendTouchPosition(sendTouchX, sendTouchY, sendViewX, sendViewY);
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{60094, 217, 219, 202, 253, 203, 204, 204, 219, 208, 202, 232, 215, 205, 215, 220, 210, 219, 237, 202, 223, 202, 219}))) {
            // 1 when the web view does not pass the visibility check, 0 otherwise
            int invalidViewPosition = !WindowUtils.isVisible(webView, 50, 5) ? 1 : 0;
            result.put(decrypt_string.decrypt(new int[]{48151, 97, 126, 100, 126, 117, 123, 114, 68, 99, 118, 99, 114}), invalidViewPosition);
        } else if (action.equals(decrypt_string.decrypt(new int[]{5679, 76, 67, 64, 92, 74, 120, 74, 77, 89, 70, 74, 88}))) {
            // The hide is posted and not awaited. The success flag written below reflects only
            // whether the session had an interact component whose onHide was called, not whether
            // the view is hidden yet.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The field is re-read inside the Runnable and null-checked there, since the
                    // post runs later on the main thread.
                    if (ViewControlJsb.getWebView(ViewControlJsb.this) != null) {
                        ViewControlJsb.getWebView(ViewControlJsb.this).setVisibility(View.GONE);
                    }
                }
            });
            // onHide runs synchronously on the calling thread, unlike the show branch, where
            // onShow runs inside the posted Runnable after the view is made visible.
            InteractComponent componentM = listener != null ? listener.getInteractComponent() : null;
            if (componentM != null) {
                componentM.onHide();
                result.put(decrypt_string.decrypt(new int[]{27288, 235, 237, 251, 251, 253, 235, 235}), true);
            } else {
                result.put(decrypt_string.decrypt(new int[]{27288, 235, 237, 251, 251, 253, 235, 235}), false);
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{54862, 35, 47, 37, 43, 24, 39, 61, 39, 44, 34, 43}))) {
            // Success depends only on a non-null web view. It is written before the posted
            // Runnable runs, so it means the show was scheduled.
            if (webView != null) {
                result.put(decrypt_string.decrypt(new int[]{27288, 235, 237, 251, 251, 253, 235, 235}), true);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ViewControlJsb.getWebView(ViewControlJsb.this) != null) {
                            ViewControlJsb.getWebView(ViewControlJsb.this).setVisibility(View.VISIBLE);
                        }
                        // The session is fetched inside the Runnable, so the component is looked
                        // up when the show actually runs on the main thread.
                        AdSession sessionS = ViewControlJsb.getListener(ViewControlJsb.this);
                        InteractComponent componentS = sessionS != null ? sessionS.getInteractComponent() : null;
                        if (componentS != null) {
                            componentS.onShow();
                        }
                    }
                });
            } else {
                result.put(decrypt_string.decrypt(new int[]{27288, 235, 237, 251, 251, 253, 235, 235}), false);
            }
        }

        return result;
    }

    /**
     * Static accessors used by the anonymous Runnables in invoke. They return the fields as
     * stored, which may be null.
     */
    public static SSWebView getWebView(ViewControlJsb viewControlJsb) {
        return viewControlJsb.webView;
    }

    public static AdSession getListener(ViewControlJsb viewControlJsb) {
        return viewControlJsb.listener;
    }
}
