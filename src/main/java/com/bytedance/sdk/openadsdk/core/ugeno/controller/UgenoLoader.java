/*
 * Builds a view from a template header on the Android main thread, then binds ad data to it and
 * reports the result. The outcome goes both to an optional AdPlayStats (reportError or reportEnd)
 * and to the RenderCallback passed to render. The same instance also receives later events from
 * the loader: it forwards touch events to touchListener and passes values whose b() is 1 to
 * callback. Both listeners are read only when events arrive, so set them before calling render;
 * until then, events are dropped by the null checks.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.RenderCallback;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.ht;
import com.xiaomi.ad.mediation.sdk.il;
import com.xiaomi.ad.mediation.sdk.in;
import com.xiaomi.ad.mediation.sdk.is;
import com.xiaomi.ad.mediation.sdk.jc;

import org.json.JSONObject;

/**
 * Implements both il and is so that loadAd can hand this one object to the loader for each of
 * those roles.
 */
public class UgenoLoader implements il, is {

    private Context context;
    private ResultCallback callback;
    private il touchListener; // 触摸事件转发目标
    /**
     * Optional; every use is null-checked. It gets reportError on failure and reportEnd(0L) on
     * success.
     */
    private AdPlayStats loadCallback;
    private String templateId;
    /**
     * Overwritten on every load and left null after a failed one, so it only holds the most recent
     * result.
     */
    private gt<View> viewRef;
    private int adType;

    /**
     * Receives only the values whose b() equals 1 in the three-argument p overload.
     */
    public interface ResultCallback {
        void onResult(jc value);
    }

    public UgenoLoader(Context context, AdPlayStats loadCallback, String templateId, int adType) {
        this.context = context;
        this.loadCallback = loadCallback;
        this.templateId = templateId;
        this.adType = adType;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setTouchListener(il listener) {
        this.touchListener = listener;
    }

    /**
     * On the main thread this loads at once. From any other thread it posts the work and returns
     * before loading, so the RenderCallback fires later, on the main thread.
     */
    public void render(final JSONObject header, final JSONObject adData, final RenderCallback callback) {
        // 必须在主线程加载
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadAd(header, adData, callback);
        } else {
            MainHandlerProvider.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    loadAd(header, adData, callback);
                }
            });
        }
    }

    /**
     * A new loader is created for each render, so nothing from earlier renders is kept apart from
     * the viewRef field.
     */
    private void loadAd(JSONObject header, JSONObject adData, RenderCallback callback) {
        in loader = new in(context);
        viewRef = loader.a(header);
        // A null view means the header could not be turned into a view. Both reporters get code
        // -1, and the method returns before attaching this object or binding adData.
        if (viewRef == null) {
            if (loadCallback != null) {
                loadCallback.reportError(-1, decrypt_string.decrypt(new int[]{16755, 6, 20, 22, 29, 28, 83, 1, 22, 29, 23, 22, 1, 83, 21, 18, 26, 31}));
            }
            if (callback != null) {
                callback.onRenderFail(-1, decrypt_string.decrypt(new int[]{23765}));
            }
            return;
        }

        // The casts select which overload of a receives this object; because the class implements
        // both interfaces, an uncast call would not resolve.
        loader.a((il) this);
        loader.a((is) this);
        // Data is bound only after the view exists and both roles are attached.
        loader.b(adData);

        if (loadCallback != null) {
            // Success is reported to the stats object before onRenderSuccess runs.
            loadCallback.reportEnd(0L);
        }

        if (callback != null) {
            callback.onRenderSuccess(viewRef);
        }
    }

    @Override
    public void p(gt view, String target, ht.a adClick) {
        // 不用关心
    }

    /**
     * Passes the view and event through unchanged; it does nothing when no touch listener is set.
     */
    @Override
    public void p(gt view, MotionEvent evt) {
        if (touchListener != null) {
            touchListener.p(view, evt);
        }
    }

    /**
     * innerCallback and innerDownloadListener are not used. Values with any b() other than 1 are
     * ignored.
     */
    @Override
    public void p(final jc value, final is.b innerCallback, final is.a innerDownloadListener) {
        if (value == null) { //兜底
            return;            
        }
        switch (value.b()) {
            case 1:
                if (callback != null) {
                    callback.onResult(value);
                }
                break;
        }
    }
}
