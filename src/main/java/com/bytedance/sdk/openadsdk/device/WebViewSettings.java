/*
 * Applies a fixed set of options to a WebViewHost. Encoded JavaScript interface names are removed
 * first. Then JavaScript and media playback without a user gesture are turned on, zoom and file
 * access are turned off, and layer type and mixed-content mode depend on the SDK level. Calls that
 * may fail are wrapped one group at a time and logged, while the unwrapped setters between them
 * pass their exceptions to the caller.
 */
package com.bytedance.sdk.openadsdk.device;

import android.os.Build;

import com.bytedance.sdk.component.webview.WebViewHost;
import com.common.decrypt_string;

public class WebViewSettings {

    /**
     * 配置WebView设置
     * 
     * 设置WebView的各种参数，包括安全设置、性能设置、存储设置等
     * 
     * @param webView WebView实例
     */
    public static void configureWebView(WebViewHost webView) {
        String logTag = decrypt_string.decrypt(new int[]{56020, 131, 177, 182, 130, 189, 177, 163, 135, 177, 160, 160, 189, 186, 179, 167});
        int sdkVersion = Build.VERSION.SDK_INT;

        // Runs before JavaScript is enabled. Its own try block means a failure here does not stop
        // the rest of the configuration.
        removeJavascriptInterfaces(webView);

        try {
            webView.setJavaScriptEnabled(true);
            if (sdkVersion >= 17) {
                webView.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable error) {
            LogUtil.error(logTag, decrypt_string.decrypt(new int[]{57898, 89, 79, 94, 96, 75, 92, 75, 121, 73, 88, 67, 90, 94, 111, 68, 75, 72, 70, 79, 78, 10, 79, 88, 88, 69, 88}), error);
        }

        try {
            webView.setSupportZoom(false);
        } catch (Throwable error) {
            LogUtil.error(logTag, decrypt_string.decrypt(new int[]{43136, 243, 229, 244, 211, 245, 240, 240, 239, 242, 244, 218, 239, 239, 237, 160, 229, 242, 242, 239, 242}), error);
        }
        // These setters have no try block. An exception from any of them ends configureWebView and
        // skips the layer and mixed-content settings.
        webView.setLoadWithOverviewMode(true);
        webView.setUseWideViewPort(true);
        webView.setDomStorageEnabled(true);
        webView.setAllowFileAccess(false);
        webView.setBlockNetworkImage(false);
        webView.setDisplayZoomControls(false);
        if (sdkVersion >= 16) {
            webView.setAllowFileAccessFromFileURLs(false);
            webView.setAllowUniversalAccessFromFileURLs(false);
        }
        webView.setSavePassword(false);

        // 28 以下使用软件层，28 及以上使用硬件层
        try {
            // API 11 to 27 gets layer type 0 and API 28 and up gets 2; the >= 16 test adds nothing
            // in that branch. Below API 11 the layer type is left unchanged.
            if ((sdkVersion < 28) && (sdkVersion >= 11)) {
                webView.setLayerType(0, null);
            } else if ((sdkVersion >= 28) && (sdkVersion >= 16)) {
                webView.setLayerType(2, null);
            }
        } catch (Throwable error) {
            LogUtil.error(logTag, decrypt_string.decrypt(new int[]{51994, 105, 127, 110, 86, 123, 99, 127, 104, 78, 99, 106, 127, 58, 127, 104, 104, 117, 104}), error);
        }
        if (sdkVersion >= 21) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so a secure page may load insecure
            // resources.
            webView.setMixedContentMode(0);
        }
    }

    private static void removeJavascriptInterfaces(WebViewHost webView) {
        // All three removals share one try block, so if one throws, the names after it are not
        // removed.
        try {
            webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{6025, 250, 236, 232, 251, 234, 225, 203, 230, 241, 195, 232, 255, 232, 203, 251, 224, 237, 238, 236, 214}));
            webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{18777, 56, 58, 58, 60, 42, 42, 48, 59, 48, 53, 48, 45, 32}));
            webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{56243, 210, 208, 208, 214, 192, 192, 218, 209, 218, 223, 218, 199, 202, 231, 193, 210, 197, 214, 193, 192, 210, 223}));
        } catch (Throwable error) {
            LogUtil.error(decrypt_string.decrypt(new int[]{57064, 191, 141, 138, 190, 129, 141, 159, 187, 141, 156, 156, 129, 134, 143, 155}), decrypt_string.decrypt(new int[]{48147, 97, 118, 126, 124, 101, 118, 89, 114, 101, 114, 96, 112, 97, 122, 99, 103, 90, 125, 103, 118, 97, 117, 114, 112, 118, 96, 64, 114, 117, 118, 51, 118, 97, 97, 124, 97}), error);
        }

    }
}
