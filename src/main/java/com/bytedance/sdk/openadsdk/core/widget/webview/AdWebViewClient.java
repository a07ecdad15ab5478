/*
 * Drives an ad page's WebView: it passes page start, page finish and load errors to an optional
 * PlayTracker, and injects a script built from a shared template when a page finishes. For each
 * navigation and each resource request it decides whether to block, to hand the URL to a click
 * handler, or to open it as an external intent. Both block checks go through WebUrlInterceptor
 * with a shared request counter and a recent-click flag, so updateClickTime must be called for a
 * click to count within its one-second window. The AdSession supplies the ad info and refer source
 * used in the reports; without a session, the deep-link path falls back to default WebView
 * handling. An instance that is also an ExpressWebViewClient never blocks through these checks.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.adexpress.pool.WebViewPool;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.component.utils.JsUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.device.WebHelper;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.mr.click.BaseAction;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressWebViewClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.PlayTracker;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.webview.WebBridgeHandler;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdWebViewClient extends WebViewClient implements SSWebView.AnchorListener {

    /**
     * Used for script setup, WebView configuration, click handling and intent resolution; each
     * constructor stores it as given.
     */
    public final Context context;
    /**
     * May be null; each use checks for null first, except the click-time block checks, which pass
     * it to WebUrlInterceptor as is.
     */
    public final AdSession adSession;

    /**
     * Substituted into the shared script template in onPageFinished, so each client injects a
     * script keyed to its own value.
     */
    public final String scriptKey;
    /**
     * When null, page events and error reports are skipped, but the error callbacks still run
     * super first.
     */
    public PlayTracker trackListener;
    
    /**
     * Only the third constructor sets this; when set, it may replace the response of each
     * WebResourceRequest and is told of each navigation that is not blocked.
     */
    private WebBridgeHandler requestInterceptor;
    
    // Page state flags
    public boolean injectScriptEnabled = true;
    /**
     * Read on every page start; when true, the WebView is reconfigured each time, not just once.
     */
    public boolean pageStartMonitorEnabled = true;
    
    private AtomicBoolean loadingFlag = new AtomicBoolean(false);
    
    // Request counter
    public volatile AtomicInteger requestCounter = new AtomicInteger(0);
    
    // Click tracking
    private long lastClickTime = -1;
    /**
     * Stays false until enableClickTracking is called, and only gates updateClickTime(true).
     */
    private boolean clickTrackingEnabled = false;
    
    // Blocked extensions set
    private static final HashSet<String> blockedExtensions = new HashSet<>();

    static {
        // Compared against the lower-cased text from the last dot onward, so each entry must be
        // stored in lower case with its leading dot to ever match.
        blockedExtensions.add(decrypt_string.decrypt(new int[]{9712, 128, 158, 151}));
        blockedExtensions.add(decrypt_string.decrypt(new int[]{27678, 119, 125, 113}));
        blockedExtensions.add(decrypt_string.decrypt(new int[]{9974, 156, 134, 145}));
        blockedExtensions.add(decrypt_string.decrypt(new int[]{50273, 6, 8, 7}));
        blockedExtensions.add(decrypt_string.decrypt(new int[]{1793, 114, 119, 102}));
        blockedExtensions.add(decrypt_string.decrypt(new int[]{45072, 122, 96, 117, 119}));
    }

    // Constructor 1: Basic with context, session, key
    public AdWebViewClient(Context context, AdSession session, String scriptKey) {
        // With only this constructor, trackListener and requestInterceptor stay null, which skips
        // all tracker callbacks and the interception step.
        this.context = context;
        this.adSession = session;
        this.scriptKey = scriptKey;
    }


    // Constructor 2: With play tracker
    public AdWebViewClient(Context context, AdSession session, String scriptKey, PlayTracker trackListener) {
        this.context = context;
        this.adSession = session;
        this.scriptKey = scriptKey;
        this.trackListener = trackListener;
    }

    // Constructor 3: With play tracker and request interceptor
    public AdWebViewClient(Context context, AdSession session, String scriptKey,
                           PlayTracker trackListener, WebBridgeHandler requestInterceptor) {
        this.context = context;
        this.adSession = session;
        this.scriptKey = scriptKey;
        this.trackListener = trackListener;
        this.requestInterceptor = requestInterceptor;
    }

    // Returns a prefixed extension for URLs ending in one of the blocked extensions, else null
    private static String getFileExtension(String url) {
        // The SSL error path passes a null URL when the SslError gives none, and this returns null
        // for it.
        if (url == null) {
            return null;
        }
        // Everything after the last dot, including any path or query after it, forms the
        // candidate: for "a/b.c" the dot is at index 3, the length is 5, so ".c" is checked. If
        // the last dot is in the host name, the host suffix is checked.
        int dotPosition = url.lastIndexOf('.');
        // A URL ending in a dot gives an empty extension and returns null.
        if (dotPosition >= 0 && dotPosition != url.length() - 1) {

            final String extension = url.substring(dotPosition);
            if (extension == null) {
                return null;
            }
            // Only the check uses lower case; the returned text keeps the URL's original case
            // after the fixed prefix.
            if (blockedExtensions.contains(extension.toLowerCase(Locale.getDefault()))) {
                return new StringBuilder(decrypt_string.decrypt(new int[]{29893, 172, 168, 164, 162, 160, 234})).append(extension).toString();
            }
            return null;
        }
        return null;
    }

    @Override
    public void onAnchorChanged(boolean isAnchor) {
        if (adSession != null) {
            // A null session drops the anchor change silently.
            adSession.setAnchor(isAnchor);
        }
    }

    public void enableClickTracking() {
        // Nothing in the code shown turns this back off once enabled.
        this.clickTrackingEnabled = true;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Building the log text is skipped unless debug logging is on.
        if (LogUtils.isDebug()) {
            String message = decrypt_string.decrypt(new int[]{10294, 89, 88, 102, 87, 81, 83, 112, 95, 88, 95, 69, 94, 83, 82, 22}) + url;
            String tag = decrypt_string.decrypt(new int[]{52672, 151, 165, 162, 131, 168, 178, 175, 173, 165, 131, 172, 169, 165, 174, 180});
            LogUtils.debug(tag, message);
        }

        // Handle PlayTracker
        if (trackListener != null) {
            // Reported before the script is injected, so the tracker sees the finish even when
            // injection fails.
            trackListener.onPageFinished(webView);
        }

        // Inject JavaScript if webView present
        if (webView != null && injectScriptEnabled) {
            // Any failure in building or running the script is swallowed so that
            // super.onPageFinished still runs.
            try {
                // The template is shared by every client; only scriptKey differs between clients.
                String script = WebViewConfigurator.replaceUrlPlaceholder(
                        AppContext.getInstance().getScriptTemplate(),
                        scriptKey
                );
                // An empty or null result skips evaluation.
                if (!TextUtils.isEmpty(script)) {
                    JsUtils.evaluateJavascript(webView, script);
                }
            } catch (Throwable e) {
                // Ignored
            }
        }

        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        // Track page start
        if (trackListener != null) {
            // Called after super, so the tracker is informed once the default start handling has
            // run.
            trackListener.onPageStarted(webView, url, favicon);
        }

        if (pageStartMonitorEnabled) {
            // True on API 19 and above; older devices get the configurator with hardware
            // acceleration off.
            boolean useHardwareAccel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            // A new configurator is built for each page start and applied to the WebView passed
            // in.
            WebViewConfigurator.create(context)
                    .setHardwareAccelerated(useHardwareAccel)
                    .configure(webView);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);

        if (trackListener != null) {
            // The fourth argument to the tracker is the prefixed extension when the failing URL
            // ends in a listed extension, and null otherwise.
            String extension = getFileExtension(failingUrl);
            trackListener.onReceivedError(errorCode, description, failingUrl, extension);
        }
    }

    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);

        // HTTP errors without a response object are not reported.
        if (trackListener == null || errorResponse == null) {
            return;
        }

        // This fixed default is kept when the request has no URL.
        String url = decrypt_string.decrypt(new int[]{30775});
        Uri requestUrl = request.getUrl();
        if (requestUrl != null) {
            url = requestUrl.toString();
        }

        // The tracker's fourth argument here is a request header value: the primary key is tried
        // first, then the fallback key, and if neither is present the fixed default remains.
        String headerKey = decrypt_string.decrypt(new int[]{45362, 115, 81, 81, 87, 66, 70});
        String headerValue = decrypt_string.decrypt(new int[]{30775});
        Map<String, String> headers = request.getRequestHeaders();

        // Assumes getRequestHeaders never returns null.
        if (headers.containsKey(headerKey)) {
            headerValue = headers.get(headerKey);
        } else {
            String fallbackHeaderKey = decrypt_string.decrypt(new int[]{5233, 16, 18, 18, 20, 1, 5});
            if (headers.containsKey(fallbackHeaderKey)) {
                headerValue = headers.get(fallbackHeaderKey);
            }
        }

        int statusCode = errorResponse.getStatusCode();
        // String.valueOf turns a null reason phrase into the text "null" instead of passing null
        // on.
        String reasonPhrase = String.valueOf(errorResponse.getReasonPhrase());
        trackListener.onReceivedError(statusCode, reasonPhrase, url, headerValue);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);

        // Same reporting shape as the HTTP error callback, but with the WebView error code and
        // description in place of the status code and reason phrase.
        if (trackListener == null || error == null) {
            return;
        }

        String url = decrypt_string.decrypt(new int[]{2715});
        Uri requestUrl = request.getUrl();
        if (requestUrl != null) {
            url = requestUrl.toString();
        }

        String headerKey = decrypt_string.decrypt(new int[]{50118, 135, 165, 165, 163, 182, 178});
        String headerValue = decrypt_string.decrypt(new int[]{2715});
        Map<String, String> headers = request.getRequestHeaders();

        if (headers.containsKey(headerKey)) {
            headerValue = headers.get(headerKey);
        } else {
            String fallbackHeaderKey = decrypt_string.decrypt(new int[]{33468, 221, 223, 223, 217, 204, 200});
            if (headers.containsKey(fallbackHeaderKey)) {
                headerValue = headers.get(fallbackHeaderKey);
            }
        }

        int errorCode = error.getErrorCode();
        // getDescription returns a CharSequence; valueOf converts it and maps null to "null".
        String description = String.valueOf(error.getDescription());
        trackListener.onReceivedError(errorCode, description, url, headerValue);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        if (handler != null) {
            try {
                // Cancelling rejects the certificate, so the load never continues past an SSL
                // error; a throw from cancel is ignored so the report below still happens.
                handler.cancel();
            } catch (Throwable e) {
                // Ignored
            }
        }

        if (trackListener != null) {
            String failingUrl = null;
            // Defaults used when sslError is null or throws: error code 0, this fixed description,
            // and a null URL, which gives a null extension.
            String description = decrypt_string.decrypt(new int[]{8641, 146, 178, 173, 132, 179, 179, 174, 179, 251, 225, 180, 175, 170, 175, 174, 182, 175});
            int errorCode = 0;

            if (sslError != null) {
                try {
                    errorCode = sslError.getPrimaryError();
                    // The description becomes a fixed prefix followed by the SslError's own string
                    // form.
                    description = decrypt_string.decrypt(new int[]{15676, 111, 79, 80, 121, 78, 78, 83, 78, 6, 28}) + String.valueOf(sslError);
                    failingUrl = sslError.getUrl();
                } catch (Throwable e) {
                    // Use default values
                }
            }

            String extension = getFileExtension(failingUrl);
            trackListener.onReceivedError(errorCode, description, failingUrl, extension);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // RenderProcessGoneDetail exists only from API 26, so older versions defer to the default
        // handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onRenderProcessGone(webView, detail);
        }

        boolean didCrash = detail.didCrash();
        String tag = decrypt_string.decrypt(new int[]{16518, 209, 227, 228, 197, 238, 244, 233, 235, 227, 197, 234, 239, 227, 232, 242});

        // Only the log text differs between a crash and a process killed by the system; the
        // cleanup below is the same for both.
        if (didCrash) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{19010, 22, 42, 39, 98, 21, 39, 32, 20, 43, 39, 53, 98, 48, 39, 44, 38, 39, 48, 43, 44, 37, 98, 50, 48, 45, 33, 39, 49, 49, 98, 33, 48, 35, 49, 42, 39, 38, 99}));
        } else {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{706, 145, 187, 177, 182, 167, 175, 226, 169, 171, 174, 174, 167, 166, 226, 182, 170, 167, 226, 149, 167, 160, 148, 171, 167, 181, 226, 176, 167, 172, 166, 167, 176, 171, 172, 165, 226, 178, 176, 173, 161, 167, 177, 177, 226, 182, 173, 226, 176, 167, 161, 174, 163, 171, 175, 226, 175, 167, 175, 173, 176, 187, 236, 226, 144, 167, 161, 176, 167, 163, 182, 171, 172, 165, 236, 236, 236}));
        }

        if (webView != null) {
            // The WebView is detached from its parent before destroy so that a destroyed view is
            // not left in the layout.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            // Every pooled WebView is dropped, not just this one, after a render process loss.
            WebViewPool.getInstance().clearAll();
        }

        // Returning true tells the framework the loss was handled, so the app process is not
        // killed; this holds on API 26 and above even when webView is null.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // A blocked URL gets an empty response: the two fixed strings are the MIME type and
        // encoding, and the null stream supplies no body.
        if (shouldBlockUrl(webView, url)) {
            return new WebResourceResponse(
                    decrypt_string.decrypt(new int[]{9843}),
                    decrypt_string.decrypt(new int[]{9843}),
                    null
            );
        }

        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The tracker sees every request, including ones that are later blocked.
        if (trackListener != null) {
            trackListener.onInterceptRequest(webView, request);
        }

        // The default response is passed to the interceptor, which may keep it, replace it or
        // return null.
        WebResourceResponse response = super.shouldInterceptRequest(webView, request);

        // Apply request interceptor if available
        if (requestInterceptor != null) {
            LogUtils.info(
                    decrypt_string.decrypt(new int[]{15762, 197, 247, 240, 209, 250, 224, 253, 255, 247, 209, 254, 251, 247, 252, 230}),
                    decrypt_string.decrypt(new int[]{19571, 0, 27, 28, 6, 31, 23, 58, 29, 7, 22, 1, 16, 22, 3, 7, 33, 22, 2, 6, 22, 0, 7})
            );
            // The interceptor's result is used even if it is null, letting the WebView load the
            // resource normally.
            response = requestInterceptor.interceptRequest(webView, request, response);
        }

        // The block check runs after interception, so a blocked request discards whatever response
        // the interceptor produced.
        if (shouldBlockRequest(webView, request)) {
            return new WebResourceResponse(
                    decrypt_string.decrypt(new int[]{58733}),
                    decrypt_string.decrypt(new int[]{58733}),
                    null
            );
        }

        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag = decrypt_string.decrypt(new int[]{49465, 110, 92, 91, 122, 81, 75, 86, 84, 92, 122, 85, 80, 92, 87, 77});
        String message = decrypt_string.decrypt(new int[]{44590, 93, 70, 65, 91, 66, 74, 97, 88, 75, 92, 92, 71, 74, 75, 123, 92, 66, 98, 65, 79, 74, 71, 64, 73, 14}) + url;
        LogUtils.info(tag, message);

        // Runs before the block check, so reporting happens even for URLs that are then blocked.
        logSuspiciousUrl(url);

        try {
            // A blocked URL returns true, which cancels the navigation without any further
            // handling.
            if (shouldBlockUrl(webView, url)) {
                return true;
            }

            if (requestInterceptor != null) {
                // Only navigations that pass the block check reach the interceptor.
                requestInterceptor.onPageLoaded(webView, url);
            }

            Uri uri = Uri.parse(url);
            // The scheme is lower-cased with the default locale before comparison, so mixed-case
            // schemes still match.
            String scheme = uri.getScheme().toLowerCase();

            String handledScheme = decrypt_string.decrypt(new int[]{59864, 186, 161, 172, 189, 188, 185, 182, 187, 189});
            // URLs with this one scheme are dispatched with the session and never reach the caller
            // check or the intent path.
            if (handledScheme.equals(scheme)) {
                WebHelper.dispatchUri(uri, adSession);
                return true;
            }

            // The caller's Boolean answer decides whether the URL becomes an ad click; the URI is
            // sent under a fixed key in the parameters.
            if (AdConfigManager.getInstance().getCaller() != null) {
                Caller caller = AdConfigManager.getInstance().getCaller();
                b interceptEvent = b.a();
                ParamsBuilder params = new ParamsBuilder<>();

                String paramKey = decrypt_string.decrypt(new int[]{10751, 138, 141, 150});
                Boolean shouldIntercept = caller.call(15, interceptEvent.a(0, params.put(paramKey, uri)).b(), Boolean.class);

                if (shouldIntercept) {
                    boolean handled = false;

                    // The click URL is overwritten with the navigated URL before the handler is
                    // built, so the handler sees this URL as the click target.
                    if (adSession != null && adSession.getAdInfo() != null) {
                        AdInfo adInfo = adSession.getAdInfo();
                        adInfo.setClickUrl(url);
                        AdClickHandler clickHandler = AdClickFactory.create(context, adInfo, adSession.getReferSource());
                        // Handlers that are BaseAction instances are marked as coming from a
                        // WebView before the click is handled.
                        if (clickHandler instanceof BaseAction) {
                            ((BaseAction) clickHandler).setFromWebView(true);
                        }
                        clickHandler.handleClick(adInfo, AdInfo.getClickExtra(adInfo));
                        handled = true;
                    }

                    KeyValueStore store = AppSdk.getStore();
                    String flagKey = decrypt_string.decrypt(new int[]{44962, 203, 209, 253, 206, 195, 204, 198, 203, 204, 197, 253, 210, 195, 197, 199, 253, 205, 210, 199, 204, 253, 207, 195, 208, 201, 199, 214});
                    // The flag is stored whenever the caller says to intercept, even when no
                    // session was available to handle the click.
                    store.putBoolean(flagKey, true);

                    // Without a session or ad info, an intercepted URL continues to the web-URL
                    // and intent checks below.
                    if (handled) {
                        return true;
                    }
                }
            }

            // Web URLs stay in the WebView; only non-web schemes go on to the intent path.
            if (ConnectionUtils.isWebUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            if (adSession == null || adSession.getAdInfo() == null) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            String referSource = adSession.getReferSource();
            AdInfo currentAdInfo = adSession.getAdInfo();

            String action = decrypt_string.decrypt(new int[]{5660, 125, 114, 120, 110, 115, 117, 120, 50, 117, 114, 104, 121, 114, 104, 50, 125, 127, 104, 117, 115, 114, 50, 74, 85, 89, 75});
            // The intent uses a fixed action with the URL as its data; NEW_TASK is added because
            // the context may not be an Activity.
            Intent deepLinkIntent = new Intent(action);
            deepLinkIntent.setData(uri);
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String eventName = decrypt_string.decrypt(new int[]{43485, 177, 173, 130, 178, 173, 184, 179, 130, 185, 173, 177});
            // The lower-cased scheme is reported before the launch is attempted, so it is recorded
            // whether or not the launch works.
            AdEventReporter.reportExtraData(currentAdInfo, referSource, eventName, scheme);

            boolean deepLinkEnabled = AdUtils.hasRequestedPermission(context);
            String failDetailEvent = decrypt_string.decrypt(new int[]{6885, 137, 149, 186, 129, 128, 128, 149, 137, 140, 139, 142, 186, 131, 132, 140, 137, 186, 151, 128, 132, 137, 145, 140, 136, 128});
            String failEvent = decrypt_string.decrypt(new int[]{6689, 77, 81, 126, 78, 81, 68, 79, 84, 83, 77, 126, 71, 64, 72, 77, 68, 69});

            // Both branches below always return true, so the WebView never tries to load a non-web
            // URL once a session with ad info exists.
            if (deepLinkEnabled) {
                // When no activity resolves the intent, only the failure events are reported and
                // nothing is launched.
                if (AdUtils.canResolveIntent(context, deepLinkIntent)) {
                    // The callback reports one pair of events on success and another on failure;
                    // the schedule2 call below runs right after start is called.
                    IntentLauncher.start(context, deepLinkIntent, new IntentLauncher.Callback() {
                        @Override
                        public void onFailure(Throwable th) {
                            String cue = decrypt_string.decrypt(new int[]{44040, 100, 120, 87, 103, 120, 109, 102, 125, 122, 100, 87, 110, 105, 97, 100, 109, 108});
                            String label = decrypt_string.decrypt(new int[]{24662, 58, 38, 9, 50, 51, 51, 38, 58, 63, 56, 61, 9, 48, 55, 63, 58, 9, 36, 51, 55, 58, 34, 63, 59, 51});
                            AdEventReporter.reportWithTypeId(currentAdInfo, referSource, cue);
                            AdEventReporter.reportWithTypeId(currentAdInfo, referSource, label);
                        }

                        @Override
                        public void onSuccess() {
                            String cue = decrypt_string.decrypt(new int[]{12482, 174, 178, 157, 173, 178, 167, 172, 183, 176, 174});
                            String label = decrypt_string.decrypt(new int[]{8859, 247, 235, 196, 255, 254, 254, 235, 247, 242, 245, 240, 196, 232, 238, 248, 248, 254, 232, 232, 196, 233, 254, 250, 247, 239, 242, 246, 254});
                            AdEventReporter.reportWithTypeId(currentAdInfo, referSource, cue);
                            AdEventReporter.reportWithTypeId(currentAdInfo, referSource, label);
                        }
                    });

                    // Scheduled with true right after the launch request, so it runs on both the
                    // success and the failure path of the callback.
                    ReportManager.getInstance().schedule2(currentAdInfo, referSource, true);
                } else {
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, failEvent);
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, failDetailEvent);
                }
                return true;
            } else {
                try {
                    // When the resolved activity is in this app, or the intent carries URI grant
                    // flags, nothing is launched, yet the open events below are still reported.
                    startIntentSafely(context, deepLinkIntent);

                    String openEvent = decrypt_string.decrypt(new int[]{30121, 197, 217, 246, 198, 217, 204, 199, 220, 219, 197});
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, openEvent);

                    String openDetailEvent = decrypt_string.decrypt(new int[]{51134, 210, 206, 225, 218, 219, 219, 206, 210, 215, 208, 213, 225, 205, 203, 221, 221, 219, 205, 205, 225, 204, 219, 223, 210, 202, 215, 211, 219});
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, openDetailEvent);

                    ReportManager.getInstance().schedule2(currentAdInfo, referSource, true);
                    return true;
                } catch (Throwable t) {
                    // Only a throw from the launch helper or the reports reaches this; true is
                    // still returned so the WebView does not load the URL.
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, failEvent);
                    AdEventReporter.reportWithTypeId(currentAdInfo, referSource, failDetailEvent);
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above, including a throw from the caller or the click
            // handler, ends up here and is logged with the URL logic skipped.
            LogUtils.info(tag,
                    decrypt_string.decrypt(new int[]{26953, 58, 33, 38, 60, 37, 45, 6, 63, 44, 59, 59, 32, 45, 44, 28, 59, 37, 5, 38, 40, 45, 32, 39, 46}), e);

            // The session's setting decides between cancelling the navigation and letting the
            // default handling run.
            if (adSession != null && adSession.shouldBlockOnError()) {
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    public boolean shouldBlockUrl(WebView webView, String url) {
        // The false argument is the same for both checks; only the URL string form differs from
        // shouldBlockRequest, which passes the full request.
        return WebUrlInterceptor.shouldIntercept(
                webView,
                requestCounter,
                adSession,
                url,
                false,
                isRecentClick()
        ) && !(this instanceof ExpressWebViewClient);
    }

    public boolean shouldBlockRequest(WebView webView, WebResourceRequest request) {
        // The request counter is shared with shouldBlockUrl, so navigations and sub-requests both
        // update the same count inside WebUrlInterceptor.
        return WebUrlInterceptor.shouldIntercept(
                webView,
                requestCounter,
                adSession,
                request,
                false,
                isRecentClick()
        ) && !(this instanceof ExpressWebViewClient);
    }

    private void logSuspiciousUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean hasFirstMarker = url.contains(decrypt_string.decrypt(new int[]{10342, 17, 3, 15, 30, 15, 8, 92, 73, 73, 17, 7, 22, 73, 22, 7, 31}));
        boolean hasSecondMarker = url.contains(decrypt_string.decrypt(new int[]{42368, 247, 229, 233, 248, 233, 238, 186, 175, 175, 228, 236, 175, 226, 245, 243, 233, 238, 229, 243, 243, 175, 191, 244, 233, 227, 235, 229, 244}));

        // Any one of the three fixed substrings in the URL is enough to trigger the report.
        if (hasFirstMarker || hasSecondMarker
                || url.contains(decrypt_string.decrypt(new int[]{62313, 8, 5, 0, 25, 8, 16, 26, 83, 70, 70, 25, 5, 8, 29, 15, 6, 27, 4, 8, 25, 0, 70, 26, 29, 8, 27, 29, 8, 25, 25, 86, 8, 25, 25, 32, 13}))) {
            String eventTag = decrypt_string.decrypt(new int[]{3370, 70, 75, 68, 78, 67, 68, 77, 90, 75, 77, 79});
            String eventLabel = decrypt_string.decrypt(new int[]{59468, 32, 60, 19, 60, 45, 53});
            // With no session the match is dropped and nothing is reported.
            if (adSession != null) {
                AdEventReporter.reportSimple(adSession.getAdInfo(), eventTag, eventLabel);
            }
        }
    }

    private void startIntentSafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            // resolveActivity picks the activity that would handle the intent; a null result
            // counts as not internal, so the launch is still attempted.
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            boolean isInternalComponent = componentName != null && componentName.getPackageName().equals(context.getPackageName());
            // The intent built for deep links adds only NEW_TASK, so this mask is zero for it and
            // only the package test decides.
            boolean grantsUriPermission = (intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)) != 0;

            // Only external activities that get no URI permission grants are started
            if (!isInternalComponent && !grantsUriPermission) {
                IntentLauncher.start(context, intent, null);
            }
        } catch (Throwable e) {
            // Ignored
        }
    }

    // True within one second of the last recorded click
    public boolean isRecentClick() {
        // With the initial value of -1, the difference is the whole current time, far above 1000,
        // so no click is recent until one is recorded. A click recorded at 5000 ms is recent at
        // 5999 ms and not at 6000 ms.
        long currentTime = System.currentTimeMillis();
        return currentTime - lastClickTime < 1000;
    }

    public void updateClickTime(boolean isNewClick) {
        // A false argument always records the time; a true argument records it only after
        // enableClickTracking has been called.
        if (!isNewClick) {
            lastClickTime = System.currentTimeMillis();
        } else if (clickTrackingEnabled) {
            lastClickTime = System.currentTimeMillis();
        }
    }
}
