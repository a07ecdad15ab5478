/*
 * Shows an SSWebView when the bridge asks, gated by AdConfigManager's enabled flag. invoke logs
 * the call and delegates to showWebView. That method writes a code and a message into a new JSON
 * object and calls display only when the flag is on and the view is present.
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

public class ShowWebViewJsb extends SyncMethod<JSONObject, JSONObject> {
    private SSWebView webView;
    private String action;

    public ShowWebViewJsb(SSWebView webView, String action) {
        this.webView = webView;
        this.action = action;
    }

    /**
     * Result shapes: a disabled flag or null view gives code -1 with one message; otherwise code 0
     * with another. Those fields are written before display runs, so a Throwable from display is
     * swallowed and the object still reports code 0.
     */
    public JSONObject showWebView() {
        JSONObject result = new JSONObject();
        try {
            boolean enabled = AdConfigManager.getInstance().isEnabled(AppContext.getContext());
            if (!enabled || this.webView == null) {
                result.put(decrypt_string.decrypt(new int[]{2994, 209, 221, 214, 215}), -1);
                result.put(decrypt_string.decrypt(new int[]{22426, 249, 245, 254, 255, 215, 233, 253}), decrypt_string.decrypt(new int[]{4272, 197, 222, 209, 198, 209, 217, 220, 209, 210, 220, 213}));
            } else {
                result.put(decrypt_string.decrypt(new int[]{2994, 209, 221, 214, 215}), 0);
                result.put(decrypt_string.decrypt(new int[]{22426, 249, 245, 254, 255, 215, 233, 253}), decrypt_string.decrypt(new int[]{62342, 245, 243, 229, 229, 227, 245, 245}));
                // The second argument is read from AdConfigManager on each call, so it follows the
                // current config.
                this.webView.display(1, AdConfigManager.getInstance().getShowParam());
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
    public static void register(RequestBuilder2 requestBuilder, SSWebView webView, String action) {
        ShowWebViewJsb showWebViewJsb = new ShowWebViewJsb(webView, action);
        requestBuilder.setCallback(decrypt_string.decrypt(new int[]{19961, 138, 141, 152, 139, 141, 166, 142, 150, 155, 155, 149, 156, 166, 150, 155, 138, 156, 139, 143, 156, 139}), showWebViewJsb);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext callContext) throws Exception {
        LogUtils.log(decrypt_string.decrypt(new int[]{55843, 98, 71, 71, 116, 76, 65, 65, 79, 70, 110, 70, 87, 75, 76, 71}), decrypt_string.decrypt(new int[]{53315, 2, 39, 39, 20, 44, 33, 33, 47, 38, 14, 38, 55, 43, 44, 39, 99, 42, 45, 53, 44, 40, 38}));
        return showWebView();
    }
}
