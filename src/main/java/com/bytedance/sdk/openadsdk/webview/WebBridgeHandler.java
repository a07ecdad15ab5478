/*
 * Builds and drives a WebEventReporter for an ad WebView on API 21 (Lollipop) or newer. create
 * parses the ad's raw JSON and requires two non-empty string fields before constructing the
 * handler, whose constructor starts the reporter at once. startBridge then loads the reporter only
 * when the app's web cache mode is 1. Request interception and page events are passed through to
 * the reporter, and every entry point does nothing on older devices.
 */
package com.bytedance.sdk.openadsdk.webview;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBridgeHandler implements WebInjector {

    private WebResourceCache bridge;
    
    /**
     * Private, so instances only come from create, which has already checked the JSON fields.
     */
    private WebBridgeHandler(String bundle, String apkUrl, String rawJsonString, String templateId) {
        if (!isSupported()) {
            return;
        }

        bridge = new WebEventReporter(this, bundle, apkUrl, rawJsonString, templateId);
        bridge.start();
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void startBridge() {
        if (!isSupported()) {
            return;
        }

        Logger.debug(com.common.decrypt_string
                .decrypt(new int[]{7314,229,247,240,254,226}), com.common.decrypt_string
                .decrypt(new int[]{33154,230,231,241,246,240,237,251,172}));
        // Any cache mode other than 1, or a missing reporter, skips loading, although the reporter
        // was still started in the constructor.
        if (AppContext.getInstance().getWebCacheMode() == 1 && bridge != null) {
            bridge.load();
        }
    }

    public static WebBridgeHandler create(AdInfo adInfo, String templateId) {
        if (!isSupported()) {
            return null;
        }
        if (adInfo == null) return null;
        String rawJsonString = adInfo.getRawJsonString();
        // An empty raw JSON string, a JSON parse failure or either required field missing all end
        // in a null return, so callers must handle null.
        if (!TextUtils.isEmpty(rawJsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(rawJsonString);
                String bundle = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{38466,33,43,38}));
                if (TextUtils.isEmpty(bundle)) {
                    return null;
                }
                String apkUrl = jsonObject.optString(com.common.decrypt_string
                        .decrypt(new int[]{49633,147,132,144,190,136,133}));
                if (TextUtils.isEmpty(apkUrl)) {
                    return null;
                }

                WebBridgeHandler bridge = new WebBridgeHandler(bundle, apkUrl, rawJsonString, templateId);
                return bridge;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns the reporter's replacement response when a reporter exists, otherwise the response
     * passed in unchanged, which may itself be null.
     */
    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request,
            WebResourceResponse response) {
        if (!isSupported()) {
            return response;
        }

        if (bridge != null) {
            response = bridge.shouldInterceptRequest(view, request, response);
        }

        return response;
    }

    /**
     * Forwards the same view and url to the reporter's onPageStarted hook.
     */
    public void onPageLoaded(WebView view, String url) {
        if (!isSupported()) {
            return;
        }

        if (bridge != null) {
            bridge.onPageStarted(view, url);
        }
    }
}
