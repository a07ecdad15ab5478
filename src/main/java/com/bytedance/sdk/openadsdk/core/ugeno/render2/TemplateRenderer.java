/*
 * Renders one ad template into a container and handles its touch and action callbacks. render
 * looks up the DSL in TemplateDslStore by template id and version, fetches it through
 * RequestSender on a miss, and passes it to renderView. renderView configures an in loader with an
 * io config carrying params, registers this object through darlLoader.a, then on the main thread
 * adds the result to the container and reports to renderCallback. The touch overload fills
 * touchData, which the action overload hands to callback. Set renderCallback, params and callback
 * before render; loadData and setDownloadListener use jsonData, which only renderView sets.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render2;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.network.RequestSender;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateDslStore;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.ht;
import com.xiaomi.ad.mediation.sdk.il;
import com.xiaomi.ad.mediation.sdk.in;
import com.xiaomi.ad.mediation.sdk.io;
import com.xiaomi.ad.mediation.sdk.is;
import com.xiaomi.ad.mediation.sdk.jc;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TemplateRenderer implements il, is {
    private Context context;
    private ViewGroup container;
    private TemplateConfig templateInfo;
    private gt webView;
    private AdInfo dataSource;
    /**
     * One ClickInfo reused for every gesture, so fields from an earlier touch remain until
     * overwritten.
     */
    private ClickInfo touchData = new ClickInfo();
    /**
     * Receives onAction from handleAction; while it is null that event is dropped.
     */
    private AdSlotInfo callback;
    private JSONObject jsonData;
    private RenderCallback renderCallback;
    /**
     * Stays null unless setParams is called, and is passed to the config as it is.
     */
    private Map<String, Object> params;

    public TemplateRenderer(Context context, ViewGroup container, TemplateConfig templateInfo, AdInfo dataSource
    ) {
        this.context = context;
        this.container = container;
        this.templateInfo = templateInfo;
        this.dataSource = dataSource;
    }

    public void loadData() {
        // jsonData is null until renderView has run.
        PageWebView.load(this.jsonData);
    }

    public void setRenderCallback(RenderCallback callback) {
        this.renderCallback = callback;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        PageWebView.setDownloadListener(this.jsonData, downloadListener);
    }

    public void render() {
        // A missing template fails at once with -1, the same code used for a failed fetch and a
        // null view.
        if (this.templateInfo == null) {
            if (renderCallback != null) {
                renderCallback.onRenderFail(-1);
            }
            return;
        }

        String tempId = this.templateInfo.getTemplateId();
        String tempVer = this.templateInfo.getTemplateVersion();
        templateInfo.getDsl();

        // Keyed by template id and version; on a miss the DSL is fetched, and rendering continues
        // in onSuccess.
        JSONObject dslCache = TemplateDslStore.getInstance().get(tempId, tempVer);
        if (dslCache == null) {
            RequestSender.sendRequestFromInfo(templateInfo, new RequestSender.SimpleCallback() {
                @Override
                public void onSuccess(JSONObject dsl) {
                    renderView(dsl);
                }

                @Override
                public void onFailure() {
                    if (renderCallback != null) {
                        renderCallback.onRenderFail(-1);
                    }
                }
            });
        } else {
            renderView(dslCache);
        }
    }

    public void renderView(JSONObject dsl) {
        final in darlLoader = new in(context);
        // Sets jsonData as well as the local used later in the posted task.
        final JSONObject shareObj = jsonData = dataSource.getShareObj();
        io dslConfig = new io();
        dslConfig.a(context);
        Map<String, Object> tempData = this.params;
        Map<String, Object> extData = new HashMap<>();
        // The params map is wrapped under one key in extData before it reaches the config.
        extData.put(decrypt_string.decrypt(new int[]{41251, 72, 70, 90, 124, 81, 70, 84, 66, 81, 71, 124, 83, 66, 68, 70}), tempData);
        dslConfig.a(extData);
        darlLoader.a(decrypt_string.decrypt(new int[]{37106, 128, 151, 133, 147, 128, 150, 173, 130, 147, 149, 151}), dslConfig);
        darlLoader.a((is) this);
        // Posted to the main handler because Android views must be created and attached on the UI
        // thread, and renderView may be called from the fetch callback.
        MainHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                webView = darlLoader.a(dsl);
                // A null result reports -1, and nothing is added to the container.
                if (webView == null) {
                    if (renderCallback != null) {
                        renderCallback.onRenderFail(-1);
                    }

                    return;
                }

                darlLoader.b(shareObj);

                // 添加视图
                container.addView(webView.o(), new FrameLayout.LayoutParams(webView.y(), webView.jz()));
                if (renderCallback != null) {
                    renderCallback.onRenderSuccess(webView.o());
                }
            }
        });
    }

    @Override
    public void p(gt gt, String tagId, ht.a cb) {
    }

    @Override
    public void p(gt gt, MotionEvent event) {
        touchData.setDeviceId(event.getDeviceId());
        touchData.setToolType(event.getToolType(0));
        touchData.setSource(event.getSource());
        switch (event.getActionMasked()) {
            case 0:
                touchData.setDownX((int) event.getRawX());
                touchData.setDownY((int) event.getRawY());
                touchData.setDownRawX(event.getRawX());
                touchData.setDownRawY(event.getRawY());
                touchData.setDownTime(System.currentTimeMillis());
                touchData.setToolType(event.getToolType(0));
                touchData.setDeviceId(event.getDeviceId());
                touchData.setSource(event.getSource());
                touchData.setTouched(true);

                DeviceInfoReporter.recordTouch(event);

                break;
            case 1:
                touchData.setLastRawX(event.getRawX());
                touchData.setLastRawY(event.getRawY());
                touchData.setUpTime(System.currentTimeMillis());
                break;
            case 2:
                touchData.setLastRawX(event.getRawX());
                touchData.setLastRawY(event.getRawY());
                break;
        }
    }

    @Override
    public void p(jc action, is.b cmd, is.a callback) {
        if (action == null) {
            return;
        }

        // Only actions whose b() equals 1 are handled, using action.c() as the event params.
        if (action.b() == 1) {
            handleAction(action, action.c());
        }
    }

    private void handleAction(jc action, JSONObject params) {
        // Null params or an empty event name end the handling.
        if (params == null) {
            return;
        }

        String eventName = params.optString(decrypt_string.decrypt(new int[]{29761, 53, 56, 49, 36}));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (eventName.equals(decrypt_string.decrypt(new int[]{15458, 1, 14, 11, 1, 9, 39, 20, 7, 12, 22}))) {
            // The first event passes action.a().o() with the current touchData to callback; the
            // second calls DelegateLauncher.reportAndStart with context and dataSource; other
            // names are ignored.
            if (this.callback != null) {
                this.callback.onAction(action.a().o(), this.touchData);
            }
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{40586, 229, 250, 239, 228, 218, 229, 230, 227, 233, 243}))) {
            DelegateLauncher.reportAndStart(this.context, this.dataSource);
        }
    }

    public void setCallback(AdSlotInfo cb) {
        this.callback = cb;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
