/*
 * Reports whether a setting read from AdConfigManager for the app context is enabled. When it is
 * enabled and a web view was given, it also applies the config's web view settings to that view.
 * buildStatus returns a code of -1 plus one message when the setting is off or the view is null,
 * and otherwise 0 plus another message. invoke logs the call and returns that result.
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

public class WebViewStatusHandler extends SyncMethod<JSONObject, JSONObject> {
    private SSWebView webView;
    private String pageUrl;

    public WebViewStatusHandler(SSWebView view, String url) {
        webView = view;
        pageUrl = url;
    }

    public JSONObject buildStatus() {
        JSONObject result = new JSONObject();
        // If isEnabled throws, the catch leaves result empty.
        try {
            boolean initGif = AdConfigManager.getInstance().isEnabled(AppContext.getContext());
            // A disabled setting and a null view produce the same -1 reply, and no config is
            // applied in either case.
            if (!initGif || webView == null) {
                result.put(decrypt_string.decrypt(new int[]{29009,50,62,53,52}), -1);
                result.put(decrypt_string.decrypt(new int[]{30565,6,10,1,0,40,22,2}), decrypt_string.decrypt(new int[]{49820,233,242,253,234,253,245,240,253,254,240,249}));
                return result;
            }

            result.put(decrypt_string.decrypt(new int[]{29009,50,62,53,52}), 0);
            result.put(decrypt_string.decrypt(new int[]{30565,6,10,1,0,40,22,2}), decrypt_string.decrypt(new int[]{44947,224,230,240,240,246,224,224}));

            // The status keys are written before this call, so if applyConfig throws, the catch
            // keeps the success code and message already stored.
            webView.applyConfig(2, AdConfigManager.getInstance().getWebViewConfig());
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static void register(RequestBuilder2 builder, SSWebView webView, String url) {
        WebViewStatusHandler handler = new WebViewStatusHandler(webView, url);
        builder.setCallback(decrypt_string.decrypt(new int[]{15704,43,44,57,42,44,7,44,47,49,43,44,7,55,58,43,61,42,46,61,42}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject req, CallContext ctx) throws Exception {
        LogUtils.d(decrypt_string.decrypt(new int[]{17183,94,123,123,75,104,118,108,107,82,122,107,119,112,123}), decrypt_string.decrypt(new int[]{57244,221,248,248,200,235,245,239,232,209,249,232,244,243,248,188,245,242,234,243,247,249}));
        return buildStatus();
    }
}
