/*
 * Drives a web view that shows an end card inside a video ad activity, using the activity,
 * material, sizes and web view held in the fields tagged with string keys. The entry point p(Map,
 * Map, caller) either shows the view, when actionType is nonzero, or runs setup in a fixed order:
 * a one-shot layout listener, then the report task, play tracker and bridge in yp(), then the web
 * view clients in e(). The Handler zd turns message codes into lifecycle calls such as load,
 * pause, resume, hide and teardown. A click that arrives before the page reports ready is buffered
 * in fields and sent once the page-ready callback fires. Cached bitmaps in dj are served to the
 * page through request interception.
 */
package com.bytedance.sdk.openadsdk.core.t.p.yp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.bk;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.mk;
import com.bytedance.sdk.openadsdk.core.device.uu;
import com.bytedance.sdk.openadsdk.core.settings.gg;
import com.bytedance.sdk.openadsdk.core.settings.oi;
import com.bytedance.sdk.openadsdk.core.y_2;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls the end card web view: web view setup, JS bridge binding and the
 * show/hide animations.
 */
@com.bytedance.sdk.component.mr.yp.yp
public class EndCardWebController implements com.bytedance.sdk.component.mr.p.p.e {

    /**
     * Event tag passed both to the report task and to the bridge in yp().
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "event_tag")
    private String eventTag;

    /**
     * Used as the Context for the size fallbacks, for the isFinishing() checks that guard every
     * bridge send, for the ld() type test in t(), and as the target of dk.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "activity")
    public TTBaseVideoActivity p_4;
    /**
     * Read without a null check in x(), yp() and e(); only the request interception checks it for
     * null.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "material_meta")
    private gg materialMeta;

    /**
     * Only the value 1 makes x() append an extra piece to the end card URL.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "orientation")
    private int orientation;

    /**
     * Selects the tracker label and the value 7 or 5 that yp() hands to the bridge.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "is_reward")
    private boolean isReward;

    /**
     * x() appends this height, and then endCardWidth, to the URL.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "end_card_height")
    private int endCardHeight;

    @com.bytedance.sdk.component.mr.yp.p(p = "end_card_width")
    private int endCardWidth;

    @com.bytedance.sdk.component.mr.yp.p(p = "extra_map")
    private Map<String, Object> extraMap;

    /**
     * In q(), 1 calls mk.p(webView, 0.0f) and 2 runs the slide-in animation in se(); other values
     * run neither step.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "show_type")
    private int showType;

    @com.bytedance.sdk.component.mr.yp.p(p = "close_button")
    private View closeButton;

    /**
     * Nonzero sends the entry point down the show path only; zero runs the full setup instead.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "action_type")
    private int actionType;

    @com.bytedance.sdk.component.mr.yp.p(p = "end_card_param")
    private com.bytedance.sdk.openadsdk.core.t.p.e.p endCardParam;

    /**
     * Held weakly, so each method reads it again and returns early once it is null or cleared.
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "web_view")
    private WeakReference<SSWebView> weakWebView;

    /**
     * Installed on the web view at the end of e().
     */
    @com.bytedance.sdk.component.mr.yp.p(p = "download_listener")
    private DownloadListener downloadListener;
    /**
     * Web view client built in e(); mr() and z() call it without checking that e() has run, so
     * they null-check it.
     */
    public com.bytedance.sdk.openadsdk.core.widget.p.ut av_3;

