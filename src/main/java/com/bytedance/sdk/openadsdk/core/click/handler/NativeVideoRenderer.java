/*
 * Handles a click on a native video ad. handleClick fires the click callback on the main thread
 * and builds an extras map from the ad, slot, context, view and click data. It then passes that
 * map, together with filter params, to AdConfigCache.sendAdRequest. On the way it takes a
 * VideoStateCallback and an ignore-visibility flag out of a ParamStore entry; checkRenderable and
 * shouldShowPlayable read both, and their answer is stored in extras. handleClick returns false on
 * every path, including the early return for an empty source tag.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.cache.memory.ParamStore;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.click.action.VideoStateCallback;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.web.page.PageLauncher;
import com.bytedance.sdk.openadsdk.core.preload.cache.AdConfigCache;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class NativeVideoRenderer extends BaseClickHandler {
    /**
     * Ad type from AdUtils.getAdType, looked up lazily by checkRenderable; while it is 0 the
     * lookup runs again on each call. Types 1, 2 and 5 are the only ones accepted for rendering.
     */
    private int renderState;
    /**
     * Copied from the ParamStore entry in handleClick; when true, checkRenderable refuses
     * rendering.
     */
    private boolean ignoreVisibility;
    /**
     * Taken from the ParamStore entry in handleClick; while it is null, isReady and isFallback
     * both report false.
     */
    private VideoStateCallback loadResult;

    /**
     * Requires a non-null video ad whose visibility is not ignored and whose type is 1, 2 or 5.
     * Type 5 is also refused when all of these hold: the ad was shown exactly once,
     * isPlayableDisabled is true, the callback is not in fallback and the video is not ready.
     */
    private boolean checkRenderable() {
        if (adWrapper == null) {
            return false;
        }
        if (isIgnoreVisibility()) {
            return false;
        }

        if (!AdInfo.isVideoAd(adWrapper)) {
            return false;
        }

        if (renderState == 0) {
            renderState = AdUtils.getAdType(adWrapper);
        }
        // Logs the three state values that the type-5 check below tests.
        LogUtils.i(decrypt_string.decrypt(new int[]{41976, 187, 148, 145, 155, 147, 187, 138, 157, 153, 140, 145, 142, 157, 180, 145, 139, 140, 157, 150, 157, 138}), decrypt_string.decrypt(new int[]{26605, 204, 132, 158, 187, 132, 136, 154, 187, 132, 158, 132, 143, 132, 129, 132, 153, 148, 197, 196, 208}) + !isFallback()
                + decrypt_string.decrypt(new int[]{43723, 231, 162, 184, 138, 190, 191, 164, 155, 167, 170, 178, 227, 226, 246}) + isPlayableDisabled()
                + decrypt_string.decrypt(new int[]{25487, 163, 174, 230, 252, 204, 224, 249, 234, 253, 223, 238, 232, 234, 217, 230, 252, 230, 237, 230, 227, 230, 251, 246, 167, 166, 178}) + !isReady());
        if (renderState == 5 && isVideoOnlyAd() && isPlayableDisabled() && !isFallback() && !isReady()) {
            return false;
        }

        return renderState == 1 || renderState == 2 || renderState == 5;
    }

    /**
     * True only for a video ad whose shown count is exactly 1.
     */
    private boolean isVideoOnlyAd() {
        return this.adWrapper != null && this.adWrapper.getShownCount() == 1 && AdInfo.isVideoAd(this.adWrapper);
    }

    /**
     * Playable mode needs checkRenderable to pass, a video view somewhere in the clicked view
     * tree, and a click that is not a direct-video one.
     */
    private boolean shouldShowPlayable() {
        if (!checkRenderable()) {
            return false;
        }

        if (!containsVideoView(view)) {
            return false;
        }

        return !clickInfo.isDirectVideo();
    }

    /**
     * Lets the main-thread Runnable in handleClick read the clicked view through
     * NativeVideoRenderer.this.
     */
    public static View getAdView(NativeVideoRenderer renderer) {
        return renderer.view;
    }

    /**
     * Depth-first search of the view tree. A view matches if it is a NativeVideoTsView or has one
     * of six fixed ids. Children are searched in index order, and the first match ends the search;
     * a null view gives false.
     */
    private boolean containsVideoView(View view) {
        if (view == null) {
            return false;
        }

        if (view instanceof NativeVideoTsView) {
            return true;
        }

        int id = view.getId();
        if (id == 2114387961 || id == 2114387667 || id == 2114387957 || id == 2114387769 || id == 2114387689) {
            return true;
        } else if (id == 2114387629) {
            return true;
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsVideoView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isIgnoreVisibility() {
        return ignoreVisibility;
    }

    public boolean isReady() {
        if (loadResult == null) {
            return false;
        }

        return loadResult.isVideoReady();
    }

    public boolean isFallback() {
        if (loadResult == null) {
            return false;
        }

        return loadResult.isFallback();
    }

    /**
     * Maps the source state that AppContext keeps for the ad's category to a network test. State 1
     * is true only on Wi-Fi; 2 on Ethernet, Wi-Fi or mobile; 5 on Wi-Fi or mobile; 3 is always
     * false. Any other state, or a null ad, gives true. For example, state 5 on a mobile
     * connection returns true.
     */
    public boolean isPlayableDisabled() {
        if (adWrapper == null) {
            return true;
        }

        int sourceType = AdUtils.getAdCategory(adWrapper);
        int sourceState = AppContext.getInstance().getSourceState(sourceType);
        switch (sourceState) {
            case 1:
                return ConnectionUtils.isWifi(context);
            case 2:
                return ConnectionUtils.isEthernet(context) || ConnectionUtils.isWifi(context) || ConnectionUtils.isMobileNetwork(context);
            case 3:
                return false;
            case 5:
                return ConnectionUtils.isWifi(context) || ConnectionUtils.isMobileNetwork(context);
            default:
                return true;
        }
    }

    @Override
    public boolean handleClick(Map<String, Object> params) {
        setSourceType(adWrapper.getSourceType());

        prepareView();
        ViewClickCallback viewClickCallback = clickInfo.getClickCallback();
        // The callback is posted to the main thread, so it may run after the rest of this method.
        // It receives the clicked view and the click's callback value.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (viewClickCallback != null) {
                    viewClickCallback.onCallback(getAdView(NativeVideoRenderer.this), clickInfo.getCallbackValue());
                }
            }
        });
        Map<String, Object> filterParams = clickInfo.getParams();

        // Uses the slot's source tag, or a fixed fallback when the tag is empty. If the fallback
        // is empty too, the click ends here and no request is sent.
        String sysFrom = slotInfo.getSourceTag();
        if (TextUtils.isEmpty(sysFrom)) {
            sysFrom = decrypt_string.decrypt(new int[]{5745, 18, 29, 24, 18, 26, 52, 7, 20, 31, 5});
        }

        if (TextUtils.isEmpty(sysFrom)) {
            return false;
        }

        filterParams.put(decrypt_string.decrypt(new int[]{16478, 61, 50, 55, 61, 53, 1, 56, 44, 49, 51, 1, 43, 61, 54, 63, 55, 48}), 1);
        filterParams.put(decrypt_string.decrypt(new int[]{15974, 3, 16, 3, 8, 18, 57, 18, 31, 22, 3}), sysFrom);

        // Bridge handlers are registered before any request is built or sent.
        AdUtils.registerBridgeHandlers();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(decrypt_string.decrypt(new int[]{26323, 190, 178, 167, 182, 161, 186, 178, 191, 140, 190, 182, 167, 178}), adWrapper);
        String rit = slotInfo.getRit();
        extras.put(decrypt_string.decrypt(new int[]{42315, 47, 59, 42, 20, 63, 42, 44}), rit);
        extras.put(decrypt_string.decrypt(new int[]{2523, 184, 180, 181, 175, 190, 163, 175}), context);
        String codeId = clickInfo.getCodeId();
        extras.put(decrypt_string.decrypt(new int[]{10726, 131, 144, 131, 136, 146, 185, 146, 135, 129}), codeId);
        Integer activityCode = clickInfo.getActivityCode();
        extras.put(decrypt_string.decrypt(new int[]{65217, 178, 174, 180, 179, 162, 164}), activityCode);
        extras.put(decrypt_string.decrypt(new int[]{60815, 249, 230, 234, 248}), view);
        extras.put(decrypt_string.decrypt(new int[]{21457, 185, 176, 191, 181, 189, 180, 142, 178, 185, 176, 184, 191, 142, 181, 176, 165, 176}), params);
        // Handler-specific entries are added only when a click handler exists. Its extra params
        // are merged last in this block, so they replace earlier entries with the same keys.
        AdClickHandler handler = clickInfo.getClickHandler();
        if (handler != null) {
            extras.put(decrypt_string.decrypt(new int[]{44384, 4, 15, 23, 14, 12, 15, 1, 4, 63, 1, 4, 1, 16, 20, 5, 18}), handler);
            Boolean isSupport = handler.getFlag();
            extras.put(decrypt_string.decrypt(new int[]{60744, 33, 59, 23, 37, 41, 58, 35, 45, 60, 23, 43, 39, 62, 45, 58, 60}), isSupport);
            extras.putAll(handler.getExtraParams());
        }

        // The entry is keyed by the ad's hash code combined with its raw id. Two entries are
        // removed from the returned map so they are not copied into extras later.
        Map<String, Object> map = ParamStore.getInstance().getParams(adWrapper.hashCode() + adWrapper.getRawId());
        Object result = map.remove(decrypt_string.decrypt(new int[]{943, 217, 198, 220, 198, 205, 198, 195, 198, 219, 214, 240, 195, 198, 220, 219, 202, 193, 202, 221}));
        // Only a value of the expected type replaces the field; any other value leaves the
        // previous value in place.
        if (result instanceof VideoStateCallback) {
            loadResult = (VideoStateCallback) result;
        }
        Object ignore = map.remove(decrypt_string.decrypt(new int[]{63150, 199, 221, 241, 203, 214, 222, 220, 203, 221, 221, 241, 207, 202}));
        if (ignore instanceof Boolean) {
            ignoreVisibility = (Boolean) ignore;
        }

        // Must come after loadResult and ignoreVisibility are read above, because checkRenderable
        // depends on both.
        Boolean usePlayable = shouldShowPlayable();
        extras.put(decrypt_string.decrypt(new int[]{26795, 194, 216, 244, 221, 194, 207, 206, 196, 244, 199, 219}), usePlayable);
        // The remaining ParamStore entries are merged after the playable flag, so an entry with
        // the same key would override it.
        extras.putAll(map);
        extras.put(decrypt_string.decrypt(new int[]{42094, 13, 1, 0, 24, 11, 28, 26, 49, 8, 28, 1, 3, 49, 10, 1, 25, 0, 2, 1, 15, 10, 11, 28}), false);
        Boolean directVideo = clickInfo.isDirectVideo();
        extras.put(decrypt_string.decrypt(new int[]{50465, 66, 78, 79, 87, 68, 83, 85, 126, 71, 83, 78, 76, 126, 77, 64, 79, 69, 72, 79, 70, 126, 81, 64, 70, 68}), directVideo);

        // The launcher gets its own playable decision from shouldRenderPlayable, computed apart
        // from usePlayable.
        PageLauncher launcher = new PageLauncher(adWrapper, context, clickInfo.getCodeId(), clickInfo.getActivityCode());
        launcher.setPlayable(shouldRenderPlayable(adWrapper, clickInfo.getClickSource()));
        launcher.setFromNative(clickInfo.isDirectMode());
        launcher.setVideoPage(clickInfo.getVideoPageFlag());
        extras.put(decrypt_string.decrypt(new int[]{34839, 126, 100, 72, 120, 103, 114, 121, 72, 96, 114, 117, 72, 103, 118, 112, 114}), false);
        launcher.setParams(extras);

        // The activity type comes from the launcher's target activity, so it is read after the
        // launcher is configured.
        Integer activityType = AdUtils.getActivityName(launcher.getTargetActivity());
        extras.put(decrypt_string.decrypt(new int[]{55907, 2, 0, 23, 10, 21, 10, 23, 26, 60, 23, 26, 19, 6}), activityType);
        int progress = launcher.getProgress();
        // A progress of Integer.MIN_VALUE means no progress, and then nothing is recorded.
        if (progress != Integer.MIN_VALUE) {
            clickInfo.getParams().put(decrypt_string.decrypt(new int[]{54568, 88, 68, 73, 81, 119, 88, 77, 90, 75, 77, 70, 92}), progress);
        }
        AdConfigCache.sendAdRequest(adWrapper, filterParams, sysFrom, extras, clickInfo.getCodeId());

        // The click is reported after the request is sent.
        checkAndReport();
        return false;
    }

    /**
     * True when the ad is eligible, its slot status passes, and either a click source is present
     * or the score is not exactly 100. For example, a null source with a score of 100.0 gives
     * false.
     */
    private boolean shouldRenderPlayable(AdInfo info, Object from) {
        return AdPermissions.isEligible(info) && (from != null || info.getScoreValue() != 100.0F) && SlotConfig.isStatusSafe(info);
    }
}
