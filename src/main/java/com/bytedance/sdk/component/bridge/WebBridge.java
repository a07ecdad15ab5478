/*
 * WebView-backed bridge. setup stores the host and uses request.method as the JavaScript interface
 * name, injecting at once unless the request is deferred. The page calls invokeMethod through that
 * interface. Replies and events become script strings run by evaluateJs on the main thread,
 * through the host's evaluate. destroy performs the base cleanup, then removes the interface from
 * the web view.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.sdk.component.webview.WebViewHost;
import com.common.decrypt_string;

/**
 * js与java的交互类，构建交互桥梁
 */
public class WebBridge extends BridgeBase {
    /**
     * Being true makes injectBridge skip its AssertionError branch.
     */
    private static final boolean assertionsDisabled = true;
    public WebViewHost webView;

    public String bridgeName;

    @SuppressLint("AddJavascriptInterface")
    public void injectBridge() {
        if (assertionsDisabled || this.webView != null) {
            WebViewHost webViewInject = this.webView;
            if (webViewInject != null) {
                // Attached under bridgeName, the same name notifyPageReady and destroy use.
                webViewInject.attach(WebBridge.this, bridgeName);
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * 获取Web的上下文
     */
    @Override
    public Context getContext(BridgeRequest request) {
        // Tries an explicit context, then the host's view, then its web view; with none, init
        // fails with IllegalStateException.
        if (request.context != null) {
            return request.context;
        }
        if (request.webView != null) {
            View view = request.webView.getView();
            if (view != null) {
                return view.getContext();
            }
            View webView = request.webView.getWebView();
            if (webView != null) {
                return webView.getContext();
            }
        }
        throw new IllegalStateException(decrypt_string.decrypt(new int[]{6943, 72, 122, 125, 73, 118, 122, 104, 63, 124, 126, 113, 113, 112, 107, 63, 125, 122, 63, 113, 106, 115, 115, 62}));
    }


    /**
     * JavascriptInterface exposes this method to page script on API 17 and above.
     */
    @Override
    @JavascriptInterface
    public void invokeMethod(String rawMethod) {
        super.invokeMethod(rawMethod);
    }


    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    public void notifyPageReady() {
        if (this.webView != null) {
            this.webView.onPageReady(bridgeName);
        }
    }

    /**
     * The base destroy cancels dispatchers, clears queued main-thread tasks and sets destroyed
     * before the bridge is removed from the host's web view.
     */
    @Override
    public void destroy() {
        super.destroy();
        // The interface is removed only when the host's web view is an android WebView.
        if (this.webView != null) {
            View view = this.webView.getWebView();
            if (view instanceof WebView) {
                ((WebView) view).removeJavascriptInterface(bridgeName);
            }
        }
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setup(BridgeRequest request) {
        this.webView = request.webView;
        this.bridgeName = request.method;
        // Deferred requests skip injection, so injectBridge must be called later for the page to
        // reach the bridge.
        if (Build.VERSION.SDK_INT >= 17 && !request.deferred) {
            injectBridge();
        }
    }

    private void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main looper; otherwise posts to the main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }

    @Override
    public void dispatchResult(String group, Request2 request) {
        // With no extra text the default dispatchResult path is used.
        if (request == null || TextUtils.isEmpty(request.extra)) {
            super.dispatchResult(group, request);
            return;
        }
        final String extra = request.extra;
        // Flag 2 is Base64.NO_WRAP, keeping the text on one line. The extra and a formatted string
        // containing it are encoded, then placed with the group into a script template.
        String encodedExtra = Base64.encodeToString(extra.getBytes(), 2);
        String encodedScript = Base64.encodeToString(String.format(decrypt_string.decrypt(new int[]{1807, 102, 105, 125, 110, 98, 106, 84, 124, 125, 108, 50, 45, 42, 124, 45}), extra).getBytes(), 2);
        evaluateJs(group, String.format(decrypt_string.decrypt(new int[]{13896, 34, 41, 62, 41, 59, 43, 58, 33, 56, 60, 114, 96,
                46, 61, 38, 43, 60, 33, 39, 38, 96, 97, 51, 104, 104, 104, 43, 39, 38, 59, 60, 104, 33, 46, 58, 41,
                37, 45, 104, 117, 104, 44, 39, 43, 61, 37, 45, 38, 60, 102, 57, 61, 45, 58, 49, 27, 45, 36, 45, 43,
                60, 39, 58, 96, 41, 60, 39, 42, 96, 111, 109, 59, 111, 97, 97, 115, 104, 104, 104, 33, 46, 104, 96,
                33, 46, 58, 41, 37, 45, 104, 110, 110, 104, 33, 46, 58, 41, 37, 45, 102, 43, 39, 38, 60, 45, 38, 60,
                31, 33, 38, 44, 39, 63, 97, 104, 51, 104, 104, 104, 104, 104, 104, 104, 104, 33, 46, 58, 41, 37, 45,
                102, 43, 39, 38, 60, 45, 38, 60, 31, 33, 38, 44, 39, 63, 102, 56, 39, 59, 60, 5, 45, 59, 59, 41, 47,
                45, 96, 109, 59, 100, 104, 41, 60, 39, 42, 96, 111, 109, 59, 111, 97, 97, 115, 104, 104, 104, 53,
                53, 97, 96, 97}), encodedScript, group, encodedExtra));
    }

    @Override
    public void dispatchEvent(String eventName) {
        // Builds a script that calls a method on the page object named bridgeName, passing
        // eventName as its argument.
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{62480, 122, 113, 102, 113, 99, 115, 98, 121, 96, 100, 42}));
        sb.append(bridgeName);
        sb.append(decrypt_string.decrypt(new int[]{21655, 185, 200, 255, 246, 249, 243, 251, 242, 218, 242, 228, 228, 246, 240, 242, 209, 229, 248, 250, 195, 248, 226, 227, 254, 246, 248, 191}));
        sb.append(eventName);
        sb.append(decrypt_string.decrypt(new int[]{14048, 201}));
        evaluateJs(eventName, sb.toString());
    }

    private void evaluateJs(String target, final String jsMethod) {
        if (!this.destroyed) {
            // An empty script is ignored.
            if (TextUtils.isEmpty(jsMethod)) {
                return;
            }
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    // Checked again because destroy can run before a posted task executes.
                    if (WebBridge.this.destroyed) {
                        return;
                    }
                    try {
                        // API 19 and above call evaluate with a null result callback; older
                        // versions use the single-argument overload.
                        if (Build.VERSION.SDK_INT >= 19) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(decrypt_string.decrypt(new int[]{14072, 177, 150, 142, 151, 147, 145, 150, 159, 216, 178, 139, 154, 216, 141, 139, 145, 150, 159, 216, 157, 142, 153, 148, 141, 153, 140, 157, 178, 153, 142, 153, 139, 155, 138, 145, 136, 140, 194, 216}));
                            sb.append(jsMethod);
                            BridgeLog.info(sb.toString());
                            WebBridge.this.webView.evaluate(jsMethod, (ValueCallback) null);
                            return;
                        }
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(decrypt_string.decrypt(new int[]{6605, 132, 163, 187, 162, 166, 164, 163, 170, 237, 135, 190, 175, 237, 184, 190, 164, 163, 170, 237, 161, 162, 172, 169, 152, 191, 161, 247, 237}));
                        sb2.append(jsMethod);
                        BridgeLog.info(sb2.toString());
                        WebBridge.this.webView.evaluate(jsMethod);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