    /**
     * Bitmaps keyed by what is left of a request URL once the prefix in p(String) is replaced;
     * served as PNG and emptied by po().
     */
    private final Map<String, Bitmap> dj = new HashMap<>();
    /**
     * End card URL built by x(), loaded once by b(), parsed by ut() and compared in
     * onReceivedHttpError.
     */
    public String q;
    /**
     * Bridge created in yp(); methods that send to it return when it is still null.
     */
    public bk ut;
    /**
     * Report task created in yp(); o() sets it to null, after which every report call here becomes
     * a no-op because each one checks it.
     */
    public com.bytedance.sdk.openadsdk.core.nb.av b;
    /**
     * Play tracker created in yp() around the web view.
     */
    public com.bytedance.sdk.openadsdk.core.nb.ut t;
    /**
     * Counts requests that the bitmap cache did not serve, and only while materialMeta.xa() is
     * non-empty.
     */
    public int yp_3 = 0;
    public int e = 0;
    /**
     * Last error code: a WebView error code from onReceivedError, or an HTTP status when the
     * failing request is the end card URL.
     */
    public int o = 0;
    /**
     * Last error text, overwritten together with o by the error callbacks.
     */
    public String mr = decrypt_string.decrypt(new int[]{21600});
    /**
     * With jz, ct and bk_2 below, holds down X, down Y, up X and up Y of a click sent before the
     * page was ready; mk_2 holds its location string and xp marks it as pending.
     */
    private double y;
    private double jz;
    private double ct;
    private double bk_2;
    /**
     * Set by b() after the URL is loaded, so later load messages do not load it again.
     */
    public boolean z = false;
    /**
     * Set by the page-ready callback in gg_2; p(double, double, double, double, String) buffers
     * clicks until this is true.
     */
    public boolean nb_3 = false;
    private String mk_2;
    /**
     * Starts true and only ever goes false, when a load error or an HTTP error on the end card URL
     * is seen.
     */
    public final AtomicBoolean po_3 = new AtomicBoolean(true);
    private boolean xp;
    /**
     * Looper.myLooper() is the looper of the thread that builds this object and is null on a
     * thread without one, so the controller must be created on a looper thread; the handled
     * methods run there.
     */
    private Handler zd = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 1 to 14 each map to one method, for example 1 to the teardown in po(), 2
                // to the one-time load in b(), 6 to resume and 7 to pause; any other code is
                // ignored.
                case 1:
                    EndCardWebController.this.po();
                    return;
                case 2:
                    EndCardWebController.this.b();
                    return;
                case 3:
                    EndCardWebController.this.av();
                    return;
                case 4:
                    EndCardWebController.this.t();
                    return;
                case 5:
                    EndCardWebController.this.o();
                    return;
                case 6:
                    EndCardWebController.this.mr();
                    return;
                case 7:
                    EndCardWebController.this.z();
                    return;
                case 8:
                    EndCardWebController.this.nb();
                    return;
                case 9:
                    EndCardWebController.this.ck();
                    return;
                case 10:
                    EndCardWebController.this.pm();
                    return;
                case 11:
                    EndCardWebController.this.a();
                    return;
                case 12:
                    EndCardWebController.this.dq();
                    return;
                case 13:
                    EndCardWebController.this.wo();
                    return;
                case 14:
                    EndCardWebController.this.is();
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Guard shared by the hide animation g() and the show animation se(), so a second animation is
     * not started while one is running; it is reset when an animation ends.
     */
    public AtomicBoolean ck = new AtomicBoolean(false);

    /**
     * Size provider handed to the bridge; it reports the web view's measured height and width,
     * with a fallback when these cannot be used.
     */
    public com.bytedance.sdk.openadsdk.core.dq.p pm = new com.bytedance.sdk.openadsdk.core.dq.p() {
        @Override
        public int p() {
            FrameLayout webView;
            if (EndCardWebController.this.weakWebView != null) {
                webView = EndCardWebController.this.weakWebView.get();
            } else {
                webView = null;
            }
            // A cleared reference gives -1 and an unmeasured view gives 0; both fall through to
            // mk.b(activity), so before layout a height of 0 is never returned.
            int height = webView != null ? webView.getMeasuredHeight() : -1;
            if (height <= 0) {
                return mk.b((Context) EndCardWebController.this.p_4);
            }
            return height;
        }

        @Override
        public int yp() {
            FrameLayout webView;
            if (EndCardWebController.this.weakWebView != null) {
                webView = EndCardWebController.this.weakWebView.get();
            } else {
                webView = null;
            }
            int width = webView != null ? webView.getMeasuredWidth() : -1;
            if (width <= 0) {
                return mk.ut((Context) EndCardWebController.this.p_4);
            }
            return width;
        }
    };
    /**
     * Handed to the bridge; each call forwards to R_() or S_() on the web view and does nothing
     * once the view is gone.
     */
    public com.bytedance.sdk.openadsdk.core.dq.o a = new com.bytedance.sdk.openadsdk.core.dq.o() {
        @Override
        public void p() {
            SSWebView webView;
            if (EndCardWebController.this.weakWebView != null) {
                webView = EndCardWebController.this.weakWebView.get();
            } else {
                webView = null;
            }
            if (webView == null) {
                return;
            }
            webView.R_();
        }

        @Override
        public void yp() {
            SSWebView webView;
            if (EndCardWebController.this.weakWebView != null) {
                webView = EndCardWebController.this.weakWebView.get();
            } else {
                webView = null;
            }
            if (webView == null) {
                return;
            }
            webView.S_();
        }
    };
    /**
     * Page-load callback registered on the bridge at the end of yp().
     */
    private final com.bytedance.sdk.openadsdk.core.dq.yp gg_2 = new com.bytedance.sdk.openadsdk.core.dq.yp() {
        @Override
        public void p(boolean pageReady, int errorCode, String errorMsg) {
            // Log line made of the error code, the message and the ready flag, in that order.
            String log = decrypt_string.decrypt(new int[]{20883, 240, 252, 247, 246, 174}) + errorCode + decrypt_string.decrypt(new int[]{10457, 249, 180, 170, 190, 228}) + errorMsg + decrypt_string.decrypt(new int[]{8980, 52, 125, 103, 70, 113, 122, 112, 113, 102, 71, 97, 119, 41}) + pageReady;
            com.bytedance.sdk.component.utils.nb.yp(decrypt_string.decrypt(new int[]{35384, 93, 86, 92, 24, 91, 89, 74, 92, 24, 84, 87, 89, 92, 24, 94, 81, 86, 81, 75, 80, 2, 24}), log);
            if (pageReady) {
                EndCardWebController.this.nb_3 = true;
                // nb_3 is set first because the replay calls p(double...), which would buffer the
                // click again if the flag were still false; xp is cleared afterwards so the same
                // click is not replayed twice.
                if (EndCardWebController.this.xp) {
                    // send the click data that arrived before the page was ready
                    EndCardWebController.this.p(EndCardWebController.this.y, EndCardWebController.this.jz, EndCardWebController.this.ct, EndCardWebController.this.bk_2, EndCardWebController.this.mk_2);
                    EndCardWebController.this.xp = false;
                }
            }
            // The result is forwarded to the report task only when oi.mr returns true for this
            // material.
            if (oi.mr(EndCardWebController.this.materialMeta)) {
                EndCardWebController.this.p(pageReady, errorCode, errorMsg);
            }
        }
    };
    /**
     * Given to the bridge; when triggered it calls o(1) on the activity.
     */
    private final com.bytedance.sdk.openadsdk.mr.p dk = new com.bytedance.sdk.openadsdk.mr.p() {
        @Override
        public void p() {
            EndCardWebController.this.p_4.o(1);
        }
    };

