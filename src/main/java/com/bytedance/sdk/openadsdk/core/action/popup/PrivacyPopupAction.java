/*
 * Shows a privacy popup for one ad and forwards the user's answer. handle stores a callback under
 * adId in DelegateLauncher, asks TTDelegateActivity to show the privacy popup for that adId and
 * appManageModel, and reports success to the chain without waiting. A later confirm, cancel or
 * deny from the popup calls the injected listener and then sends the event named by the matching
 * injected field, with materialMeta and context attached. A null listener skips both steps, and a
 * null materialMeta or empty event name skips only the event.
 */
package com.bytedance.sdk.openadsdk.core.action.popup;

import android.content.Context;
import android.text.TextUtils;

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
 * 隐私弹框
 */
@FlowAction
public class PrivacyPopupAction implements ActionHandler {

    @Inject(key = "ad_id")
    private String adId;
    @Inject(key = "app_manage_model")
    private String appManageModel;
    @Inject(key = "material_meta")
    private AdInfo materialMeta;
    @Inject(key = "context")
    private Context context;
    @Inject(key = "privacy_popup_listener")
    private DelegateLauncher.DelegateCallback privacyPopupListener;
    @Inject(key = "cancel_event")
    private String cancelEvent;
    @Inject(key = "confirm_event")
    private String confirmEvent;
    @Inject(key = "deny_event")
    private String denyEvent;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> commandContext, ChainCallback chainCallback) {
        // Storing the callback before the show call means it is already registered under adId when
        // the popup can answer.
        DelegateLauncher.registerCallback(adId, createPopupListener());
        TTDelegateActivity.showPrivacyPopup(context, adId, appManageModel);
        // Success here means only that the popup was requested; the user's answer is handled later
        // by the callback.
        chainCallback.onSuccess(commandContext);
        return true;
    }

    /**
     * A new callback object is created on each handle call, and it reads the injected fields when
     * a button fires.
     */
    private DelegateLauncher.DelegateCallback createPopupListener() {
        return new DelegateLauncher.DelegateCallback() {
            @Override
            public void onConfirm() {
                // An early return here also skips sendEvent, so a missing listener means no event
                // for this button.
                if (privacyPopupListener == null) {
                    return;
                }
                // The listener runs before sendEvent, so if the listener throws, the event is
                // never sent.
                privacyPopupListener.onConfirm();
                sendEvent(confirmEvent);
            }

            @Override
            public void onCancel() {
                if (privacyPopupListener == null) {
                    return;
                }
                privacyPopupListener.onCancel();
                sendEvent(cancelEvent);
            }

            @Override
            public void onDeny() {
                if (privacyPopupListener == null) {
                    return;
                }
                privacyPopupListener.onDeny();
                sendEvent(denyEvent);
            }
        };
    }

    /**
     * Builds and sends a single event named by tag, sharing materialMeta's share object.
     */
    private void sendEvent(String tag) {
        // The event is dropped when materialMeta is null or the tag is null or empty; with an
        // empty cancel_event, for instance, a cancel still reaches the listener but sends no
        // event.
        if (materialMeta == null || TextUtils.isEmpty(tag)) {
            return;
        }
        Map<String, Object> objMap = new HashMap<>();
        objMap.put(com.common.decrypt_string.decrypt(new int[]{56000, 173, 161, 180, 165, 178, 169, 161, 172, 159, 173, 165, 180, 161}), materialMeta);
        objMap.put(com.common.decrypt_string.decrypt(new int[]{45002, 169, 165, 164, 190, 175, 178, 190}), context);
        new EventBuilder(tag)
                .setShareObj(materialMeta.getShareObj())
                .setParams(objMap)
                .build()
                .send();
    }
}
