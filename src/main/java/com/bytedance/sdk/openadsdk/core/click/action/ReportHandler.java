/*
 * Reports an ad event when the ad's interaction status allows it, then notifies click components.
 * The status comes from the ad model by default, and handleResponse or setStatus can replace it
 * for one report. reportStats resets it from the model after every attempt. reportEvent builds an
 * extra map, passes it to EventTracker and reads a packed result; on success the click callback
 * runs on the main thread and a click event is reported, with a conditional event as the fallback.
 * adModel, context, view and clickInfo are inherited from BaseHandler.
 */
package com.bytedance.sdk.openadsdk.core.click.action;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.click.ComponentHolder;
import com.bytedance.sdk.openadsdk.core.click.handler.ActionConfig;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ConditionalClickEvent;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告事件
 */
public class ReportHandler extends BaseHandler {
    /**
     * Interaction status checked before reporting: values below 2 block the report, and 101 to 103
     * are also copied into the extra map. -1 means there is no model or the JSON key is missing.
     */
    private int adStatus;
    private String traceId;

    private ComponentHolder components;

    /**
     * Leaves model, context and components unset; with components null, notifyComponents returns
     * at once.
     */
    public ReportHandler() {
    }

    public ReportHandler(AdInfo adModel, Context context, ComponentHolder components) {
        this.adModel = adModel;
        this.context = context;
        this.components = components;
        refreshStatus();
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void handleResponse(AdResponse response) {
        try {
            JSONObject json = response.getJson();
            // Reads the status from the response, or -1 when the key is absent; a null response or
            // json throws into the catch below and leaves the status unchanged.
            int status = json.optInt(decrypt_string.decrypt(new int[]{28509,49,52,43,56,2,46,60,60,46,2,45,60,47,60,48,2,52,51,41,56,47,60,62,41,52,50,51,2,41,36,45,56}), -1);
            LogUtils.d(decrypt_string.decrypt(new int[]{2790,129,138,149,135,149}), decrypt_string.decrypt(new int[]{17311,243,236,246,235,165,191}) + status);
            this.adStatus = status;
            LogUtils.i(decrypt_string.decrypt(new int[]{17457,125,88,71,84,98,80,80,66,121,4,114,93,88,82,90,121,80,95,85,93,84,67}), response.getJson());
        } catch (Exception e) {
            // a malformed response leaves the status as it is
        }
    }
   
   
    public void setStatus(int status) {
        LogUtils.d(decrypt_string.decrypt(new int[]{49918,153,146,141,159,141}), decrypt_string.decrypt(new int[]{61357,193,222,196,217,151,141})+status);
        this.adStatus = status;
    }

    /**
     * Any throwable from reportEvent yields false. Because the status is reset from the model
     * after each attempt, an override lasts for a single report.
     */
    @Override
    public boolean reportStats(Map<String, Object> extraFields) {
        boolean result = false;
        try {
            result = reportEvent(extraFields);
            LogUtils.d(decrypt_string.decrypt(new int[]{2024,143,132,155,137,155}), decrypt_string.decrypt(new int[]{60474,94,72,0,26})+result);
        } catch (Throwable ignored) {
        }
        refreshStatus();
        return result;
    }

    /**
     * Resets the status from the ad model.
     */
    public void refreshStatus() {
        if (adModel != null) {
            this.adStatus = adModel.getInteractionValue();
        } else {
            this.adStatus = -1;
        }
    }


    /**
     * Returns true only when the status is at least 2 and the low byte of the tracker's result is
     * 0.
     */
    private boolean reportEvent(Map<String, Object> extraFields) {
        if (adStatus < 2) return false;

        // traceId is added even when null; display is added only when both clickInfo and its
        // display are non-null.
        Map<String, Object> extMap = new HashMap<>(2);
        if (isValidCode(adStatus)) {
            extMap.put(decrypt_string.decrypt(new int[]{23793,157,152,135,148,174,130,144,144,130,174,129,144,131,144,156,174,152,159,133,148,131,144,146,133,152,158,159,174,133,136,129,148}), adStatus);
        }
        extMap.put(decrypt_string.decrypt(new int[]{25874,119,100,119,124,102,77,102,115,117}), this.traceId);
        if (this.clickInfo != null) {
            String display = this.clickInfo.getDisplay();
            if (display != null) {
                extMap.put(decrypt_string.decrypt(new int[]{32582,34,54,39,25,50,39,33}), display);
            }
        }

        EventTracker.getInstance().trackView(view, adModel.getEndCard(), extMap, extraFields);

        // low byte: result code, second byte: extra value
        int status = EventTracker.getInstance().trackWithResult(context, adModel, extMap);
        int code = status & 0xff;    
        int pos = (status & 0xff00) >> 8;
        if (pos > 0) {
            extraFields.put(decrypt_string.decrypt(new int[]{20549,38,41,44,38,46,26,54,36,36,54,26,36,38,49,44,42,43}), pos);
        }
        if (code != 0) return false;
        notifyComponents(extraFields);
        return true;
    }

    /**
     * Runs the click callback of the BaseClickHandler component first, then reports a click event.
     */
    private void notifyComponents(Map<String, Object> extraFields) {
        ComponentHolder components = this.components;
        if (components == null) return;
        try {
            BaseClickHandler component = components.getComponent(BaseClickHandler.class);
            if (component != null && component.getClickInfo() != null) {
                ActionConfig config = component.getClickInfo();
                BaseClickHandler.ViewClickCallback callback = config.getCallback();
                // Posted to the main thread; view is read when the runnable runs, not when it is
                // posted.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCallback(view, config.getTag());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ConditionalClickEvent reports only when ClickReportEvent returns false; these lookups
        // sit outside the try, so their exceptions reach the catch in reportStats.
        if (!components.getComponent(ClickReportEvent.class).report(extraFields)) {
            components.getComponent(ConditionalClickEvent.class).report(extraFields);
        }
    }

    public static View getView(ReportHandler reportHandler) {
        return reportHandler.view;
    }


    /**
     * Only 101, 102 and 103 are accepted; every other status, including -1, gives false.
     */
    public static boolean isValidCode(int status) {
        switch (status) {
            case 101:
            case 102:
            case 103:
                return true;
            default:
                return false;
        }
    }


    /**
     * Refreshes the status of the handler held by the given slot.
     */
    public static void refreshFromHost(AdSlotInfo adSlotInfo) {
        // A null slot or a missing handler does nothing, and a NullPointerException from the
        // lookup is swallowed.
        try {
            ReportHandler reportHandler = adSlotInfo == null ? null : adSlotInfo.getHandler(ReportHandler.class);
            if (reportHandler != null) {
                reportHandler.refreshStatus();
            }
        } catch (NullPointerException ignored) {
        }
    }

}