    /**
     * Hide animation: animates the web view from 0 to mk.b(activity) over 1000 ms with
     * accelerate-decelerate easing, then calls mk.p(webView, 8) and releases the guard.
     */
    private void g() {
        // getAndSet returns the previous value, so true means another animation holds the guard
        // and this call does nothing.
        if (this.ck.getAndSet(true)) {
            return;
        }
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        float[] startAndEndValues = new float[]{0.0f, mk.b((Context) this.p_4)};
        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, decrypt_string.decrypt(new int[]{14844, 136, 142, 157, 146, 143, 144, 157, 136, 149, 147, 146, 165}), startAndEndValues);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 8 is the value of View.GONE; the guard is released only here, after the
                // animation has finished.
                mk.p(webView, 8);
                EndCardWebController.this.ck.set(false);
            }

        });
        animator.start();
    }

    /**
     * Show animation, the reverse of g(): animates from mk.b(activity) down to 0 over 1000 ms and
     * releases the guard at the end.
     */
    private void se() {
        if (this.ck.getAndSet(true)) {
            return;
        }
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        String decryptString = decrypt_string.decrypt(new int[]{55692, 248, 254, 237, 226, 255, 224, 237, 248, 229, 227, 226, 213});
        try {
            float[] startAndEndValues = new float[]{mk.b((Context) this.p_4), 0.0f};
            ObjectAnimator animator = ObjectAnimator.ofFloat(webView, decryptString, startAndEndValues);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator2) {
                    EndCardWebController.this.ck.set(false);
                }
            });
            animator.start();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Registers a progress callback on the bridge; it reads ut again on each call and forwards the
     * progress to whatever bridge is current, if any. Called from the resume path in ck().
     */
    private void u() {
        if (this.ut == null) {
            return;
        }
        this.ut.p(new SSWebView.yp() {
            @Override
            public void p(int progress) {
                bk adSession = EndCardWebController.this.ut;
                if (adSession != null) {
                    adSession.p(progress);
                }
            }
        });
    }

    /**
     * Hands endCardParam a new anonymous instance of its own type that overrides nothing; it does
     * nothing when no param is set.
     */
    private void uu() {
        if (this.endCardParam == null) {
            return;
        }
        this.endCardParam.p(new com.bytedance.sdk.openadsdk.core.t.p.e.p() {
        });
    }

    /**
     * Builds the end card URL in q from oi.t(materialMeta); when that is empty, q keeps that
     * value, no parameters are added and the reward helper is not called.
     */
    private void x() {
        this.q = oi.t(this.materialMeta);
        // Read before the emptiness check, so a null materialMeta fails here even when the URL
        // would be empty.
        float score = this.materialMeta.nu();
        if (!TextUtils.isEmpty(this.q)) {
            String urlToken = decrypt_string.decrypt(new int[]{56545, 222});
            if (this.orientation == 1) {
                // Each branch appends its own fixed string, chosen by whether q already contains
                // urlToken; the size step below checks q again after this extension.
                if (this.q.contains(urlToken)) {
                    String decryptString = this.q + decrypt_string.decrypt(new int[]{56774, 224, 169, 180, 175, 163, 168, 178, 167, 178, 175, 169, 168, 251, 182, 169, 180, 178, 180, 167, 175, 178});
                    this.q = decryptString;

                } else {
                    String decryptString2 = this.q + decrypt_string.decrypt(new int[]{62421, 234, 186, 167, 188, 176, 187, 161, 180, 161, 188, 186, 187, 232, 165, 186, 167, 161, 167, 180, 188, 161});
                    this.q = decryptString2;

                }
            }
            String decryptString3 = decrypt_string.decrypt(new int[]{57010, 148, 211, 193, 194, 215, 209, 198, 237, 192, 211, 198, 219, 221, 143});
            String decryptString4 = decrypt_string.decrypt(new int[]{24856, 62, 111, 113, 124, 108, 112, 37});
            // Appends height, width and the material score in that order, then passes
            // the result through the reward URL helper.
            if (this.q.contains(urlToken)) {
                // With endCardHeight 1920, endCardWidth 1080 and a score of 4.5, this appends the
                // fixed prefix, 1920, decryptString4, 1080, decryptString3 and 4.5.
                this.q += decrypt_string.decrypt(new int[]{32707, 229, 171, 166, 170, 164, 171, 183, 254}) + this.endCardHeight + decryptString4 + this.endCardWidth + decryptString3 + score;
            } else {
                this.q += decrypt_string.decrypt(new int[]{56537, 230, 177, 188, 176, 190, 177, 173, 228}) + this.endCardHeight + decryptString4 + this.endCardWidth + decryptString3 + score;
            }
            // The finished string goes through the reward URL helper, and its return value
            // replaces q.
            this.q = com.bytedance.sdk.openadsdk.core.component.reward.q.p.p(this.q);
        }
    }

    /**
     * Forwards to z() on the report task, if there is one.
     */
    public void a() {
        if (this.b != null) {
            this.b.z();
        }
    }

    /**
     * Resume path for message 9: calls Q_(), restarts WebView timers, calls mk.p(webView, 1.0f)
     * and registers the progress callback again.
     */
    public void ck() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.Q_();
        // WebView.resumeTimers() acts on the JavaScript timers of every WebView in the process,
        // not just this one.
        webView.getWebView().resumeTimers();
        mk.p(webView, 1.0f);
        u();
    }

    /**
     * Forwards to nb() on the report task, if there is one.
     */
    public void dq() {
        com.bytedance.sdk.openadsdk.core.nb.av reportTask = this.b;
        if (reportTask != null) {
            reportTask.nb();
        }
    }

    /**
     * Passes a fixed string to the same webView.p(String) call that b() uses to load q.
     */
    public void is() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.p(decrypt_string.decrypt(new int[]{59541, 244, 247, 250, 224, 225, 175, 247, 249, 244, 251, 254}));
    }

    /**
     * Resume path for message 6: the state sent to the bridge depends on whether the web view is
     * visible at this moment.
     */
    public void mr() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null) {
            webView.Q_();
        }
        if (this.ut != null) {
            this.ut.y();
            if (webView != null) {
                // 0 is View.VISIBLE; a visible view sends true then p(false, true), a hidden one
                // sends false then p(true, false).
                if (webView.getVisibility() == 0) {
                    this.ut.q(true);
                    p(true);
                    p(false, true);
                } else {
                    this.ut.q(false);
                    p(false);
                    p(true, false);
                }
            }
        }
        if (this.t != null) {
            this.t.e();
        }
        if (this.av_3 != null) {
            this.av_3.yp(false);
        }
    }

    /**
     * Forwards to ut() on the play tracker, if there is one.
     */
    public void nb() {
        com.bytedance.sdk.openadsdk.core.nb.ut playTracker = this.t;
        if (playTracker != null) {
            playTracker.ut();
        }
    }

    /**
     * After this, all report calls in this class are skipped until yp() creates a new task.
     */
    public void o() {
        this.b = null;
    }

    public void pm() {
        com.bytedance.sdk.openadsdk.core.nb.av reportTask = this.b;
        if (reportTask != null) {
            reportTask.o();
        }
    }

    /**
     * Teardown for message 1: releases the web view through the gg helpers and p(), then tears
     * down the bridge, report task and tracker, and drops the cached bitmaps.
     */
    public void po() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null) {
            com.bytedance.sdk.openadsdk.core.gg.p(this.p_4, webView);
            com.bytedance.sdk.openadsdk.core.gg.p(webView);
            webView.p();
        }
        // Clearing the reference makes every later method that reads weakWebView return early,
        // even if queued messages still arrive.
        if (this.weakWebView != null) {
            this.weakWebView.clear();
        }
        if (this.ut != null) {
            this.ut.ct();
        }
        // p(true) runs on the report task before dq().
        if (this.b != null) {
            this.b.p(true);
            this.b.dq();
        }
        if (this.t != null) {
            this.t.b();
        }
        this.dj.clear();
    }

    /**
     * Calls e() and then ut() on the report task, in that order.
     */
    public void wo() {
        if (this.b != null) {
            this.b.e();
            this.b.ut();
        }
    }

    /**
     * Pause path for message 7: calls R_() on the view, tells the bridge to pause and hide, sends
     * the hidden state and notifies the web view client.
     */
    public void z() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null) {
            webView.R_();
        }
        if (this.ut != null) {
            this.ut.jz();
            this.ut.q(false);
            p(false);
            p(true, false);
        }
        if (this.av_3 != null) {
            this.av_3.e();
        }
    }

    /**
     * Stamps the play tracker with the current wall-clock time in milliseconds.
     */
    public void av() {
        com.bytedance.sdk.openadsdk.core.nb.ut playTracker = this.t;
        if (playTracker != null) {
            playTracker.p(System.currentTimeMillis());
        }
    }

    /**
     * Loads q at most once; if the view is gone it returns before setting z, so a later message
     * can still load it.
     */
    public void b() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        if (this.z) {
            return;
        }
        webView.p(this.q);
        this.z = true;
    }

    /**
     * Installs the web view client and chrome client, applies the settings and sets the download
     * listener; it needs ut and t from yp(), which the entry point runs first.
     */
    public void e() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        // The client captures the bridge, the tracker and materialMeta.xn() as they are now, so
        // replacing them later does not reach this client.
        this.av_3 = new com.bytedance.sdk.openadsdk.core.widget.p.ut(this.p_4, this.ut, this.materialMeta.xn(), this.t) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                com.bytedance.sdk.openadsdk.core.nb.av reportTask = EndCardWebController.this.b;
                if (reportTask != null) {
                    reportTask.q();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                com.bytedance.sdk.openadsdk.core.nb.av reportTask = EndCardWebController.this.b;
                if (reportTask != null) {
                    reportTask.av();
                }
                super.onPageFinished(view, url);
            }

            // Older error callback: it has no main-frame check, so any error it reports clears
            // po_3, and it records the code and description.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                EndCardWebController.this.po_3.set(false);
                EndCardWebController.this.o = errorCode;
                EndCardWebController.this.mr = description;
                if (EndCardWebController.this.b != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        // Below API 23 the JSON stays empty, but it is still passed to the report
                        // task.
                        if (Build.VERSION.SDK_INT >= 23) {
                            jSONObject.put(decrypt_string.decrypt(new int[]{29678, 141, 129, 138, 139}), errorCode);
                            jSONObject.put(decrypt_string.decrypt(new int[]{40369, 220, 194, 214}), description);
                        }
                        EndCardWebController.this.b.p(jSONObject);
                    } catch (JSONException e) {
                        // ignored
                    }
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    EndCardWebController.this.po_3.set(false);
                }
                if (EndCardWebController.this.b != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        if (Build.VERSION.SDK_INT >= 23) {
                            jSONObject.put(decrypt_string.decrypt(new int[]{21187, 160, 172, 167, 166}), error.getErrorCode());
                            jSONObject.put(decrypt_string.decrypt(new int[]{46135, 90, 68, 80}), error.getDescription());
                        }
                        EndCardWebController.this.b.p(jSONObject);
                    } catch (JSONException e2) {
                        // ignored
                    }
                }
                CharSequence description = error.getDescription();
                EndCardWebController.this.o = error.getErrorCode();
                EndCardWebController.this.mr = String.valueOf(description);
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = EndCardWebController.this.p(url);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    String requestUrl = request.getUrl().toString();
                    if (EndCardWebController.this.materialMeta == null) {
                        return super.shouldInterceptRequest(view, requestUrl);
                    }
                    WebResourceResponse response = EndCardWebController.this.p(requestUrl);
                    if (response != null) {
                        return response;
                    }
                    if (TextUtils.isEmpty(EndCardWebController.this.materialMeta.xa())) {
                        return super.shouldInterceptRequest(view, requestUrl);
                    }
                    // Counts only requests that passed through uncached while xa() is non-empty.
                    EndCardWebController.this.yp_3++;
                    return super.shouldInterceptRequest(view, requestUrl);
                } catch (Throwable th) {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (EndCardWebController.this.b != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        if (Build.VERSION.SDK_INT >= 21) {
                            jSONObject.put(decrypt_string.decrypt(new int[]{49043, 240, 252, 247, 246}), errorResponse.getStatusCode());
                            jSONObject.put(decrypt_string.decrypt(new int[]{50992, 93, 67, 87}), errorResponse.getReasonPhrase());
                        }
                        EndCardWebController.this.b.p(jSONObject);
                    } catch (JSONException e2) {
                        // ignored
                    }
                }
                // Exact string equality, so a redirected or re-encoded URL does not match q. For a
                // main-frame 404 on q, po_3 becomes false and o becomes 404.
                if (EndCardWebController.this.q.equals(String.valueOf(request.getUrl()))) {
                    if (request.isForMainFrame()) {
                        EndCardWebController.this.po_3.set(false);
                    }
                    if (errorResponse != null) {
                        EndCardWebController.this.o = errorResponse.getStatusCode();
                        EndCardWebController.this.mr = decrypt_string.decrypt(new int[]{47861, 154, 155, 167, 144, 150, 144, 156, 131, 144, 145, 189, 129, 129, 133, 176, 135, 135, 154, 135});
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

        };
        // The client is installed before the settings are applied in p(SSWebView).
        webView.setWebViewClient(this.av_3);
        p(webView);
        // -1 is 0xFFFFFFFF, opaque white.
        webView.setBackgroundColor(-1);
        webView.setDisplayZoomControls(false);
        // The chrome client's progress override only calls super.
        webView.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.p.e(this.ut, this.t) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(this.downloadListener);
    }

    /**
     * Show path: makes the view visible, runs the step chosen by showType, then sends the visible
     * and foreground state to the bridge; without an earlier setup, only the view steps run.
     */
    public void q() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        // 0 is the value of View.VISIBLE.
        mk.p(webView, 0);
        if (this.showType == 1) {
            mk.p(webView, 0.0f);
        }
        if (this.showType == 2) {
            se();
        }
        if (this.ut != null) {
            this.ut.p(com.bytedance.sdk.openadsdk.core.jz.bk.dq(this.materialMeta), false);
        }
        p(true);
        yp(true);
        p(false, true);
    }

    /**
     * Hide path for message 4: when the activity's ld() is the reward b.o type, the view slides
     * out through g(); otherwise mk.p(view, 8) is called directly.
     */
    public void t() {
        if (this.p_4.ld() instanceof com.bytedance.sdk.openadsdk.core.component.reward.b.o) {
            g();
            return;
        }
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        if (webViewRef == null) {
            return;
        }
        mk.p(webViewRef.get(), 8);
    }

    /**
     * True only when q parses and its query parameter names include one fixed name; a null q or a
     * parse error gives false.
     */
    public boolean ut() {
        String pageUrl = this.q;
        if (pageUrl == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(pageUrl);
            Set<String> param = uri.getQueryParameterNames();
            // getQueryParameterNames throws for opaque URIs; the catch turns that into false.
            return param.contains(decrypt_string.decrypt(new int[]{49715, 64, 91, 92, 68, 108, 95, 82, 93, 87, 90, 93, 84, 67, 82, 84, 86}));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Setup: creates the report task, the tracker and the bridge, builds q, and registers the
     * page-load callback; everything is skipped when the web view is gone.
     */
    public void yp() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        JSONObject mExtra = new JSONObject();
        this.b = new com.bytedance.sdk.openadsdk.core.nb.av(this.eventTag, this.materialMeta, mExtra);
        // The shared extra JSON gets one fixed key set to 2 through the report task.
        this.b.p(mExtra, decrypt_string.decrypt(new int[]{58981, 18, 0, 7, 19, 12, 0, 18, 58, 22, 10, 16, 23, 6, 0}), Integer.valueOf(2));
        this.t = new com.bytedance.sdk.openadsdk.core.nb.ut(this.materialMeta, webView).yp(true);
        this.t.p(true);
        // x() must run before ut(), which parses q to pick the tracker label.
        x();
        // Label chosen in order: the query-parameter test first, then isReward, then the default
        // label.
        this.t.p(ut() ? decrypt_string.decrypt(new int[]{36881, 125, 112, 127, 117, 120, 127, 118, 97, 112, 118, 116, 78, 116, 127, 117, 114, 112, 99, 117}) : this.isReward ? decrypt_string.decrypt(new int[]{6962, 64, 87, 69, 83, 64, 86, 109, 87, 92, 86, 81, 83, 64, 86}) : decrypt_string.decrypt(new int[]{17217, 39, 52, 45, 45, 50, 34, 51, 36, 36, 47, 30, 36, 47, 37, 34, 32, 51, 37}));
        this.ut = new bk(this.p_4) {
        };
        // The bridge receives the web view, the material, the size provider pm, the pause/resume
        // forwarder a, the report task, the close button and dk; the value is 7 for reward and 5
        // otherwise.
        this.ut.yp(webView).p(this.materialMeta).yp(this.materialMeta.xn()).e(this.materialMeta.gd()).e(this.isReward ? 7 : 5).p(this.pm)
                .ut(com.bytedance.sdk.openadsdk.core.jz.bk.dq(this.materialMeta)).p(webView)
                .yp(com.bytedance.sdk.openadsdk.core.mr.e.po.p(this.materialMeta)).p(this.b).p(this.eventTag).p(this.extraMap).p(this.a)
                .p(this.closeButton).p(this.dk);
        this.ut.p(this.gg_2);
    }

    /**
     * Always returns true; the two maps and caller are not read.
     */
    @Override
    public boolean p(Map<String, Object> map, Map<String, Object> map2, com.bytedance.sdk.component.mr.p.p_2 caller) {
        // Setup order matters: yp() creates the bridge and tracker that e() captures, and p() only
        // registers a listener that later reads the bridge.
        if (this.actionType != 0) {
            q();
        } else {
            p();
            yp();
            e();
            uu();
        }
        return true;
    }

    /**
     * Success calls yp() on the report task, failure passes the code and message; nothing happens
     * without a task.
     */
    public void p(boolean success, int errorCode, String errorMsg) {
        com.bytedance.sdk.openadsdk.core.nb.av reportTask = this.b;
        if (reportTask == null) {
            return;
        }
        if (success) {
            reportTask.yp();
        } else {
            reportTask.p(errorCode, errorMsg);
        }
    }

    /**
     * Registers a layout listener that fires once and sends the first measured size to the bridge.
     */
    public void p() {
        WeakReference<SSWebView> webViewRef = this.weakWebView;
        SSWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView == null || webView.getViewTreeObserver() == null) {
                    return;
                }
                // Removed before anything else, so it runs only on the first layout pass even if
                // the send fails.
                webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = webView.getMeasuredWidth();
                int measuredHeight = webView.getMeasuredHeight();
                // A view that is not visible at its first layout never sends its size, because the
                // listener is already gone.
                if (webView.getVisibility() == 0) {
                    EndCardWebController.this.p(measuredWidth, measuredHeight);
                }
            }
        });
    }

    /**
     * Sends width and height as a JSON object under a fixed event name; for 1080 by 1920 the two
     * keys hold 1080 and 1920.
     */
    private void p(int w, int h) {
        if (this.ut == null || this.p_4.isFinishing()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(new int[]{42725, 146, 140, 129, 145, 141}), w);
            jSONObject.put(decrypt_string.decrypt(new int[]{26933, 93, 80, 92, 82, 93, 65}), h);
            this.ut.p(decrypt_string.decrypt(new int[]{2729, 219, 204, 218, 192, 211, 204}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies web view settings through the helper chain with two false flags, then uu.p and mk.p.
     */
    public void p(SSWebView webView) {
        if (webView == null) {
            return;
        }
        com.bytedance.sdk.openadsdk.core.widget.p.yp.p(this.p_4).p(false).yp(false).p(webView);
        uu.p(webView, y_2.yp, gg.b(this.materialMeta));
        mk.p((com.bytedance.sdk.component.nb.p) webView);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is the value of WebSettings.MIXED_CONTENT_ALWAYS_ALLOW.
            webView.setMixedContentMode(0);
        }
        if (Build.VERSION.SDK_INT < 24) {

            // 0 is View.LAYER_TYPE_NONE, applied only below API 24.
            webView.setLayerType(0, null);
        }
    }

    /**
     * Passes the flag to the bridge's q(boolean); errors are printed and dropped.
     */
    public void yp(boolean visible) {
        if (this.ut == null || this.p_4.isFinishing()) {
            return;
        }
        try {
            this.ut.q(visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the flag as 1 or 0 under one fixed key, so true goes out as 1.
     */
    public void p(boolean z) {
        if (this.ut == null || this.p_4.isFinishing()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(new int[]{36192, 22, 9, 5, 23, 51, 20, 1, 20, 21, 19}), z ? 1 : 0);
            this.ut.p(decrypt_string.decrypt(new int[]{62195, 133, 154, 150, 132, 146, 145, 159, 150, 176, 155, 146, 157, 148, 150}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends both booleans, visible first and then isForeground, under one fixed event name.
     */
    public void p(boolean visible, boolean isForeground) {
        if (this.ut == null || this.p_4.isFinishing()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(new int[]{5814, 211, 216, 210, 213, 215, 196, 210, 233, 219, 195, 194, 211}), visible);
            jSONObject.put(decrypt_string.decrypt(new int[]{44019, 150, 157, 151, 144, 146, 129, 151, 172, 128, 155, 156, 132}), isForeground);
            this.ut.p(decrypt_string.decrypt(new int[]{21823, 90, 81, 91, 92, 94, 77, 91, 96, 92, 80, 81, 75, 77, 80, 83, 96, 90, 73, 90, 81, 75}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a click's down and up coordinates and location to the bridge, or buffers them while
     * the page is not ready.
     */
    public void p(double downX, double downY, double upX, double upY, String clickLocation) {
        if (this.ut == null || this.p_4.isFinishing()) {
            return;
        }
        // Each early click overwrites the buffer, so only the latest one is replayed.
        if (!this.nb_3) {
            // page not ready yet: keep the data until it is
            this.y = downX;
            this.jz = downY;
            // ct takes upX and bk_2 takes upY, matching the order in which gg_2 replays them.
            this.bk_2 = upY;
            this.ct = upX;
            this.mk_2 = clickLocation;
            this.xp = true;
            return;
        }
        try {
            // Five keys are sent in order: down X, down Y, up X, up Y and location.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decrypt_string.decrypt(new int[]{5608, 144}), downX);
            jSONObject.put(decrypt_string.decrypt(new int[]{33812, 109}), downY);
            jSONObject.put(decrypt_string.decrypt(new int[]{17426, 101, 123, 118, 102, 122}), upX);
            jSONObject.put(decrypt_string.decrypt(new int[]{36864, 104, 101, 105, 103, 104, 116}), upY);
            jSONObject.put(decrypt_string.decrypt(new int[]{46448, 6, 25, 20, 21, 31, 54, 2, 17, 29, 21, 59, 21, 9}), clickLocation);
            this.ut.p(decrypt_string.decrypt(new int[]{38064, 213, 222, 212, 211, 209, 194, 212, 228, 194, 209, 222, 195, 214, 223, 194, 221}), jSONObject);
        } catch (JSONException e) {
            // ignored
        }
    }

    // Serves a cached bitmap as PNG when the URL carries the matching prefix.
    private WebResourceResponse p(String url) {
        // Only URLs that begin with this prefix can be served from the cache.
        final String prefix = decrypt_string.decrypt(new int[]{54761, 138, 154, 131, 138, 133, 128, 140, 135, 157, 128, 132, 142, 211, 198, 198});
        if (!url.startsWith(prefix)) {
            return null;
        }

        // String.replace removes every occurrence of the prefix, not just the leading one, and the
        // remainder is the cache key.
        final String key = url.replace(prefix, decrypt_string.decrypt(new int[]{26349}));
        final Bitmap bitmap = dj.get(key);
        if (bitmap == null) {
            return null;
        }

        final ByteArrayOutputStream byte_arr_stream = new ByteArrayOutputStream();
        // The bitmap is compressed again on every request; the quality value has no effect for
        // PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byte_arr_stream);
        final byte[] imageData = byte_arr_stream.toByteArray();
        final ByteArrayInputStream img_stream = new ByteArrayInputStream(imageData);

        // The response uses two fixed strings as its MIME type and encoding, with the PNG bytes as
        // the body.
        return new WebResourceResponse(decrypt_string.decrypt(new int[]{51266, 54, 39, 58, 54, 109, 42, 54, 47, 46})
                , decrypt_string.decrypt(new int[]{22321, 100, 101, 119, 28, 9})
                , img_stream);

    }
}
