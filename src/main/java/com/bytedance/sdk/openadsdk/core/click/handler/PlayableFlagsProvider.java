/*
 * Handles a deep-link style click by choosing the arguments for ShowFlowController.dispatchToPage.
 * In direct mode it sets flags in params, turns off playable mode and handler use, and takes the
 * inner flag from the click info. Otherwise it picks playable mode from the ad and stores the
 * chosen target in the click info. The method returns the negation of the dispatch result.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import com.bytedance.sdk.openadsdk.api.ad.source.ClickSource;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.common.decrypt_string;

import java.util.Map;

public class PlayableFlagsProvider extends BaseClickHandler {
    /**
     * When true, direct mode sets its first flag even if the click source is not a ClickSource.
     */
    public boolean enableFlag = false;

    public void setEnableFlag(boolean enable) {
        this.enableFlag = enable;
    }

    @Override
    public boolean handleDeepLink(Map<String, Object> params) {
        boolean playable = true;
        boolean isDeepLink = true;
        boolean isDispatch = true;

        // The code id is the default target. Only the non-direct branch replaces it, using the
        // activity code's type name for a non-playable ad.
        String url = clickInfo.getCodeId();
        if (clickInfo.isDirectMode()) {
            final Object from = clickInfo.getClickSource();
            if (from instanceof ClickSource || enableFlag) {
                params.put(decrypt_string.decrypt(new int[]{24257, 168, 178, 158, 175, 164, 164, 165, 158, 179, 164, 177, 174, 179, 181, 158, 162, 173, 168, 162, 170, 158, 163, 180, 181, 181, 174, 175}), true);
            }
            isDeepLink = clickInfo.isPlayableSupport();
            params.put(decrypt_string.decrypt(new int[]{55509, 190, 176, 172, 138, 186, 165, 176, 187, 138, 163, 188, 177, 176, 186, 138, 177, 176, 161, 180, 188, 185, 138, 165, 180, 178, 176, 138, 177, 188, 167, 176, 182, 161}), true);
            playable = false;
            isDispatch = false;
        } else {
            boolean isPlayableAd = AdPermissions.isPlayableAd(adWrapper);
            playable = isPlayableAd;
            url = isPlayableAd ? clickInfo.getCodeId() : AdUtils.getTypeName(clickInfo.getActivityCode());
            clickInfo.setUrl(url);
            clickInfo.setPlayableFlag(isPlayableAd);
        }

        // Tag and timing data go into params before dispatch, so dispatchToPage sees them.
        addTagParam(params);
        flowController.recordTiming(adWrapper, params);
        return !flowController.dispatchToPage(params, playable, url, isDeepLink, isDispatch, false);
    }
}
