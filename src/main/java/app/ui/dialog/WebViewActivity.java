/*
 * Shows a full-screen in-app browser: onCreate creates a ProgressWebView, builds a layout with a
 * top bar above it, configures it, then loads content chosen by an integer mode extra on the
 * launching Intent. A WebViewClient opens a DialogHelper progress dialog on each page start and
 * closes it when the page finishes or after a fixed delay. shouldOverrideUrlLoading routes links:
 * some prefixes and intent-style URLs go to other activities, and the rest load in place with one
 * extra request header. Page JavaScript calls back through JsBridge to close this screen or to
 * pass four strings to a handler class found by reflection.
 */
package app.ui.dialog;

import app.thread.ThreadManagerAccess;
import sdk.platform.core.util.ToastUtil;
import app.login.data.ReportConfig;
import app.pay.webview.ProgressWebView;
import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.display.ScreenMetrics;
import sdk.platform.core.callback.page.PageListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends Activity implements View.OnClickListener {

    /**
     * Mode values for the integer extra read by getModeFromIntent; loadContent compares against
     * the same literals 10001 and 10002 rather than these names.
     */
    public static final int MODE_URL = 10001;
    public static final int MODE_LOCAL = 10002;
    /**
     * Static, so one listener is shared by every instance and can be set before the activity
     * exists; this class only stores and returns it.
     */
    public static PageListener pageListener;
    /**
     * Created in onCreate before buildLayout, which adds it to the layout; every later method
     * assumes it is non-null.
     */
    public ProgressWebView webView;
    /**
     * Assigned in setupWebView before the WebViewClient is installed, so the client callbacks that
     * use it never find it null.
     */
    public DialogHelper pageLoader;

    /**
     * Builds a vertical container with a right-aligned button in a colored top bar, then the
     * WebView below it, and makes that container the content view.
     */
    private void buildLayout() {
        LinearLayout vContainer = new LinearLayout(this.getApplicationContext());
        vContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        vContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout topBar = new RelativeLayout(this.getApplicationContext());
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout closeLayout = new RelativeLayout(this.getApplicationContext());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Button closeBtn = new Button(this.getApplicationContext());
        closeBtn.setText(decrypt_string.decrypt(new int[]{63070, 87, 96650, 106624, 104550, 103505, 87}));
        closeBtn.setTextSize(16.0F);
        // -1 is 0xFFFFFFFF, opaque white, the same value used for the container background below.
        closeBtn.setTextColor(-1);
        // Clicks are delivered to this activity's onClick.
        closeBtn.setOnClickListener(this);
        closeBtn.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{21453, 238, 244, 244, 244, 244, 244, 244})));
        closeBtn.setId(38);
        closeParams.setMargins(5, 5, 5, 5);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeLayout.setLayoutParams(closeParams);
        closeLayout.addView(closeBtn);
        topBar.setLayoutParams(topBarParams);
        topBar.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{48575, 156, 137, 137, 137, 137, 137, 137})));
        topBar.addView(closeLayout);
        vContainer.addView(topBar);
        // Adding the WebView to a LinearLayout gives it LinearLayout.LayoutParams;
        // adjustWebViewHeight and setupWebView cast getLayoutParams to that type, so neither may
        // run before this line.
        vContainer.addView(this.webView);
        vContainer.setBackgroundColor(-1);
        this.setContentView(vContainer);
        // Must run after setContentView and the addView above, because it reads and casts the
        // WebView's layout params.
        this.adjustWebViewHeight();
    }

    public static void setPageListener(PageListener pl) {
        pageListener = pl;
    }

    /**
     * With mode 10001 the trimmed URL extra is loaded; 10002 loads nothing here; any other value
     * shows a toast. A missing mode extra reads as 0, so it takes the toast branch.
     */
    private void loadContent() {
        if (this.getModeFromIntent() == 10001) {
            this.webView.loadUrl(this.getUrlFromIntent().trim());
        } else if (this.getModeFromIntent() != 10002) {
            ToastUtil.show(this.getApplicationContext(), decrypt_string.decrypt(new int[]{39596, 129404, 123798, 91574, 130947, 119924, 117590, 69557, 128, 69979, 117094, 130906, 72440, 124503, 126036, 117727, 114958, 130465, 119830, 118516}));
        }

    }

    private String getUrlFromIntent() {
        return this.getIntent().getStringExtra(decrypt_string.decrypt(new int[]{22262, 131, 132, 154, 187, 165, 178, 189}));
    }

    /**
     * getIntExtra returns the default 0 when the extra is absent, which matches neither mode
     * value.
     */
    private Integer getModeFromIntent() {
        return this.getIntent().getIntExtra(decrypt_string.decrypt(new int[]{38416, 100, 105, 96, 117}), 0);
    }

    public static PageListener getPageListener() {
        return pageListener;
    }

    /**
     * Sets the WebView height to the screen height reported for the SdkManager activity, not this
     * one. setupWebView later overwrites the height with this activity's display metrics, so that
     * value is the one left in place.
     */
    private void adjustWebViewHeight() {
        int h = ScreenMetrics.of(SdkManager.getInstance().getActivity()).getScreenHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.webView.getLayoutParams();
        layoutParams.height = h;
        this.webView.setLayoutParams(layoutParams);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setupWebView() {
        // Lets page media start playing without a user gesture.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Text zoom 100 keeps page text at 100 percent whatever the system font scale is.
        this.webView.getSettings().setTextZoom(100);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDefaultTextEncodingName(decrypt_string.decrypt(new int[]{45003, 158, 159, 141, 230, 243}));
        // Wide viewport together with overview mode scales the page to fit the screen width.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network instead of the cache.
        this.webView.getSettings().setCacheMode(2);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Any download the page starts is handed to another activity with the download URL as the
        // Intent data; failures, such as no matching activity, are swallowed and the page stays as
        // it is.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(decrypt_string.decrypt(new int[]{55599, 78, 65, 75, 93, 64, 70, 75, 1, 70, 65, 91, 74, 65, 91, 1, 78, 76, 91, 70, 64, 65, 1, 121, 102, 106, 120}), uri);
                    WebViewActivity.this.startActivity(intent);
                } catch (Exception e) {
                }

            }
        });
        // JavaScript must be enabled (set above) for this bridge to be reachable; only its
        // @JavascriptInterface methods are callable from the page. It is built with the SdkManager
        // activity, not this one.
        this.webView.addJavascriptInterface(new JsBridge(SdkManager.getInstance().getActivity()), decrypt_string.decrypt(new int[]{30797, 7, 44, 59, 44, 62, 46, 63, 36, 61, 57}));
        // Overwrites the height set by adjustWebViewHeight with this activity's display height in
        // pixels.
        int h = this.getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.webView.getLayoutParams();
        layoutParams.height = h;
        this.webView.setLayoutParams(layoutParams);
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{56875, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 69, 78, 92, 11, 105, 74, 88, 78, 109, 94, 69, 72, 95, 66, 68, 69, 3, 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6}));
        this.pageLoader = new DialogHelper();
        this.webView.setWebViewClient(new WebViewClient() {
            // The delayed callback posted in onPageStarted: it logs and calls cancelProgress; it
            // does not reload the page.
            private void retryLoad() {
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{2732, 206, 205, 223, 201, 234, 217, 194, 207, 216, 197, 195, 194, 99703, 87050, 90858, 89476, 86326, 94042, 89284, 83440, 98180, 83111, 99703, 99040, 105532, 102243}));
                WebViewActivity.this.pageLoader.cancelProgress(WebViewActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{52358, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 233, 232, 214, 231, 225, 227, 192, 239, 232, 239, 245, 238, 227, 226, 174, 175, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171, 171}) + WebViewActivity.this.pageLoader);
                    WebViewActivity.this.pageLoader.cancelProgress(WebViewActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    super.onPageStarted(view, url, favicon);
                    PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{64992, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 143, 142, 176, 129, 135, 133, 179, 148, 129, 146, 148, 133, 132, 200, 201, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205}) + WebViewActivity.this.pageLoader);
                    WebViewActivity.this.pageLoader.showProgress(WebViewActivity.this, decrypt_string.decrypt(new int[]{19828, 73694, 73711, 73684, 115209, 66393, 93522}));
                    // Dismiss the progress dialog after 6 seconds even if the page has not finished.
                    ThreadManagerAccess.getThreadExecutors().getMainHandler().postDelayed(() -> retryLoad(), 6000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                try {
                    // Besides four fixed prefixes, any URL starting with the value of
                    // ReportConfig.sdkName takes this branch.
                    if (url.startsWith(decrypt_string.decrypt(new int[]{1538, 118, 103, 110, 56})) || url.startsWith(decrypt_string.decrypt(new int[]{45705, 232, 229, 224, 249, 232, 240, 250, 179})) || url.startsWith(decrypt_string.decrypt(new int[]{9058, 23, 18, 21, 16, 18, 88})) || url.startsWith(ReportConfig.sdkName) || url.startsWith(decrypt_string.decrypt(new int[]{25256, 223, 205, 193, 208, 193, 198, 146, 135, 135}))) {
                        // Hand these schemes to an external app.
                        try {
                            Intent intent = new Intent(decrypt_string.decrypt(new int[]{17354, 171, 164, 174, 184, 165, 163, 174, 228, 163, 164, 190, 175, 164, 190, 228, 171, 169, 190, 163, 165, 164, 228, 156, 131, 143, 157}));
                            intent.setData(Uri.parse(url));
                            WebViewActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            // Reached when startActivity throws, typically because no installed
                            // app handles the URL.
                            ToastUtil.show(WebViewActivity.this, decrypt_string.decrypt(new int[]{30046, 130729, 74774, 77527, 130459, 77564, 71529, 69553, 31, 46, 46, 74064, 74963, 69745, 80774, 100959}));
                        }

                        // Returned whether or not the launch succeeded, so the WebView never tries
                        // to load these URLs itself.
                        return true;
                    } else if (WebViewActivity.this.isExternalAppUrl(url)) {
                        try {
                            // Flag 1 is Intent.URI_INTENT_SCHEME, which parses the intent: URI
                            // syntax into an Intent with its action, data, categories and extras.
                            Intent intent = Intent.parseUri(url, 1);
                            intent.addCategory(decrypt_string.decrypt(new int[]{52033, 32, 47, 37, 51, 46, 40, 37, 111, 40, 47, 53, 36, 47, 53, 111, 34, 32, 53, 36, 38, 46, 51, 56, 111, 3, 19, 14, 22, 18, 0, 3, 13, 4}));
                            // Clearing component and selector means the target is resolved only
                            // from action, data and categories, not from a class name written in
                            // the URL.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            WebViewActivity.this.startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            // On any failure here control falls through to the in-place load below
                            // instead of returning.
                            e.printStackTrace();
                        }
                    }

                    // Builds a one-entry header map whose name and value both come from
                    // decrypt_string constants.
                    Map<String, String> headers = new HashMap<>();
                    String headerName = decrypt_string.decrypt(new int[]{14330, 168, 159, 156, 159, 136, 159, 136});
                    String headerVal = decrypt_string.decrypt(new int[]{22484, 188, 160, 160, 164, 167, 238, 251, 251, 163, 163, 163, 250, 167, 174, 173, 176, 160, 172, 250, 183, 187, 185, 251, 189, 186, 176, 177, 172, 250, 188, 160, 185, 184});
                    headers.put(headerName, headerVal);
                    view.loadUrl(url, headers);
                    // After loadUrl, the result is whatever the superclass returns for this
                    // request.
                    return super.shouldOverrideUrlLoading(view, request);
                } catch (Exception e) {
                    // Any exception, for example from URI parsing, returns false so the WebView
                    // loads the URL itself.
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            @Deprecated
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On API 24 and above the request-based overload above handles navigation, so this
                // one just returns false; below that the same three-way routing is repeated with a
                // plain string URL.
                if (Build.VERSION.SDK_INT > 23) {
                    return false;
                } else {
                    try {
                        if (url.startsWith(decrypt_string.decrypt(new int[]{4879, 123, 106, 99, 53})) || url.startsWith(decrypt_string.decrypt(new int[]{4892, 125, 112, 117, 108, 125, 101, 111, 38})) || url.startsWith(decrypt_string.decrypt(new int[]{49397, 128, 133, 130, 135, 133, 207})) || url.startsWith(ReportConfig.sdkName) || url.startsWith(decrypt_string.decrypt(new int[]{55014, 145, 131, 143, 158, 143, 136, 220, 201, 201}))) {
                            try {
                                Intent intent = new Intent(decrypt_string.decrypt(new int[]{35370, 75, 68, 78, 88, 69, 67, 78, 4, 67, 68, 94, 79, 68, 94, 4, 75, 73, 94, 67, 69, 68, 4, 124, 99, 111, 125}));
                                intent.setData(Uri.parse(url));
                                WebViewActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtil.show(WebViewActivity.this, decrypt_string.decrypt(new int[]{50690, 85493, 104266, 105867, 85703, 105888, 107573, 113901, 67, 114, 114, 102924, 104335, 107309, 100570, 80131}));
                            }

                            return true;
                        } else if (WebViewActivity.this.isExternalAppUrl(url)) {
                            try {
                                Intent intent = Intent.parseUri(url, 1);
                                intent.addCategory(decrypt_string.decrypt(new int[]{52364, 237, 226, 232, 254, 227, 229, 232, 162, 229, 226, 248, 233, 226, 248, 162, 239, 237, 248, 233, 235, 227, 254, 245, 162, 206, 222, 195, 219, 223, 205, 206, 192, 201}));
                                intent.setComponent(null);
                                intent.setSelector(null);
                                WebViewActivity.this.startActivity(intent);
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Map<String, String> headers = new HashMap<>();
                        String headerName = decrypt_string.decrypt(new int[]{27406, 92, 107, 104, 107, 124, 107, 124});
                        String headerVal = decrypt_string.decrypt(new int[]{59866, 178, 174, 174, 170, 169, 224, 245, 245, 173, 173, 173, 244, 169, 160, 163, 190, 174, 162, 244, 185, 181, 183, 245, 179, 180, 190, 191, 162, 244, 178, 174, 183, 182});
                        headers.put(headerName, headerVal);
                        view.loadUrl(url, headers);
                        return super.shouldOverrideUrlLoading(view, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        });
        this.webView.setOverScrollMode(2);
    }

    /**
     * Returns true when the URL contains the first substring; otherwise it needs API above 8 and
     * both of the other two substrings. A URL containing only the second substring returns false.
     */
    public boolean isExternalAppUrl(String url) {
        if (url.contains(decrypt_string.decrypt(new int[]{26592, 144, 140, 129, 148, 134, 143, 146, 141, 129, 144, 137, 207, 147, 148, 129, 146, 148, 129, 144, 144}))) {
            return true;
        } else {
            return Build.VERSION.SDK_INT > 8 && url.contains(decrypt_string.decrypt(new int[]{6496, 16, 12, 1, 20, 6, 15, 18, 13, 1, 16, 9})) && url.contains(decrypt_string.decrypt(new int[]{36189, 46, 41, 60, 47, 41, 60, 45, 45}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        // getExtras may be null when the result Intent has no extras; pay_result then stays null,
        // and TextUtils.isEmpty treats null as empty.
        String pay_result = bundle != null ? bundle.getString(decrypt_string.decrypt(new int[]{55718, 212, 195, 213, 211, 202, 210, 229, 201, 194, 195})) : null;
        if (!TextUtils.isEmpty(pay_result)) {

            pay_result.equalsIgnoreCase(decrypt_string.decrypt(new int[]{60490, 57, 63, 41, 41, 47, 57, 57}));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView,
        // which buildLayout calls, so this line has to come first.
        this.requestWindowFeature(1);
        // Order matters: the WebView must exist before buildLayout adds it, and buildLayout must
        // run before setupWebView, which casts the layout params the container assigned; content
        // loads only after the client and bridge are in place.
        this.webView = new ProgressWebView(this);
        this.buildLayout();
        this.setupWebView();
        this.loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press sets the static PayLogger.debugEnabled flag to true before the key is
        // handled.
        PayLogger.debugEnabled = true;
        // 4 is KeyEvent.KEYCODE_BACK: while the WebView has history, Back steps back a page and
        // the event is consumed; otherwise the default handling runs.
        if (keyCode == 4 && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Object exposed to page JavaScript. The Activity it holds is the one passed in, the
     * SdkManager activity, while the actions it takes target the enclosing WebViewActivity.
     */
    public class JsBridge {
        private Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void back2Game() {
            if (this.activity != null) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.this.finish();
                    }
                });

            }
        }

        @JavascriptInterface
        public void wechatMiniPay(String appid, String mch_id, String upi, String app_package) {

            // With no held activity the call is only logged and nothing else happens.
            if (this.activity == null) {
                PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{15352, 155, 151, 150, 140, 157, 128, 140, 197, 150, 141, 148, 148, 194}));
            } else {
                PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{27896, 140, 151, 147, 157, 150, 177, 156, 197, 161, 161, 194}));
                Class cls = null;
                // A raw HashMap, passed unchanged as the Map argument of the reflected method.
                Map params = new HashMap();
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{27714, 54, 45, 41, 39, 44, 11, 38, 120}) + appid);
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{10423, 214, 199, 199, 254, 211, 141}) + mch_id);
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{48958, 83, 87, 80, 87, 110, 76, 81, 89, 76, 95, 83, 119, 90, 4}) + upi);
                PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{37250, 239, 235, 236, 235, 210, 240, 237, 229, 240, 227, 239, 214, 251, 242, 231, 184}) + app_package);
                params.put(decrypt_string.decrypt(new int[]{57964, 24, 3, 7, 9, 2, 51, 5, 8}), appid);
                params.put(decrypt_string.decrypt(new int[]{57195, 10, 27, 27, 34, 15}), mch_id);
                params.put(decrypt_string.decrypt(new int[]{9280, 45, 41, 46, 41, 16, 50, 47, 39, 50, 33, 45, 9, 36}), upi);
                params.put(decrypt_string.decrypt(new int[]{15200, 13, 9, 14, 9, 48, 18, 15, 7, 18, 1, 13, 52, 25, 16, 5}), app_package);
                String className = decrypt_string.decrypt(new int[]{1175, 244, 248, 250, 185, 251, 248, 240, 254, 249, 185, 228, 243, 252, 185, 222, 192, 242, 244, 255, 246, 227, 218, 254, 249, 254, 199, 246, 238, 228});

                // The payment handler is looked up by reflection so it stays optional at build time.
                try {
                    // Throws when the class is absent, which the catch below turns into a toast
                    // and an early return.
                    cls = Class.forName(className);
                    if (cls == null) {
                        return;
                    }
                } catch (Exception ex) {
                    ToastUtil.show(WebViewActivity.this.getApplicationContext(), decrypt_string.decrypt(new int[]{3009, 93729, 91924, 93934, 83225, 128205, 98358, 101269, 96058, 86115, 93388, 83323, 90009}));
                    return;
                }

                String methodName = decrypt_string.decrypt(new int[]{1410, 229, 231, 246, 203, 207, 235, 236, 235, 210, 227, 251, 241});

                try {
                    // Looks up the method by exact parameter types, Activity and Map, declared on
                    // the class itself; inherited methods are not found this way.
                    Method e = cls.getDeclaredMethod(methodName, new Class[]{Activity.class, Map.class});
                    e.setAccessible(true);
                    // Creates the target through its no-argument constructor and passes the
                    // enclosing WebViewActivity, not the bridge's held activity, along with the
                    // parameter map.
                    e.invoke(cls.newInstance(), new Object[]{WebViewActivity.this, params});
                } catch (Exception ex) {
                    ToastUtil.show(WebViewActivity.this.getApplicationContext(), decrypt_string.decrypt(new int[]{3009, 93729, 91924, 93934, 83225, 128205, 98358, 101269, 96058, 86115, 93388, 83323, 90009}));
                }

            }
        }
    }
}
