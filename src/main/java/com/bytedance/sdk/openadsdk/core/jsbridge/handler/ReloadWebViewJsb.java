/*
 * Reloads an SSWebView when the bridge asks, gated by AdConfigManager's enabled flag. invoke logs
 * the call and delegates to reloadWebView. That method writes a code and a message into a new JSON
 * object and calls reloadPage only when the flag is on and the view is present.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ReloadWebViewJsb extends SyncMethod<JSONObject, JSONObject> {
    private SSWebView webView;
    private String callbackName;

    public ReloadWebViewJsb(SSWebView webView, String callbackName) {
        this.webView = webView;
        this.callbackName = callbackName;
    }

    /**
     * Result shapes: a disabled flag or null view gives code -1 with one message; otherwise code 0
     * with another. The success fields are put before reloadPage, so if reloadPage throws, the
     * swallowed Throwable still leaves code 0 in the returned object.
     */
    public JSONObject reloadWebView() {
        JSONObject result = new JSONObject();
        try {
            // The flag is read on every call, so a config change affects later calls without
            // re-registering.
            boolean enabled = AdConfigManager.getInstance().isEnabled(AppContext.getContext());
            if (!enabled || this.webView == null) {
                result.put(decrypt_string.decrypt(new int[]{29468, 127, 115, 120, 121}), -1);
                result.put(decrypt_string.decrypt(new int[]{65274, 153, 149, 158, 159, 183, 137, 157}), decrypt_string.decrypt(new int[]{64718, 187, 160, 175, 184, 175, 167, 162, 175, 172, 162, 171}));
            } else {
                result.put(decrypt_string.decrypt(new int[]{29468, 127, 115, 120, 121}), 0);
                result.put(decrypt_string.decrypt(new int[]{65274, 153, 149, 158, 159, 183, 137, 157}), decrypt_string.decrypt(new int[]{50466, 81, 87, 65, 65, 71, 81, 81}));
                this.webView.reloadPage();
            }
        } catch (Throwable t) {
            // Failures leave the result as it is.
        }
        return result;
    }

    /**
     * Builds one handler for the given view and attaches it to the builder under a fixed method
     * name.
     */
    public static void register(RequestBuilder2 requestBuilder, SSWebView webView, String callbackName) {
        ReloadWebViewJsb reloadWebViewJsb = new ReloadWebViewJsb(webView, callbackName);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{53984, 131, 140, 143, 147, 133, 191, 151, 143, 130, 130, 140, 133, 191, 143, 130, 147, 133, 146, 150, 133, 146}), reloadWebViewJsb);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        LogUtils.log(decrypt_string.decrypt(new int[]{38497, 51, 4, 12, 14, 23, 4, 54, 14, 3, 3, 13, 4, 44, 4, 21, 9, 14, 5}), decrypt_string.decrypt(new int[]{45619, 97, 86, 94, 92, 69, 86, 100, 92, 81, 81, 95, 86, 126, 86, 71, 91, 92, 87, 19, 90, 93, 69, 92, 88, 86}));
        return reloadWebView();
    }
}
