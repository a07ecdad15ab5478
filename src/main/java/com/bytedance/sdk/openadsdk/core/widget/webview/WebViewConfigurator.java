/*
 * Applies a fixed set of WebSettings and a layer type to a WebView; callers use create and
 * optional chained setters, then call configure or configureAsync. configure removes a few
 * JavaScript interfaces, relaxes the media gesture requirement, turns on JavaScript, and applies
 * the zoom and viewport flags. It then picks a plain or hardware layer from the API level and the
 * hardwareAccelerated flag. replaceUrlPlaceholder is a standalone helper that substitutes a width
 * into a URL and wraps the result in fixed text.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.webview.WebViewHost;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

/**
 * 封装网页设置类
 */

public class WebViewConfigurator {
    private boolean javaScriptEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPort = true;
    private boolean domStorageEnabled = true;
    private boolean mediaAutoPlayGesture = true;

    private boolean blockNetworkImage = true;
    private boolean hardwareAccelerated = true;

    /**
     * Held weakly so the configurator does not keep the context alive; configure bails out once
     * get() returns null.
     */
    private WeakReference<Context> contextRef;

    private WebViewConfigurator(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Each call returns a new instance with every flag defaulting to true.
     */
    public static WebViewConfigurator create(Context context) {
        return new WebViewConfigurator(context);
    }

    /**
     * 设置WebView是否支持缩放功能
     * 默认为true
     */
    public WebViewConfigurator setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    /**
     * Each removal sits in its own try, and the first two return on failure. So if an earlier
     * removal throws, the later names stay registered.
     */
    private void removeJsInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(
                    decrypt_string.decrypt(new int[]{22195, 192, 214, 210, 193, 208, 219, 241, 220, 203, 249, 210, 197, 210, 241, 193, 218, 215, 212, 214, 236}));
        } catch (Throwable e) {
            LogUtils.e(e.toString());
            return;
        }
        try {
            webView.removeJavascriptInterface(
                    decrypt_string.decrypt(new int[]{29785, 56, 58, 58, 60, 42, 42, 48, 59, 48, 53, 48, 45, 32}));
        } catch (Throwable e) {
            LogUtils.e(e.toString());
            return;
        }
        try {
            webView.removeJavascriptInterface(
                    decrypt_string.decrypt(new int[]{7242, 43, 41, 41, 47, 57, 57, 35, 40, 35, 38, 35, 62, 51, 30, 56, 43, 60, 47, 56, 57, 43, 38}));
        } catch (Throwable e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 设置WebView是否支持硬件加速
     * 默认为true
     */
    public WebViewConfigurator setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    /**
     * Posts to the main thread via ThreadUtils and reads host.getWebView() only when the task
     * runs, so it configures whatever view the host holds at that moment.
     */
    public void configureAsync(final WebViewHost host) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                configure(host.getWebView());
            }
        });
    }

    /**
     * 封装网页设置
     *
     * @param webView 封装的WebView对象
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configure(WebView webView) {
        if (webView == null || contextRef.get() == null) {
            return;
        }
        removeJsInterfaces(webView);

        WebSettings settings = webView.getSettings();
        // Called before the null check below. disableMediaGesture catches any Throwable, so a null
        // settings object is logged there and then stops configuration.
        disableMediaGesture(settings);

        if (settings == null) {
            return;
        }

        try {
            // JavaScript is enabled on every configured view; a failure is printed and the
            // remaining settings are still applied.
            settings.setJavaScriptEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (zoomEnabled) {
                // Built-in zoom is turned on only together with zoom support;
                // setDisplayZoomControls(false) below keeps the on-screen buttons hidden.
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
            } else {
                settings.setSupportZoom(false);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(wideViewPort);
        settings.setDomStorageEnabled(domStorageEnabled);
        settings.setAllowFileAccess(false);
        settings.setBlockNetworkImage(!blockNetworkImage);
        settings.setDisplayZoomControls(false);

        // Android 9 以下不开启硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // This overwrites the field itself, so after one call on an API level below 28 the
            // instance stays unaccelerated for later views too.
            hardwareAccelerated = false;
        }

        // 硬件加速
        try {
            // Example: on API 27 the flag has just been forced false, so the layer becomes
            // LAYER_TYPE_NONE. On API 30 with the default true, it becomes LAYER_TYPE_HARDWARE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private void disableMediaGesture(WebSettings settings) {
        try {
            // Android 4.2 以下不支持
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Guarded because this setter exists only from API 17; on older levels nothing is
                // changed.
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable t) {
            LogUtils.e(t.toString());
        }
    }

    /**
     * 替换url中的占位符并拼接为新的内容
     *
     * @param url   原始url
     * @param width 用于替换的值
     * @return 新内容，不满足条件时为null
     */
    public static String replaceUrlPlaceholder(String url, String width) {
        // Returns null for an empty url or width, for one reserved width value, and when the url
        // lacks the placeholder. Otherwise every occurrence of the placeholder is replaced, and
        // the result is wrapped between two constant strings.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(width)) {
            return null;
        }
        if (decrypt_string.decrypt(new int[]{27317, 133}).equals(width)) {
            return null;
        }
        String widthExpr = decrypt_string.decrypt(new int[]{17420, 119, 119, 109, 104, 83, 101, 104, 113, 113});

        String newUrl = null;
        if (url.contains(widthExpr)) {
            String tempUrl = url.replace(widthExpr, width);
            newUrl = decrypt_string.decrypt(new int[]{7239, 45, 38, 49, 38, 52, 36, 53, 46, 55, 51, 125, 111, 33, 50, 41, 36, 51, 46, 40, 41, 103, 111, 110, 103, 60, 103, 103, 103, 103, 49, 38, 53, 103, 13, 20, 24, 6, 4, 19, 11, 8, 0, 24, 18, 21, 11, 103, 122, 103, 96}) + tempUrl + decrypt_string.decrypt(new int[]{54288, 55, 43, 48, 48, 48, 48, 102, 113, 98, 48, 120, 117, 113, 116, 48, 45, 48, 116, 127, 115, 101, 125, 117, 126, 100, 62, 119, 117, 100, 85, 124, 117, 125, 117, 126, 100, 99, 82, 105, 68, 113, 119, 94, 113, 125, 117, 56, 55, 120, 117, 113, 116, 55, 57, 75, 32, 77, 43, 48, 48, 48, 48, 102, 113, 98, 48, 99, 115, 98, 121, 96, 100, 48, 45, 48, 116, 127, 115, 101, 125, 117, 126, 100, 62, 115, 98, 117, 113, 100, 117, 85, 124, 117, 125, 117, 126, 100, 56, 55, 99, 115, 98, 121, 96, 100, 55, 57, 43, 48, 48, 48, 48, 99, 115, 98, 121, 96, 100, 62, 100, 105, 96, 117, 48, 45, 48, 55, 100, 117, 104, 100, 63, 122, 113, 102, 113, 99, 115, 98, 121, 96, 100, 55, 43, 48, 48, 48, 48, 99, 115, 98, 121, 96, 100, 62, 99, 98, 115, 48, 45, 48, 90, 67, 79, 81, 83, 68, 92, 95, 87, 79, 69, 66, 92, 43, 48, 48, 48, 48, 120, 117, 113, 116, 62, 113, 96, 96, 117, 126, 116, 83, 120, 121, 124, 116, 56, 99, 115, 98, 121, 96, 100, 57, 43, 109, 57, 56, 57, 43});
        }

        return newUrl;
    }

}
