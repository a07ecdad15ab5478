/*
 * Passes ad data sent by page script to the ad session. register installs a factory under a
 * decoded method name, so each bridge call gets a new handler with a weak reference to the same
 * AdSession. onExecute parses the parameters into an AdInfo and fills in missing interaction
 * tracking data from the ad style. It then hands the AdInfo and a status number to
 * AdSession.onAdInfo and answers the script with a fixed reply object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.feed.TemplateStyle;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 处理Js传来的广告信息
 */
public class AdInfoJsHandler extends ReusableTask<JSONObject, JSONObject> {

    /**
     * Weak so that a pending bridge call does not keep the session alive.
     */
    private WeakReference<AdSession> controller;

    public AdInfoJsHandler(AdSession controller) {
        this.controller = new WeakReference<>(controller);
    }

    @Override
    public void onRelease() {

    }

    public static void register(RequestBuilder2 bridge, final AdSession controller) {
        bridge.setFactory(decrypt_string.decrypt(new int[]{3938, 1, 13, 15, 15, 13, 12, 33, 13, 12, 20, 7, 16, 22}),
                new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new AdInfoJsHandler(controller);
            }
        });
    }

    @Override
    public void onExecute(final JSONObject params, CallContext callContext)
            throws Exception {
        // The raw parameters are logged only in debug mode, and a null params object is logged as
        // a decoded placeholder instead of being stringified.
        if (AdConfigManager.getInstance().isDebugMode()) {
            String debug = decrypt_string.decrypt(new int[]{44341, 110, 127, 102, 119, 24, 103, 112, 100, 104, 21, 67,
                    80, 71, 70, 92, 90, 91, 15, 21, 6, 21, 81, 84, 65, 84, 8}) + (
                    params != null ? params.toString() : decrypt_string.decrypt(new int[]{42149})
            );
            LogUtils.d(decrypt_string.decrypt(new int[]{60518, 53, 3, 8, 2, 37, 9, 11, 11, 3, 20, 5, 3, 42, 7, 8, 2,
                    15, 8, 1, 54, 7, 1, 3, 43, 3, 18, 7}), debug);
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
            return;
        }

        AdInfo adInfo = AdInfoParser.parse(params);
        // A missing or non-numeric status defaults to -1, so onAdInfo receives -1 rather than the
        // call failing.
        int status = params.optInt(decrypt_string.decrypt(new int[]{32439, 221, 232, 219, 222, 193, 210, 232, 196,
                214, 214, 196, 232, 199, 214, 197, 214, 218, 232, 222, 217, 195, 210, 197, 214, 212, 195, 222, 216, 217,
                232, 195, 206, 199, 210}), -1);

        if (adInfo == null) {
            return;
        }

        // Interaction info is derived only when the parsed ad lacks it: the style is turned into
        // JSON and rebuilt as AdTrackInfo. This runs before onAdInfo so the session sees the
        // filled value, and a null style or null JSON leaves it empty.
        if (adInfo.getInteractInfo() == null) {
            TemplateStyle adStyle = adInfo.getAdStyle();
            if (adStyle != null) {
                JSONObject jo = adStyle.toJson();
                if (jo != null) {
                    adInfo.setInteractInfo(AdTrackInfo.fromJson(jo));
                }
            }
        }
        controller.onAdInfo(adInfo, status);
        JSONObject ret = new JSONObject();
        try {
            // The reply holds the number 200 under a decoded key; if put throws, the error is
            // logged and succeed is never called.
            ret.put(decrypt_string.decrypt(new int[]{19874, 193, 205, 198, 199}), 200);
            succeed(ret);
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{16003, 251, 230, 226, 240, 250}), e.getMessage());
        }
    }


}
