/*
 * Handles live-stream requests from page script. It checks the session, the parameters and a state
 * string, then either reports a code derived from the state at once or asks EventTracker to run a
 * request and reports when the callback answers. Replies go out through succeed as a JSON object
 * carrying a numeric code. Codes other than 1 are also logged and shown to the user as a long
 * Toast. The factory installed in register builds a new handler per bridge call, each with a weak
 * reference to the same AdSession.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.widget.Toast;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理直播相关的请求
 */
public class LiveRequestJsHandler extends ReusableTask<JSONObject, JSONObject> {
    private WeakReference<AdSession> controllerRef;

    public LiveRequestJsHandler(AdSession controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void onRelease() {
        // After release the reference is null, so a later onExecute returns at the first check
        // without calling complete.
        controllerRef = null;
    }

    public static void register(RequestBuilder2 bridge, final AdSession controller) {
        bridge.setFactory(decrypt_string.decrypt(new int[]{30502, 75, 71, 74, 74, 114, 73, 86, 68, 71, 84, 101, 74,
                79, 69, 77}), new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new LiveRequestJsHandler(controller);
            }
        });
    }

    @Override
    public void onExecute(final JSONObject params, CallContext dispatcher)
            throws Exception {
        if (AdConfigManager.getInstance().isDebugMode()) {
            String debug = decrypt_string.decrypt(new int[]{26964, 15, 30, 7, 22, 121, 6, 17, 5, 9, 116, 57, 53, 56,
                    56, 0, 59, 36, 54, 53, 38, 23, 56, 61, 55, 63, 110, 116, 48, 53, 32, 53, 105}) + (
                    params != null ? params.toString() : decrypt_string.decrypt(new int[]{61650}));
            LogUtils.d(decrypt_string.decrypt(new int[]{50585, 212, 248, 245, 245, 205, 246, 233, 219, 248, 235, 218,
                    245, 240, 250, 242, 212, 252, 237, 241, 246, 253}), debug);
        }

        if (controllerRef == null) {
            return;
        }
        AdSession controller = this.controllerRef.get();
        if (controller == null) {
            complete();
            return;
        }

        // Missing params or an empty state string end the call with complete, so no result object
        // is sent back.
        if (params == null) {
            complete();
            return;
        }
        String state = params.optString(decrypt_string.decrypt(new int[]{31001, 106, 122, 113, 124, 116, 120}));
        if (state.isEmpty()) {
            complete();
            return;
        }
        // The flag defaults to false and is passed unchanged to EventTracker.request.
        boolean liveFlag = params.optBoolean(decrypt_string.decrypt(new int[]{6221, 62, 52, 35, 46, 18, 44, 56, 57,
                37}), false);

        handleLiveRequest(state, liveFlag);

    }

    private void handleLiveRequest(final String state, boolean liveFlag) throws JSONException {

        final JSONObject ret = new JSONObject();

        // When EventTracker reports state 2, no request is made and the result is computed at once
        // from the state string. Otherwise the request starts and its answer may arrive later
        // through the callback.
        if (2 == EventTracker.getInstance().getState()) {
            sendLiveResult(state, ret);

        } else {
            int reqRet = EventTracker.getInstance().request(new LiveCallback() {
                @Override
                public void onResult(Object obj) {
                    String failureMessage = decrypt_string.decrypt(new int[]{35954, 126970, 125745, 120131, 65879});
                    String statusKey = decrypt_string.decrypt(new int[]{22051, 64, 76, 71, 70});
                    // The callback accepts only a Map whose status entry is a String holding an
                    // integer. 1 leads to sendLiveResult, and any other integer is written into
                    // ret, shown as a Toast and sent. Any other shape falls through to the -1 path
                    // below. Example: "3" sends code 3 with a Toast, "1" sends the state-based
                    // result, and "x" sends -1.
                    if (obj instanceof Map) {
                        Map result = (Map) obj;
                        if (result.containsKey(statusKey)) {
                            Object code = result.get(statusKey);
                            if (code instanceof String) {
                                try {
                                    int intCode = Integer.parseInt((String) code);
                                    if (intCode == 1) {
                                        sendLiveResult(state, ret);

                                    } else {
                                        try {
                                            ret.putOpt(statusKey, intCode);
                                        } catch (JSONException e) {
                                        }
                                        showToast(intCode, failureMessage);
                                        succeed(ret);
                                    }
                                    // Returning here keeps a parsed code from also reaching the -1
                                    // fallback.
                                    return;
                                } catch (NumberFormatException e) {
                                    // 转型异常
                                }
                            }
                        }
                    }

                    try {
                        ret.putOpt(statusKey, -1);
                    } catch (JSONException e) {
                    }
                    showToast(-1, failureMessage);
                    succeed(ret);

                }
            }, liveFlag);
            // The request's own return value is added to the same ret object that the callback
            // writes into. A value other than 1 shows a Toast and sends ret right away instead of
            // waiting for the callback.
            ret.putOpt(decrypt_string.decrypt(new int[]{14993, 242, 254, 245, 244}), Integer.valueOf(reqRet));

            if (reqRet != 1) {
                showToast(reqRet, decrypt_string.decrypt(new int[]{12287, 85400, 108467, 85111, 84156, 95950,
                        107226}));
                succeed(ret);
            }
        }
    }


    private void sendLiveResult(final String state, JSONObject ret) {
        // EventTracker.parseState turns the state string into the reported code. Only 1 skips the
        // Toast, and ret is sent with succeed whatever the code.
        int code = EventTracker.getInstance().parseState(state);
        String statusKey = decrypt_string.decrypt(new int[]{47615, 156, 144, 155, 154});
        try {
            ret.putOpt(statusKey, code);
        } catch (JSONException e) {
        }
        if (code != 1) {
            showToast(code, decrypt_string.decrypt(new int[]{47014, 213, 197, 206, 195, 203, 199, 134, 81477, 118838,
                    126615, 80515}));
        }
        succeed(ret);
    }


    private void showToast(int code, String des) {
        // The composed code-and-description text goes only to the info log; the Toast itself shows
        // a fixed decoded message using the application context.
        String text = decrypt_string.decrypt(new int[]{38351, 172, 160, 171, 170, 239, 242, 239}) + code
                + decrypt_string.decrypt(new int[]{13073, 61, 49, 124, 98, 118, 49, 44, 49}) + des;
        LogUtils.i(decrypt_string.decrypt(new int[]{63157, 248, 212, 217, 217, 225, 218, 197, 247, 212, 199, 246, 217,
                220, 214, 222, 248, 208, 193, 221, 218, 209}), text);
        Toast toast = Toast.makeText(AppContext.getContext(), decrypt_string.decrypt(new int[]{32981, 119423, 119374,
                119413, 69544, 118520, 98265, 68386, 129752, 120027, 119128, 68352}), Toast.LENGTH_LONG);
        toast.show();
    }

}
