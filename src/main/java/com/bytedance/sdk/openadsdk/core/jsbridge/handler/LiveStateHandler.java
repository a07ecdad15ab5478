/*
 * Builds a snapshot of end-card and download state for a bridge call, merging data sent by the
 * page with the ad's own info. invoke first reads an end-card object and a download object from
 * the call parameters. For whichever is missing, it falls back to the ad's end card and download
 * tracker. It then adds flags computed from those objects and from the shared EventTracker's video
 * and click states, plus a nested object with the end card's URL and name. Any failure is logged,
 * and the result is returned with whatever entries were already filled.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.check.LiveJsonUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * JSB 获取状态处理器
 *
 */
public class LiveStateHandler extends SyncMethod<JSONObject, JSONObject> {
    /**
     * Fallback source used when the page sends no end-card or download data.
     */
    private AdInfo adInfo;

    public LiveStateHandler(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static void register(RequestBuilder2 builder, AdInfo adInfo) {
        LiveStateHandler handler = new LiveStateHandler(adInfo);
        builder.setCallback(decrypt_string.decrypt(new int[]{28365,170,168,185,129,164,187,168,158,172,172,190,140,184,185,165,158,185,172,185,184,190}), handler);
    }


    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext context) throws Exception {

        final JSONObject retJson = new JSONObject();
        final String logTag = decrypt_string.decrypt(new int[]{10112,231,236,243,225,243});

        try {
            AdInfo2 endCard = null;
            DeepLinkInfo download = null;

            // 优先使用 JS 传入的信息
            if (params != null){
                String endCardKey = decrypt_string.decrypt(new int[]{63487,147,150,137,154,160,150,145,153,144});
                // fromJson receives whatever optJSONObject returns, which is null when the key is
                // absent or its value is not an object.
                endCard = AdInfo2.fromJson(params.optJSONObject(endCardKey));

                String downloadKey = decrypt_string.decrypt(new int[]{5438,90,91,91,78,97,82,87,80,85});
                JSONObject downloadJSON = params.optJSONObject(downloadKey);

                // A DeepLinkInfo is built only when the page sent an object under that key;
                // otherwise download stays null so the ad's tracker can be used below.
                if (downloadJSON != null){
                    download = new DeepLinkInfo(downloadJSON);
                }
            }

            // 其次使用 Ad 初始信息
            if (download == null && adInfo != null) {
                download = adInfo.getDownloadTracker();
            }
            if (endCard == null){
                endCard = adInfo.getEndCard();
            }

            String hasEndCardKey = decrypt_string.decrypt(new int[]{24577,105,96,114,94,109,104,119,100,94,114,104,109,100,111,117,94,96,116,117,105});
            // True only when an end card was resolved and it reports itself enabled.
            retJson.put(hasEndCardKey, endCard != null && endCard.isEnabled());
            String downTrackerKey = decrypt_string.decrypt(new int[]{53264,120,113,99,79,121,126,99,100,113,124,124,79,116,127,101,105,121,126});
            retJson.put(downTrackerKey, LiveJsonUtils.isDeepLinkUrl(download));

            String videoDoneKey = decrypt_string.decrypt(new int[]{15586,138,131,145,189,142,139,148,135,189,131,151,150,138,135,134});
            // The tracker's video state is compared with 2 directly; any other value gives false.
            retJson.put(videoDoneKey, EventTracker.getInstance().getVideoState() == 2);

            // The click flag needs two conditions: the end card must be clickable, and the
            // tracker's click state must equal 2. For example, a clickable card with click state 1
            // gives false.
            boolean hasJump = endCard != null && endCard.isClickable();
            if (hasJump) {
                hasJump = EventTracker.getInstance().getClickState() == 2;
            }
            String endCardClickKey = decrypt_string.decrypt(new int[]{54162,250,243,225,205,226,254,243,235,243,240,254,247,205,243,231,230,250,205,225,229,251,230,241,250});
            retJson.put(endCardClickKey, hasJump);

            // Always added to the result, and left empty when no end card was resolved.
            JSONObject endCardJSON = new JSONObject();
            if (endCard != null) {
                String endCardUrlKey = decrypt_string.decrypt(new int[]{40167,134,144,130,138,130,184,134,128,149,130,130,138,130,137,147,148});
                endCardJSON.put(endCardUrlKey, endCard.getUrl());
                String endCardNameKey = decrypt_string.decrypt(new int[]{40496,81,71,85,93,85,111,64,66,89,70,81,83,73});
                endCardJSON.put(endCardNameKey, endCard.getName());
            }

            String fandingCardKey = decrypt_string.decrypt(new int[]{65102,47,57,43,35,43,17,47,59,58,38,17,62,60,33,58,33,45,33,34});
            retJson.put(fandingCardKey, endCardJSON);

            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{57388,68,92,77,95,22,12,12}) + hasJump);
        } catch (Throwable e) {
            // Catching Throwable means a mid-way failure returns only the entries put before it,
            // and no exception reaches the bridge.
            LogUtils.e(logTag, decrypt_string.decrypt(new int[]{59741,48,56,41,53,50,57,103}) + e.getMessage());
        }

        return retJson;
    }

}
