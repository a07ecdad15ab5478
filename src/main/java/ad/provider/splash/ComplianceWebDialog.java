/*
 * Shows a full-screen dialog with a title bar, a back button and a WebView that loads one fixed
 * URL each time the dialog is shown. A nested WebViewClient switches between four states by
 * toggling visibility: loading (progress bar), loaded (web page), failed (retry button) and
 * certificate prompt (SSL tip layout). The dialog and the client share hasError, which stops a
 * later onPageFinished from hiding an error or SSL prompt, and sslHandler, which holds the pending
 * certificate decision until the user taps confirm or cancel. Every way of closing notifies the
 * CloseListener once.
 */
package ad.provider.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.strategy.cache.DebugLog;
import com.common.decrypt_string;
import com.soldevel.rhsdk.R;

public class ComplianceWebDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ConfirmDialogWebView";
    private TextView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private WebView webView;
    private Button retryButton;
    private RelativeLayout sslTipLayout;
    private TextView sslCancelView;
    private TextView sslConfirmView;
    private boolean hasError = false;
    private String url;
    private CloseListener listener;
    private SslErrorHandler sslHandler;

    public interface CloseListener {
        void onClose();
    }

    /**
     * Only builds and wires the views; nothing is loaded until show() runs. The WebViewClient is
     * set after the settings are configured.
     */
    public ComplianceWebDialog(Activity context, String url, String title, CloseListener listener) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.listener = listener;
        this.url = url;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_native_compliance);
        backButton = findViewById(R.id.compliance_web_back_bn);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.compliance_web_title_tv);
        titleView.setText(title);
        retryButton = findViewById(R.id.compliance_web_retry);
        retryButton.setOnClickListener(this);
        sslTipLayout = findViewById(R.id.ssl_tip_rl);
        sslCancelView = findViewById(R.id.ssl_cancel_tv);
        sslCancelView.setOnClickListener(this);
        sslConfirmView = findViewById(R.id.ssl_confirm_tv);
        sslConfirmView.setOnClickListener(this);
        progressBar = findViewById(R.id.compliance_progress_bar);
        webView = findViewById(R.id.compliance_web_content);
        configureWebView(context);
        webView.setWebViewClient(new ComplianceWebViewClient());
    }

    private void configureWebView(Context context) {
        // With a null context the WebView keeps its default settings, but the client is still
        // installed by the constructor.
        if (context == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // WebView database files go in an app-private directory whose name is decoded at run time.
        webSettings.setDatabasePath(context.getApplicationContext()
                .getDir(decrypt_string.decrypt(new int[]{3742,250,255,234,255,252,255,237,251}), Context.MODE_PRIVATE)
                .getPath());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowContentAccess(false);
    }

    /**
     * Dialog.cancel() ends by calling dismiss(), which this class overrides to fire the listener.
     * Clearing the listener around super.cancel() keeps that inner dismiss() silent, so a cancel
     * triggers onClose exactly once instead of twice.
     */
    @Override
    public void cancel() {
        CloseListener pending = listener;
        listener = null;
        super.cancel();
        listener = pending;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void dismiss() {
        // The listener fires before the window is removed, for the back button, the SSL cancel
        // path and any other dismiss() call.
        if (listener != null) {
            listener.onClose();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            dismiss();
        } else if (v == retryButton) {
            // Retry hides its own button and restarts loading; the client shows it again if the
            // new load fails.
            retryButton.setVisibility(View.INVISIBLE);
            loadUrl(url);
        } else if (v == sslCancelView) {
            if (sslHandler != null) {
                // Declining the certificate tells the WebView to abort the load, then closes the
                // dialog. The handler is cleared so it is answered only once.
                sslHandler.cancel();
                sslHandler = null;
            }
            dismiss();
        } else if (v == sslConfirmView) {
            if (sslHandler != null) {
                // Accepting resumes the blocked load, and the URL is then loaded again from the
                // start with the tip hidden.
                sslHandler.proceed();
                sslHandler = null;
            }
            sslTipLayout.setVisibility(View.INVISIBLE);
            loadUrl(url);
        }
    }

    @Override
    public void show() {
        super.show();
        // Loading after super.show() means each show reloads the page, even when the dialog was
        // shown before.
        loadUrl(url);
    }

    private void loadUrl(String url) {
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl(url);
        // The flag is reset only after the load request is made; the client callbacks that set it
        // again arrive later, when the new load fails.
        hasError = false;
    }



    public class ComplianceWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished also fires after a failed or SSL-blocked load. Returning here keeps
            // the retry button or SSL tip visible instead of showing a broken page.
            if(hasError){return;}
            progressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            sslTipLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{59931,116,117,73,126,120,126,114,109,126,127,94,105,105,116,105,33,126,105,105,116,105,88,116,127,126,38}) + errorCode +
                    decrypt_string.decrypt(new int[]{24877,1,73,72,94,78,95,68,93,89,68,66,67,16}) + (description == null ? decrypt_string.decrypt(new int[]{56834,108,119,110,110}) : description) +
                    decrypt_string.decrypt(new int[]{61194,38,108,107,99,102,99,100,109,95,120,102,55}) + (failingUrl ==  null ? decrypt_string.decrypt(new int[]{56834,108,119,110,110}) : failingUrl));
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            sslTipLayout.setVisibility(View.GONE);
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{59046,201,200,244,195,197,195,207,208,195,194,245,213,202,227,212,212,201,212,156,195,212,212,201,212,155}) +
                    (error != null ? error.toString() : decrypt_string.decrypt(new int[]{61624,214,205,212,212})));
            // Let the user decide whether to proceed or cancel
            sslTipLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            // The handler is kept so the SSL confirm or cancel tap can answer it later; until then
            // the load stays paused.
            sslHandler = handler;
            // Set so the onPageFinished that follows does not hide the SSL tip.
            hasError = true;
        }


    }
}
