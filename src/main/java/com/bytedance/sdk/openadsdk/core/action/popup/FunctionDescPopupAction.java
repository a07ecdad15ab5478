/*
 * Shows a function-description popup for one ad and passes the user's answer on. handle registers
 * a callback under adId with DelegateLauncher, asks TTDelegateActivity to show the popup for that
 * adId and appManageModel, and then reports success to the chain straight away. When the popup
 * later reports confirm, cancel or deny, the callback calls the injected listener and then sends
 * the matching injected event name, with materialMeta and context as parameters.
 */
package com.bytedance.sdk.openadsdk.core.action.popup;

import android.content.Context;

import com.bytedance.sdk.component.flow.annotation.FlowAction;
import com.bytedance.sdk.component.flow.annotation.Inject;
import com.bytedance.sdk.component.flow.core.ChainCallback;
import com.bytedance.sdk.component.flow.core.event.EventBuilder;
import com.bytedance.sdk.component.flow.core.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述弹框
 */
@FlowAction
public class FunctionDescPopupAction implements ActionHandler {

    @Inject(key = "ad_id")
    private String adId;
    @Inject(key = "app_manage_model")
    private String appManageModel;
    @Inject(key = "material_meta")
    private AdInfo materialMeta;
    @Inject(key = "context")
    private Context context;
    @Inject(key = "function_desc_popup_listener")
    private DelegateLauncher.DelegateCallback functionDescPopupListener;
    @Inject(key = "cancel_event")
    private String cancelEvent;
    @Inject(key = "confirm_event")
    private String confirmEvent;
    @Inject(key = "deny_event")
    private String denyEvent;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> commandContext, ChainCallback chainCallback) {
        // The callback is registered before the show request, so it is already in place under adId
        // by the time the popup is shown.
        DelegateLauncher.registerCallback(adId, createPopupListener());
        TTDelegateActivity.showFunctionDescPopup(context, adId, appManageModel);
        // Success is reported as soon as the show is requested, and the user's choice comes later
        // through the registered callback rather than through chainCallback.
        chainCallback.onSuccess(commandContext);
        return true;
    }

    /**
     * Each call builds a fresh callback that reads the injected fields when a button is pressed,
     * not when the callback is built.
     */
    private DelegateLauncher.DelegateCallback createPopupListener() {
        return new DelegateLauncher.DelegateCallback() {
            @Override
            public void onConfirm() {
                // With no listener the method returns before sendEvent, so no event is sent for
                // this button either.
                if (functionDescPopupListener == null) {
                    return;
                }
                // The listener runs before the event is sent, so if it throws, no event goes out.
                functionDescPopupListener.onConfirm();
                sendEvent(confirmEvent);
            }

            @Override
            public void onCancel() {
                if (functionDescPopupListener == null) {
                    return;
                }
                functionDescPopupListener.onCancel();
                sendEvent(cancelEvent);
            }

            @Override
            public void onDeny() {
                if (functionDescPopupListener == null) {
                    return;
                }
                functionDescPopupListener.onDeny();
                sendEvent(denyEvent);
            }
        };
    }

    /**
     * Builds an event named by tag, with materialMeta and context in its params under two encoded
     * keys and with its share object taken from materialMeta; getShareObj is called on
     * materialMeta with no check, so it must be non-null here.
     */
    private void sendEvent(String tag) {
        Map<String, Object> objMap = new HashMap<>();
        objMap.put(com.common.decrypt_string.decrypt(new int[]{47559, 170, 166, 179, 162, 181, 174, 166, 171, 152, 170, 162, 179, 166}), materialMeta);
        objMap.put(com.common.decrypt_string.decrypt(new int[]{36163, 32, 44, 45, 55, 38, 59, 55}), context);
        new EventBuilder(tag)
                .setShareObj(materialMeta.getShareObj())
                .setParams(objMap)
                .build()
                .send();
    }
}
