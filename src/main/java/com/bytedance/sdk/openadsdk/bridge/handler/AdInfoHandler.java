/*
 * Exposes a bridge method that passes the page title of the session's ad info to
 * DelegateLauncher.finishDelegate, together with the caller's context. register installs a factory
 * under the method name returned by decrypt_string.decrypt, so each call gets a new handler built
 * around the same session. The session is held only weakly, so once it is collected a call does
 * nothing. In debug mode the incoming payload is logged before any of this.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdInfoHandler extends ReusableTask<JSONObject, JSONObject> {

    /**
     * Weak, so a handler kept by the bridge does not keep the session alive; get() returns null
     * once the session is collected.
     */
    private WeakReference<AdSession> adRef;

    public AdInfoHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, final AdSession as) {
        // The factory captures the session, so every handler it creates shares the one session
        // passed to register.
        ReusableTask.TaskFactory factory = new ReusableTask.TaskFactory() {
            @Override
            public ReusableTask create() {
                return new AdInfoHandler(as);
            }
        };
        builder.setFactory(
                decrypt_string.decrypt(new int[]{
                        17480, 41, 44, 1, 38, 46, 39, 12, 33, 41, 36, 39, 47
                }),
                factory);
    }


    @Override
    public void onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        if (AdConfigManager.getInstance().isDebug()) {
            // A null payload is logged as a fallback string instead of calling toString on null.
            String json = (jsonObject != null) ? jsonObject.toString() : decrypt_string.decrypt(new int[]{32823});
            StringBuilder sb = new StringBuilder();
            String tag = decrypt_string.decrypt(new int[]{
                    29670, 189, 172, 181, 164, 203, 180, 163, 183, 187, 198, 144, 131, 148, 149, 143, 137, 136, 220, 198, 213, 198, 130, 135, 146, 135, 219
            });
            sb.append(tag);
            sb.append(json);
            String jsonStr = decrypt_string.decrypt(new int[]{
                    6591, 236, 215, 208, 200, 254, 219, 246, 209, 217, 208, 251, 214, 222, 211, 208, 216, 242, 218, 203, 215, 208, 219
            });
            LogUtils.debug(jsonStr, sb.toString());
        }
        // Logging runs before this check, so a payload is still logged after the session is gone.
        AdSession as = adRef.get();
        if (as == null)
            return;
        AdInfo adInfo = as.getAdInfo();
        // Without ad info there is no page title to hand on, so the call ends quietly.
        if (adInfo == null)
            return;
        DelegateLauncher.finishDelegate(callContext.getContext(), adInfo.getPageTitle());
    }

    @Override
    public void onRelease() {
    }

}
