/*
 * Routes an ad click, reading everything from the ActionConfig given to the constructor.
 * dispatchToPage picks a route by click type: -1 goes to the click handler, 0 to the handler or
 * loadPlayable, and any other type to loadPlayable. It returns true only when the video is not in
 * play state 1 and the ad and flags allow; only then does it write cache flags and the handling
 * result into params. loadPlayable first asks checkPlayable whether a cached ad took the click,
 * and loads through PlayableLoader only if it did not. recordTiming separately rewrites the ad's
 * end-card JSON.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.ad.cache.CachedAd;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.PlayableLoader;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.mr.click.BaseAction;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraData;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.video.player.VideoListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShowFlowController {

    /**
     * Source of the ad, click type, handler, params and video listener; dispatchToPage returns
     * false when it is null.
     */
    private ActionConfig host;

    public ShowFlowController(ActionConfig action) {
        host = action;
    }

    /**
     * Picks the same target PlayableFlagsProvider does: the code id for a playable ad, otherwise
     * the activity code's type name. It then loads with handler use skipped and direct mode off.
     */
    public void refreshPage() {
        AdInfo info = host.getAdInfo();
        if (info == null) {
            return;
        }
        boolean isPlayable = AdPermissions.isPlayableAd(info);
        loadPlayable(isPlayable, isPlayable
                ? host.getCodeId() : AdUtils.getTypeName(host.getActivityCode()), true, false);
    }

    /**
     * Needs a cache key, a video url and a banner concurrency of exactly 1, then a CachedAd stored
     * under that key. The cached ad's handle is called with 100 and a params map, and the result
     * is reported. A Boolean that handle leaves in the map decides the return value; without one,
     * finding the cached ad counts as true.
     */
    public boolean checkPlayable() {
        AdInfo adInfo = host.getAdInfo();
        if (adInfo == null) {
            return false;
        }
        String key = adInfo.getCacheKey();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(adInfo.getVideoUrl()) || adInfo.getBannerInfo().getConcurrency() != 1) {
            return false;
        }
        LogUtils.d(decrypt_string.decrypt(new int[]{2573, 117, 106, 110, 82, 105, 98}), decrypt_string.decrypt(new int[]{12440, 241, 246, 236, 220, 235, 232, 213, 249, 234}));
        CachedAd cached = AdCache.getCached(key, CachedAd.class);
        if (cached != null) {
            Map<String, Object> params = new HashMap<>();
            params.put(decrypt_string.decrypt(new int[]{14875, 114, 104, 68, 121, 110, 111, 111, 116, 117}), false);
            cached.handle(100, params);
            BaseAction.report(params, false, adInfo.getRawId(), adInfo.getFixedKey());
            Object remove = params.get(decrypt_string.decrypt(new int[]{45168, 19, 31, 30, 6, 21, 2, 4, 47, 2, 21, 3, 5, 28, 4}));
            if (remove instanceof Boolean) {
                return (Boolean) remove;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes flags for eligible ads into the host's params. With a known click type (not
     * Integer.MIN_VALUE) it records whether the type is 1 or 3 and whether the slot enables the
     * ad; for example, type 3 gives true and type 2 gives false. The auto-play flag is written for
     * any eligible ad.
     */
    public void putCacheFlags() {
        final int mode = host.getClickType();
        AdInfo adInfo = host.getAdInfo();
        Map<String, Object> params = host.getParams();
        if (mode != Integer.MIN_VALUE && AdPermissions.isEligible(adInfo)) {
            boolean skipPlayable = mode == 1 || mode == 3;
            params.put(decrypt_string.decrypt(new int[]{29662, 177, 174, 187, 176, 142, 178, 191, 167, 191, 188, 178, 187, 146, 191, 176, 186, 183, 176, 185, 142, 191, 185, 187}), skipPlayable);

            boolean isEnable = SlotConfig.isEnableAd(adInfo);
            params.put(decrypt_string.decrypt(new int[]{32799, 126, 115, 115, 112, 104, 64, 112, 111, 122, 113, 64, 111, 115, 126, 102, 126, 125, 115, 122, 64, 115, 126, 113, 123, 118, 113, 120, 64, 111, 126, 120, 122}), isEnable);
        }

        if (AdPermissions.isEligible(adInfo)) {
            boolean isAuto = SlotConfig.isAutoPlay(adInfo);
            params.put(decrypt_string.decrypt(new int[]{20826, 51, 41, 5, 42, 54, 59, 35, 5, 45, 51, 46, 50, 5, 62, 53, 45, 52, 54, 53, 59, 62}), isAuto);
        }
    }

    /**
     * isInner must be true for a true result. isUseHandler makes an unhandled click whose download
     * tracker code is 2 return false. useChooseFlag sends type 0 to the handler instead of
     * loadPlayable.
     */
    public boolean dispatchToPage(Map<String, Object> params, boolean usePlayable, String url, boolean isInner, boolean isUseHandler, boolean useChooseFlag) {
        if (host == null) {
            return false;
        }
        int clickType = host.getClickType();

        boolean isChoose = false;
        // A Boolean true stored under this key turns on direct mode for loadPlayable; a
        // non-Boolean value there would throw on the cast.
        Object useChoose = params.get(decrypt_string.decrypt(new int[]{53875, 24, 22, 10, 44, 28, 3, 22, 29, 44, 5, 26, 23, 22, 28, 44, 23, 22, 7, 18, 26, 31, 44, 3, 18, 20, 22, 44, 23, 26, 1, 22, 16, 7}));
        if (useChoose != null && (Boolean) useChoose) {
            isChoose = true;
        }
        boolean isHandle;
        if (clickType != -1) {
            if (clickType != 0) {
                isHandle = loadPlayable(usePlayable, url, true, isChoose);
            } else {
                AdClickHandler handler = host.getClickHandler();
                if (useChooseFlag && handler != null) {
                    handler.setHandled(true);
                    handler.handle(host.getAdInfo(), AdInfo.getClickType(host.getAdInfo()));
                    isHandle = true;
                } else {
                    isHandle = loadPlayable(usePlayable, url, false, isChoose);
                }
            }
        } else {
            AdClickHandler handler = host.getClickHandler();
            if (handler == null) {
                isHandle = false;
            } else {
                handler.setHandled(true);
                handler.handle(host.getAdInfo(), AdInfo.getClickType(host.getAdInfo()));
                isHandle = true;
            }
        }

        // The routing above has already run, so the handler or loader may have acted even when the
        // checks below return false.
        AdInfo adInfo = host.getAdInfo();
        VideoListener listener = host.getVideoListener();
        if (listener != null && listener.getPlayState() == 1) {
            return false;
        }

        if (adInfo == null || !isInner) {
            return false;
        }

        DeepLinkInfo downloadTarget = adInfo.getDownloadTracker();
        if (isUseHandler && !isHandle && downloadTarget != null && downloadTarget.getCode() == 2) {
            return false;
        }

        // Only the true path writes cache flags and the handling result into params.
        putCacheFlags();
        params.put(decrypt_string.decrypt(new int[]{41223, 100, 104, 105, 113, 98, 117, 115, 88, 117, 98, 116}), isHandle);
        return true;
    }

    /**
     * Returns false without loading when a cached ad already handled the click. Otherwise it
     * passes the direct flag to PlayableLoader with a static call and returns the result of the
     * loader's load.
     */
    public boolean loadPlayable(boolean needRender, String targetCodeId, boolean skipHandler, boolean direct) {
        boolean isPlayable = checkPlayable();

        LogUtils.d(decrypt_string.decrypt(new int[]{38960, 72, 87, 83, 111, 84, 95}), decrypt_string.decrypt(new int[]{49880, 177, 182, 172, 226}) + isPlayable);
        if (isPlayable) {
            return false;
        }
        PlayableLoader.setPlayable(direct);
        return PlayableLoader.load(host, targetCodeId, needRender, skipHandler);
    }

    /**
     * Runs only for enabled ads that have end-card data. The duration is reduced by
     * TTAdConstant.LIVE_REWARD_TIME when it is larger; for example, 30000 with a constant of 10000
     * leaves 20000. A JSON parse failure skips all later writes and the success flag in params.
     */
    public void recordTiming(AdInfo info, Map<String, Object> params) {
        if (info == null) {
            return;
        }
        if (!PlayConfig.isEnabled(info)) {
            return;
        }
        AdExtraData extraData = info.getEndCardInfo();
        if (extraData == null) {
            return;
        }
        String data = extraData.getDataJson();
        String last = extraData.getLastJson();
        int mode = PlayConfig.getMode(info);

        long duration = extraData.getDuration();
        Long virtual = TTAdConstant.LIVE_REWARD_TIME;
        if (duration > virtual) {
            duration -= virtual;
        }
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject dataObj = new JSONObject(data);
                // The data JSON gets -1 under this key when no duration remains or the play mode
                // is 1.
                if (duration <= 0 || mode == 1) {
                    String key = decrypt_string.decrypt(new int[]{62856, 233, 236, 215, 251, 228, 231, 252, 215, 252, 241, 248, 237});
                    dataObj.put(key, -1);
                    extraData.setDataJson(dataObj.toString());
                }
            }

            if (!TextUtils.isEmpty(last)) {
                JSONObject lastObj = new JSONObject(last);
                String key1 = decrypt_string.decrypt(new int[]{47243, 232, 228, 254, 229, 255, 212, 239, 228, 252, 229, 212, 255, 226, 230, 238});
                // A negative remaining duration is clamped to 0 before it is divided by 1000; for
                // example, 20000 is stored as 20.
                if (duration <= 0) {
                    duration = 0;
                }
                lastObj.put(key1, duration / 1000);

                String fakePkg = decrypt_string.decrypt(new int[]{13577, 121, 98, 110, 86, 103, 104, 100, 108});
                lastObj.put(fakePkg, AdUtils.getPackageName2());
                String fakeAct = decrypt_string.decrypt(new int[]{33618, 51, 49, 38, 13, 60, 51, 63, 55});
                lastObj.put(fakeAct, AdUtils.resolveActivityName(AdUtils.getPackageName2()));
                extraData.setLastJson(lastObj.toString());
            }
            params.put(decrypt_string.decrypt(new int[]{2994, 219, 193, 237, 192, 215, 197, 211, 192, 214, 237, 222, 219, 196, 215}), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
