/*
 * Shows a permission popup for one ad and relays the user's answer. handle registers a callback
 * under adId with DelegateLauncher, has TTDelegateActivity show the popup for that adId and
 * appManageModel, and reports success to the chain at once. When the popup reports confirm, cancel
 * or deny, the callback calls the injected listener first and then sends the event named by the
 * matching injected field, carrying materialMeta and context. A missing listener suppresses both
 * steps, and a missing materialMeta or event name suppresses only the event.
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
 * 权限弹框
 */
@FlowAction
public class PermissionPopupAction implements ActionHandler {

    @Inject(key = "ad_id")
    private String adId;
    @Inject(key = "app_manage_model")
    private String appManageModel;
    @Inject(key = "material_meta")
    private AdInfo materialMeta;
    @Inject(key = "context")
    private Context context;
    @Inject(key = "permission_popup_listener")
    private DelegateLauncher.DelegateCallback permissionPopupListener;
    @Inject(key = "cancel_event")
    private String cancelEvent;
    @Inject(key = "confirm_event")
    private String confirmEvent;
    @Inject(key = "deny_event")
    private String denyEvent;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> commandContext, ChainCallback chainCallback) {
        // Registration comes before the show call, so the callback is already stored under adId
        // when the popup appears.
        DelegateLauncher.registerCallback(adId, createPopupListener());
        TTDelegateActivity.showPermissionPopup(context, adId, appManageModel);
        // The chain moves on without waiting for the user, whose answer arrives only through the
        // registered callback.
        chainCallback.onSuccess(commandContext);
        return true;
    }

    /**
     * The anonymous callback reads the injected fields at button time, so it sees whatever values
     * they hold then.
     */
    private DelegateLauncher.DelegateCallback createPopupListener() {
        return new DelegateLauncher.DelegateCallback() {
            @Override
            public void onConfirm() {
                // Returning here also skips sendEvent, so without a listener no event is recorded
                // for the button.
                if (permissionPopupListener == null) {
                    return;
                }
                // Because the listener is called first, an exception thrown from it stops the
                // event from being sent.
                permissionPopupListener.onConfirm();
                sendEvent(confirmEvent);
            }

            @Override
            public void onCancel() {
                if (permissionPopupListener == null) {
                    return;
                }
                permissionPopupListener.onCancel();
                sendEvent(cancelEvent);
            }

            @Override
            public void onDeny() {
                if (permissionPopupListener == null) {
                    return;
                }
                permissionPopupListener.onDeny();
                sendEvent(denyEvent);
            }
        };
    }

    /**
     * Sends one event per answer, using the tag as the event name and materialMeta's share object.
     */
    private void sendEvent(String tag) {
        // Skips the event when materialMeta is null or the tag is null or empty; for example, if
        // no deny_event was injected, nothing is sent on deny, although the listener has already
        // been called.
        if (materialMeta == null || TextUtils.isEmpty(tag)) {
            return;
        }
        Map<String, Object> objMap = new HashMap<>();
        // The two entries go in under encoded keys; the event needs materialMeta and context as
        // parameters.
        objMap.put(com.common.decrypt_string.decrypt(new int[]{6785, 236, 224, 245, 228, 243, 232, 224, 237, 222, 236, 228, 245, 224}), materialMeta);
        objMap.put(com.common.decrypt_string.decrypt(new int[]{52323, 0, 12, 13, 23, 6, 27, 23}), context);
        new EventBuilder(tag)
                .setShareObj(materialMeta.getShareObj())
                .setParams(objMap)
                .build()
                .send();

    }
}
