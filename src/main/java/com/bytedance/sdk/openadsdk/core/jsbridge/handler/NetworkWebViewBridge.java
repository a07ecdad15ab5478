/*
 * Answers one synchronous bridge call by checking whether AdConfigManager reports a feature as
 * enabled for the application context. If it does and a web view was supplied, the handler
 * refreshes that SSWebView's state. onExecute logs the call and returns buildResult, whose JSON
 * carries a numeric status and a text detail.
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

public class NetworkWebViewBridge extends SyncMethod<JSONObject, JSONObject> {

    private SSWebView webView;
    private String tag;

    public NetworkWebViewBridge(SSWebView webView, String tag) {
        this.webView = webView;
        this.tag = tag;
    }


    /**
     * Status 0 with one detail text means the refresh was triggered. Status -1 with another means
     * the check failed or no web view was given.
     */
    public JSONObject buildResult() {
        JSONObject response = new JSONObject();
        try {
            // If reading the config throws, both branches are skipped and the reply is an empty
            // JSON object.
            boolean enable = AdConfigManager.getInstance().isEnabled(AppContext.getContext());

            String statusKey = decrypt_string.decrypt(new int[]{26450, 49, 61, 54, 55});
            String detailKey = decrypt_string.decrypt(new int[]{8887, 212, 216, 211, 210, 250, 196, 208});
            if (enable && webView != null) {
                response.put(statusKey, 0);
                // Both fields are written before refreshState, so if refreshState throws, the
                // caught Throwable still leaves a reply reporting status 0.
                response.put(detailKey, decrypt_string.decrypt(new int[]{14234, 233, 239, 249, 249, 255, 233, 233}));

                webView.refreshState();
            } else {
                response.put(statusKey, -1);
                response.put(detailKey, decrypt_string.decrypt(new int[]{53136, 229, 254, 241, 230, 241, 249, 252, 241, 242, 252, 245}));
            }
        } catch (Throwable tr) {
            // on failure the partially filled response is returned
        }
        return response;
    }

    public static void register(RequestBuilder2 builder, SSWebView webView, String tag) {
        NetworkWebViewBridge method = new NetworkWebViewBridge(webView, tag);
        builder.setCallback(decrypt_string.decrypt(new int[]{57404, 95, 80, 83, 79, 89, 99, 72, 75, 85, 79, 72, 99, 83, 94, 79, 89, 78, 74, 89, 78}), method);
    }

    @Override
    public JSONObject onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        LogUtils.d(decrypt_string.decrypt(new int[]{51625, 251, 204, 196, 198, 223, 204, 253, 222, 192, 218, 221, 228, 204, 221, 193, 198, 205}), decrypt_string.decrypt(new int[]{57827, 177, 134, 142, 140, 149, 134, 183, 148, 138, 144, 151, 174, 134, 151, 139, 140, 135, 195, 138, 141, 149, 140, 136, 134}));
        return buildResult();
    }
}
