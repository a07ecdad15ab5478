/*
 * Bridge method that asks the ad session to start playback, with a new handler from the factory
 * for each call. The log tag is decrypted once per call and used by every log line. The payload is
 * logged only in debug mode, while an info line is written on every call. If the session has been
 * collected, the handler logs that, calls complete() to end the task and returns; otherwise it
 * calls startPlay.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class StartPlayHandler extends ReusableTask<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public StartPlayHandler(AdSession as) {
        this.adRef = new WeakReference<AdSession>(as);
    }

    public static void register(RequestBuilder2 builder, final AdSession as) {
        ReusableTask.TaskFactory factory = new ReusableTask.TaskFactory() {
            @Override
            public ReusableTask create() {
                return new StartPlayHandler(as);
            }
        };
        builder.setFactory(
                decrypt_string.decrypt(new int[]{
                        24560, 153, 158, 132, 149, 130, 131, 132, 153, 132, 153, 145, 156, 175, 135, 149, 146, 134, 153, 149, 135, 175, 147, 156, 159, 131, 149
                }),
                factory);
    }


    @Override
    public void onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        // The debug flag is read once per call and decides only whether the payload is logged.
        boolean debug = AdConfigManager.getInstance().isDebug();
        String tag = decrypt_string.decrypt(new int[]{
                2031, 171, 128, 166, 129, 155, 138, 157, 156, 155, 134, 155, 134, 142, 131, 184, 138, 141, 185, 134, 138, 152, 172, 131, 128, 156, 138, 162, 138, 155, 135, 128, 139
        });
        if (debug) {
            // A null payload is logged as a fallback string rather than calling toString on null.
            String json = (jsonObject != null) ? jsonObject.toString() : decrypt_string.decrypt(new int[]{60403});
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{
                    64744, 179, 162, 187, 170, 197, 186, 173, 185, 181, 200, 158, 141, 154, 155, 129, 135, 134, 210, 200, 219, 200, 140, 137, 156, 137, 213
            }));
            sb.append(json);
            LogUtils.debug(tag, sb.toString());
        }
        // Written whatever the debug setting is, so every call leaves at least one info entry
        // under the tag.
        LogUtils.info(tag, decrypt_string.decrypt(new int[]{
                44950, 210, 249, 223, 248, 226, 243, 228, 229, 226, 255, 226, 255, 247, 250, 193, 243, 244, 192, 255, 243, 225, 213, 250,
                249, 229, 243, 219, 243, 226, 254, 249, 242, 182, 255, 248, 224, 249, 253, 243, 182
        }));
        AdSession as = adRef.get();
        if (as == null) {
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{
                    42653, 244, 243, 235, 242, 246, 248, 189, 248, 239, 239, 242, 239
            }));
            // This path ends the task itself, since no playback will be started.
            complete();
            return;
        }
        // Unlike the early-return path, complete() is not called here after startPlay.
        as.startPlay();
    }

    @Override
    public void onRelease() {
    }
}
