/*
 * Lets page script choose whether an SSWebView blocks touch events. register installs one instance
 * that holds the view weakly. onExecute passes the requested flag to the view and reports in a
 * result field whether it could.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.widget.SSWebView;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 设置WebView是否拦截触摸事件
 */
public class TouchPreventJsHandler extends SyncMethod<JSONObject, JSONObject> {

    private WeakReference<SSWebView> webViewRef;

    public TouchPreventJsHandler(SSWebView webViewRef) {
        this.webViewRef = new WeakReference<>(webViewRef);
    }

    public static void register(RequestBuilder2 bridge, SSWebView webViewRef) {
        TouchPreventJsHandler jsHandler = new TouchPreventJsHandler(webViewRef);
        bridge.setCallback(decrypt_string.decrypt(new int[]{57523, 195, 193, 214, 197, 214, 221, 199, 231, 220, 198,
                208, 219, 246, 197, 214, 221, 199}), jsHandler);
    }

    @Override
    public JSONObject onExecute(JSONObject params, CallContext callContext)
            throws Exception {
        String resultKey = decrypt_string.decrypt(new int[]{9563, 40, 46, 56, 56, 62, 40, 40});
        JSONObject obj = new JSONObject();
        String preventKey = decrypt_string.decrypt(new int[]{44629, 60, 38, 5, 39, 48, 35, 48, 59, 33});
        try {
            // The flag defaults to false, so a request without it passes false to
            // setIsPreventTouchEvent.
            boolean isPreventTouchEvent = params.optBoolean(preventKey, false);
            SSWebView webView = webViewRef.get();
            // The result is true only when the view still existed and the flag was applied. A
            // collected view, or any Throwable such as the one raised by null params, reports
            // false.
            if (webView != null) {
                webView.setIsPreventTouchEvent(isPreventTouchEvent);
                obj.put(resultKey, true);
            } else {
                obj.put(resultKey, false);
            }
        } catch (Throwable throwable) {
            obj.put(resultKey, false);
        }
        return obj;
    }
}
