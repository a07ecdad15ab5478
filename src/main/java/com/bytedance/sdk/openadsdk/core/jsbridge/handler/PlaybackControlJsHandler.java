/*
 * Lets page script resume, pause or seek the ad's playback, and returns a JSON answer
 * synchronously. register installs three instances on the bridge, each with the same AdSession and
 * the decoded method name it is registered under. onExecute compares that stored name with three
 * decoded names to choose resumePlayback, pausePlayback or a seek. Only the seek branch fills the
 * reply; the other actions return an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继续播放、暂停播放以及seek控制
 */
public class PlaybackControlJsHandler extends SyncMethod<JSONObject, JSONObject> {

    private final WeakReference<AdSession> controller;
    /**
     * The bridge method name this instance was registered under, which onExecute uses to choose
     * the action.
     */
    private final String action;

    public PlaybackControlJsHandler(AdSession controller, String action) {
        this.controller = new WeakReference<>(controller);
        this.action = action;
    }

    public static void register(RequestBuilder2 bridge, AdSession controller) {
        String action = decrypt_string.decrypt(new int[]{25674, 35, 36, 62, 47, 56, 43, 41, 62, 35, 60, 47, 25, 62,
                43, 56, 62});
        bridge.setCallback(action, new PlaybackControlJsHandler(controller, action));
        action = decrypt_string.decrypt(new int[]{21151, 246, 241, 235, 250, 237, 254, 252, 235, 246, 233, 250, 217,
                246, 241, 246, 236, 247});
        bridge.setCallback(action, new PlaybackControlJsHandler(controller, action));
        action = decrypt_string.decrypt(new int[]{48897, 104, 111, 117, 100, 115, 96, 98, 117, 104, 119, 100, 68, 111,
                101});
        bridge.setCallback(action, new PlaybackControlJsHandler(controller, action));
    }

    @Override
    public JSONObject onExecute(JSONObject params, CallContext callContext) throws Exception {
        String seekKey = decrypt_string.decrypt(new int[]{27444, 70, 81, 80, 65, 87, 81, 107, 80, 65, 70, 85, 64, 93,
                91, 90});
        JSONObject ret = new JSONObject();
        // A collected session yields an empty reply and no action.
        if (this.controller.get() == null) {
            return ret;
        }
        AdSession adSession = this.controller.get();
        AdInfo adInfo = adSession.getAdInfo();
        if (action.equals(decrypt_string.decrypt(new int[]{693, 220, 219, 193, 208, 199, 212, 214, 193, 220, 195,
                208, 230, 193, 212, 199, 193}))) {
            adSession.resumePlayback();
        } else if (action.equals(decrypt_string.decrypt(new int[]{5812, 221, 218, 192, 209, 198, 213, 215, 192, 221,
                194, 209, 241, 218, 208}))) {
            adSession.pausePlayback();
        } else if (action.equals(decrypt_string.decrypt(new int[]{56902, 47, 40, 50, 35, 52, 39, 37, 50, 47, 48, 35,
                0, 47, 40, 47, 53, 46}))) { // 只支持强制seek
            // The seek flag defaults to 1, so a request without it seeks; any other value skips
            // the seek and reports -1.
            try {
                boolean shouldSeek = params.optInt(decrypt_string.decrypt(new int[]{38996, 50, 61, 58, 61, 39, 60}),
                        1) == 1;
                int seekTime = params.optInt(seekKey, -1);
                // The limit is the ad's expire duration, or 0 when no AdInfo is set. Example: a
                // request of 30 with limit 15 gives 15; a missing or negative request with limit
                // 15 gives 15; a request of 30 with a negative limit stays 30; a negative request
                // with a negative limit gives 0.
                int videoTime = adInfo != null ? adInfo.getExpireDuration() : 0;
                if (seekTime >= 0 && videoTime >= 0) {
                    seekTime = Math.min(seekTime, videoTime);
                } else if (seekTime < 0) {
                    seekTime = videoTime >= 0 ? videoTime : 0;
                }

                // 命中该配置时，播放进度归0
                if (AdSettings2.isEndCardEnabled(adInfo)) {
                    seekTime = 0;
                }

                // The code is 0 when a seek was issued and -1 otherwise. The reply also echoes the
                // final position under the seek key, even when no seek ran.
                int code = -1;
                if (shouldSeek) {
                    adSession.seekTo(seekTime);
                    code = 0;
                }
                ret.put(decrypt_string.decrypt(new int[]{31238, 101, 105, 98, 99}), code);
                ret.put(seekKey, seekTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

}
