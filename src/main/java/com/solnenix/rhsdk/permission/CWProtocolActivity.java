/*
 * Shows a web page in a WebView under a title bar that has a back control. launch and
 * launchDefault put the address, and for launch a title, into the intent. onCreate reads them,
 * locks the orientation to the current one, then sets up the WebView and the title views. When a
 * load error occurs, the client calls loadUrlIfMatches, which loads a fixed page only if the
 * stored address contains a given pattern. pageLoading is set true in loadPage and cleared on page
 * finish and on each retry attempt.
 */
package com.solnenix.rhsdk.permission;

import app.permission.flow.PermissionHelper;
import app.device.id.ResourceHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CWProtocolActivity extends Activity {
    private String url;
    private WebView webView;
    private static final int RETRY_LIMIT = 5;
    private boolean pageLoading = false;
    private String title;
    private Runnable pendingTask;
    private Handler handler;

    /**
     * Static setter that stores the flag on the given activity and returns the same value.
     */
    public static boolean setPageLoading(CWProtocolActivity component, boolean value) {
        component.pageLoading = value;
        return value;
    }

    /**
     * Static bridge letting the anonymous WebViewClient reach the private loadUrlIfMatches.
     */
    public static void retryLoad(CWProtocolActivity component, String targetUrl) {
        component.loadUrlIfMatches(targetUrl);
    }

    @SuppressLint({"NewApi"})
    private void initWebView() {
        this.webView = (WebView) ResourceHelper.findActivityView(this, com.common.decrypt_string.decrypt(new int[]{59960, 106, 22, 81, 92, 22, 91, 79, 103, 72, 103, 79, 93, 90, 72, 74, 87, 76, 87, 91, 87, 84}));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(com.common.decrypt_string.decrypt(new int[]{5027, 214, 215, 197, 142, 155}));
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network rather than
        // the cache.
        webSettings.setCacheMode(2);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        loadPage(this.url);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(com.common.decrypt_string.decrypt(new int[]{58838, 149, 129, 132, 158, 133, 146, 157}), com.common.decrypt_string.decrypt(new int[]{42272, 101, 82, 82, 79, 82, 0, 76, 79, 65, 68, 73, 78, 71, 0, 117, 114, 108, 26, 0}) + error.getDescription());
                // Passes the activity's stored url whatever resource failed, so a failing
                // sub-resource also triggers this check.
                CWProtocolActivity.retryLoad(CWProtocolActivity.this, CWProtocolActivity.this.url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e(com.common.decrypt_string.decrypt(new int[]{25180, 31, 11, 14, 20, 15, 24, 23}), com.common.decrypt_string.decrypt(new int[]{22059, 68, 69, 123, 74, 76, 78, 109, 66, 69, 66, 88, 67, 78, 79}));
                CWProtocolActivity.this.pageLoading = false;
            }
        });
    }

    // Loads the fixed fallback page when the given address matches the pattern
    private void loadUrlIfMatches(String urlToCheck) {
        // The flag is cleared even when the address does not match and nothing is loaded;
        // urlToCheck must be non-null because contains is called on it.
        this.pageLoading = false;
        if (urlToCheck.contains(com.common.decrypt_string.decrypt(new int[]{24726, 247, 241, 228, 243, 243, 251, 243, 248, 226}))) {
            this.webView.loadUrl(com.common.decrypt_string.decrypt(new int[]{49760, 6, 9, 12, 5, 90, 79, 79, 79, 1, 14, 4, 18, 15, 9, 4, 63, 1, 19, 19, 5, 20, 79, 1, 7, 18, 5, 5, 13, 5, 14, 20, 78, 8, 20, 13, 12}));
        }
    }

    private void loadPage(String url) {
        // Marked as loading before loadUrl; onPageFinished or a retry clears it.
        this.pageLoading = true;
        this.webView.loadUrl(url);
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void initViews() {
        ((TextView) ResourceHelper.findActivityView(this, com.common.decrypt_string.decrypt(new int[]{51397, 151, 235, 172, 161, 235, 166, 178, 154, 181, 154, 177, 172, 177, 169, 160}))).setText(this.title);
        ((LinearLayout) ResourceHelper.findActivityView(this, com.common.decrypt_string.decrypt(new int[]{45661, 15, 115, 52, 57, 115, 62, 42, 2, 45, 2, 63, 60, 62, 54}))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView's history first and closes the activity only when
                // no history remains.
                if (CWProtocolActivity.this.webView.canGoBack()) {
                    CWProtocolActivity.this.webView.goBack();
                } else {
                    CWProtocolActivity.this.finishPage();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.parseResourceId(this, com.common.decrypt_string.decrypt(new int[]{37743, 61, 65, 3, 14, 22, 0, 26, 27, 65, 12, 24, 48, 31, 29, 0, 27, 0, 12, 0, 3, 48, 24, 10, 13, 25, 6, 10, 24})));
        // Configuration orientation 1 is portrait and 2 is landscape; these map to ActivityInfo 7
        // (sensor portrait) and 6 (sensor landscape), so the screen can flip but not rotate to the
        // other orientation. Any other value leaves the request unset.
        switch (getResources().getConfiguration().orientation) {
            case 1:
                setRequestedOrientation(7);
                break;
            case 2:
                setRequestedOrientation(6);
                break;
        }
        Intent intent = getIntent();
        // The keys read here match those written in launch; launchDefault writes only the address,
        // so title stays null and the title view shows empty text.
        this.url = intent.getStringExtra(com.common.decrypt_string.decrypt(new int[]{40964, 113, 118, 104}));
        this.title = intent.getStringExtra(com.common.decrypt_string.decrypt(new int[]{10660, 208, 205, 208, 200, 193}));
        Log.d(com.common.decrypt_string.decrypt(new int[]{25905, 114, 102, 99, 121, 98, 117, 122}), com.common.decrypt_string.decrypt(new int[]{35927, 39, 37, 56, 35, 56, 52, 56, 59, 119, 35, 62, 35, 59, 50, 109}) + this.title + com.common.decrypt_string.decrypt(new int[]{50422, 205, 131, 132, 154, 204}) + this.url);
        initWebView();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wrapper so the anonymous click listener can close the activity.
     */
    private void finishPage() {
        finish();
    }

    public static void launch(Activity activity, String url, String title) {
        // Any exception from building or starting the intent is only printed, so callers get no
        // sign of failure.
        try {
            Intent intent = new Intent(activity, CWProtocolActivity.class);
            intent.putExtra(com.common.decrypt_string.decrypt(new int[]{37099, 158, 153, 135}), url);
            intent.putExtra(com.common.decrypt_string.decrypt(new int[]{9404, 200, 213, 200, 208, 217}), title);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchDefault(Activity mActivity) {
        try {
            Intent intent = new Intent(mActivity, CWProtocolActivity.class);
            // The address comes from PermissionHelper's privacy setting; no title extra is added.
            intent.putExtra(com.common.decrypt_string.decrypt(new int[]{9667, 182, 177, 175}), PermissionHelper.getInstance().getPrivacyUrl());
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
