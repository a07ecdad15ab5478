/*
 * Lets page script tell the ad session that its page was closed or opened. A factory installed in
 * register builds a new handler for each bridge call, holding a weak reference to the shared
 * AdSession. onExecute reads an integer page status from the parameters, calls onPageClose for 1
 * or onPageOpen for 2, logs which one ran and then completes the call.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PageActionJsHandler extends ReusableTask<JSONObject, JSONObject> {

    /**
     * Weak so the handler does not keep the session alive; onRelease leaves the reference in
     * place.
     */
    private WeakReference<AdSession> controller;

    public PageActionJsHandler(AdSession controller) {
        this.controller = new WeakReference<>(controller);
    }

    @Override
    public void onRelease() {

    }

    public static void register(RequestBuilder2 bridge, final AdSession controller) {
        bridge.setFactory(decrypt_string.decrypt(new int[]{19280, 35, 56, 63, 39, 17, 32, 32, 20, 53, 36, 49, 57, 60,
                31, 34, 0, 34, 57, 38, 49, 51, 41, 20, 57, 49, 60, 63, 55}), new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new PageActionJsHandler(controller);
            }
        });
    }

    @Override
    public void onExecute(final JSONObject params, CallContext callContext)
            throws Exception {
        boolean ad_debug = AdConfigManager.getInstance().isDebugMode();
        // The tag is decoded once and reused for the debug dump and for both action logs.
        String tag = decrypt_string.decrypt(new int[]{4622, 93, 102, 97, 121, 79, 126, 126, 74, 107, 122, 111, 103,
                98, 65, 124, 94, 124, 103, 120, 111, 109, 119, 74, 103, 111, 98, 97, 105, 67, 107, 122, 102, 97, 106});
        if (ad_debug) {
            String debug = decrypt_string.decrypt(new int[]{56631, 108, 125, 100, 117, 26, 101, 114, 102, 106, 23, 65,
                    82, 69, 68, 94, 88, 89, 13, 23, 4, 23, 83, 86, 67, 86, 10}) + (
                    params != null ? params.toString() : decrypt_string.decrypt(new int[]{55254})
            );
            LogUtils.d(tag, debug);
        }

        // A handler built without a reference returns without completing, while a reference whose
        // session was collected completes the call.
        if (this.controller == null) {
            return;
        }
        AdSession controller = this.controller.get();


        if (controller == null) {
            complete();
            return;
        }

        if (params == null) {
            complete();
            return;
        }

        // optInt returns 0 when the key is missing or not a number, so such input calls neither
        // session method and only completes.
        int pageStatus = params.optInt(decrypt_string.decrypt(new int[]{17475, 48, 43, 44, 52, 28, 39, 42, 34, 47, 44,
                36, 28, 48, 55, 58, 47, 38}));

        // Values other than 1 and 2 are ignored without an error, and the completion at the end is
        // still reached.
        if (pageStatus == 1) {// 关闭页面
            controller.onPageClose();
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{5421, 126, 69, 66, 90, 108, 93, 93, 105, 72, 89, 76, 68,
                    65, 98, 95, 125, 95, 68, 91, 76, 78, 84, 105, 68, 76, 65, 66, 74, 96, 72, 89, 69, 66, 73, 13, 94,
                    69, 66, 90, 108, 93, 93, 105, 72, 89, 76, 68, 65, 105, 68, 76, 65, 66, 74, 13}));
        } else if (pageStatus == 2) {// 开启页面
            controller.onPageOpen();
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{12797, 174, 149, 146, 138, 188, 141, 141, 185, 152, 137,
                    156, 148, 145, 178, 143, 173, 143, 148, 139, 156, 158, 132, 185, 148, 156, 145, 146, 154, 176, 152,
                    137, 149, 146, 153, 221, 142, 149, 146, 138, 188, 141, 141, 173, 143, 148, 139, 156, 158, 132, 185,
                    148, 156, 145, 146, 154, 221}));
        }
        complete();

    }


}
