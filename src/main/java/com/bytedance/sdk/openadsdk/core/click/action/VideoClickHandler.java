/*
 * Decides whether a click on a video ad view belongs to this handler and, if so, runs the
 * landing-page or deep link flow. handleClick goes on only when checkAndReport accepts the ad
 * status, the clicked view tree holds a video view, and forceShow is off. It then takes the
 * ActionConfig and ShowFlowController of the BaseClickHandler found in the ClickHandlerChain and
 * rewrites the config's page tag and inner-call flag. After that it either waits for
 * ClickConfirmation's continue or proceeds at once. handleClickAction posts the view callback to
 * the UI thread, lets LiveClickChecker veto the click, dispatches to a page, and falls back to the
 * report events when the dispatch is skipped or fails.
 */
package com.bytedance.sdk.openadsdk.core.click.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.click.ClickHandlerChain;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ConditionalClickEvent;
import com.bytedance.sdk.openadsdk.core.click.handler.ActionConfig;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.click.handler.ShowFlowController;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveClickChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.thread.UiExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class VideoClickHandler extends BaseActionHandler {

    /**
     * When true, canShowVideoCover returns false, so every click is declined.
     */
    private boolean forceShow;
    /**
     * Returned by isMuted; when true, checkAndReport rejects the click.
     */
    private boolean hasVideo;

    /**
     * Supplies the two flags: isPrimaryAction returns isVideoAvailable() and isVideoAvailableFlag
     * returns isMuted(). Without a callback, both read false.
     */
    public interface StateCallback {
        boolean isMuted();

        boolean isVideoAvailable();

    }

    /**
     * Cached ad status, where 0 means not fetched. AdUtils.getAdStatus runs on first use, and
     * again on later calls only while it keeps returning 0.
     */
    private int status;

    private boolean isVideoAvailable() {
        return adInfo != null && adInfo.getMediaType() == 1 && AdInfo.hasVideo(adInfo);
    }

    /**
     * Returns true only for status 1, 2 or 5, after the null, mute and video guards. Example:
     * status 5 with a media-type-1 video, an allowed network and both callback flags false returns
     * false; the same case with isPrimaryAction true returns true.
     */
    private boolean checkAndReport() {
        if (adInfo == null) {
            return false;
        }

        if (isMuted()) {
            return false;
        }

        if (!AdInfo.hasVideo(adInfo)) {
            return false;
        }

        if (status == 0) {
            status = AdUtils.getAdStatus(adInfo);
        }

        // Only feeds the debug log; the negated flags here mirror the test below but do not change
        // the result.
        String log = decrypt_string.decrypt(new int[]{24975, 174, 230, 252, 217, 230, 234, 248, 217, 230, 252, 230, 237, 230, 227, 230, 251, 246, 167, 166, 178})
                + !isVideoAvailableFlag() + decrypt_string.decrypt(new int[]{36461, 65, 4, 30, 44, 24, 25, 2, 61, 1, 12, 20, 69, 68, 80}) + isNetworkAvailable()
                + decrypt_string.decrypt(new int[]{19153, 253, 240, 184, 162, 146, 190, 167, 180, 163, 129, 176, 182, 180, 135, 184, 162, 184, 179, 184, 189, 184, 165, 168, 249, 248, 236}) + !isPrimaryAction();
        LogUtils.debug(decrypt_string.decrypt(new int[]{15827, 144, 191, 186, 176, 184, 144, 161, 182, 178, 167, 186, 165, 182, 159, 186, 160, 167, 182, 189, 182, 161}), log);

        if (status == 5 && isVideoAvailable() && isNetworkAvailable() && !isVideoAvailableFlag() && !isPrimaryAction()) {
            return false;
        }

        return status == 1 || status == 2 || status == 5;
    }

    private boolean isMuted() {
        return hasVideo;
    }

    private ClickHandlerChain clickInterceptor;
    private StateCallback stateCallback;

    /**
     * All three conditions must hold for the click to be handled here.
     */
    private boolean canShowVideoCover() {
        if (!checkAndReport()) {
            return false;
        }
        if (!hasVideoView(view)) {
            return false;
        }
        if (forceShow) {
            return false;
        }
        return true;
    }

    /**
     * Maps the configured strategy for the ad's category: 1 is Wi-Fi only, 2 is Wi-Fi, 4G or 5G, 3
     * never allows, and 5 is Wi-Fi or 5G. A null ad or any other strategy allows. Example:
     * strategy 5 on a 4G-only connection returns false.
     */
    public boolean isNetworkAvailable() {
        if (adInfo == null) {
            return true;
        }

        int networkType = AdUtils.getAdCategory(adInfo);
        int netAvaStrategy = AppContext.getConfig().getNetworkStrategy(networkType);
        switch (netAvaStrategy) {
            case 1:
                return ConnectionUtils.isWifi(context);

            case 2:
                return ConnectionUtils.is4G(context)
                        || ConnectionUtils.isWifi(context)
                        || ConnectionUtils.is5G(context);

            case 3:
                return false;

            case 5:
                return ConnectionUtils.isWifi(context)
                        || ConnectionUtils.is5G(context);
        }
        return true;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    /**
     * Static accessor that the posted runnable uses to reach the inherited view field.
     */
    public static View getView(VideoClickHandler vcp) {
        return vcp.view;
    }

    public VideoClickHandler(AdInfo adInfo, Context ctx) {
        this.adInfo = adInfo;
        this.context = ctx;
    }

    /**
     * Depth-first search of the view tree. A view matches if it is a NativeVideoTsView or has one
     * of six fixed ids; a null view never matches.
     */
    private boolean hasVideoView(View v) {
        if (v == null) {
            return false;
        }

        if (v instanceof NativeVideoTsView) {
            return true;
        }

        if (v.getId() == 2114387961) {
            return true;
        }

        if (v.getId() == 2114387667) {
            return true;
        }

        if (v.getId() == 2114387957) {
            return true;
        }

        if (v.getId() == 2114387769) {
            return true;
        }

        if (v.getId() == 2114387689) {
            return true;
        }

        if (v.getId() == 2114387629) {
            return true;
        }

        // Only ViewGroups are descended into, and the first matching child ends the search.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int cc = vg.getChildCount();
            for (int i = 0; i < cc; ++i) {
                if (hasVideoView(vg.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setClickInterceptor(ClickHandlerChain clickInterceptor) {
        this.clickInterceptor = clickInterceptor;
    }

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public boolean handleClick(final Map<String, Object> clickExtra) {
        if (!canShowVideoCover()) {
            return false;
        }

        // Without an interceptor there is no config or flow controller to use, so the click is
        // declined.
        if (clickInterceptor == null) {
            return false;
        }

        // Expects the chain to hold a BaseClickHandler. The config and flow controller are that
        // handler's own objects, so the changes below are made on its state.
        final BaseClickHandler clickHandler = this.clickInterceptor.get(BaseClickHandler.class);
        final ActionConfig config = clickHandler.getClickInfo();
        final ShowFlowController flowController = clickHandler.getDeepLinkHandler();
        final boolean isOpenScheme = AdPermissions.isOpenScheme(adInfo);
        // With the open scheme the existing page tag is kept; otherwise it becomes the type name
        // derived from the config's URL value. setInnerCall records which branch was taken.
        final String url = isOpenScheme ? config.getPageTag()
                : AdUtils.getTypeName(config.getUrlValue());

        config.setPageTag(url);
        config.setInnerCall(isOpenScheme);

        // Timing is recorded before any confirmation, so it is recorded even if the user never
        // continues.
        flowController.recordTiming(adInfo, clickExtra);

        // With a confirmation, handleClickAction runs only from onContinue. In either case
        // handleClick returns true, so the click is claimed before the user confirms.
        if (ClickConfirmation.shouldShow(adInfo, context)) {
            new ClickConfirmation(adInfo, context).setUrl(url).setListener(new ClickConfirmation.Listener() {
                @Override
                public void onContinue() {
                    handleClickAction(config, clickExtra, isOpenScheme, flowController, url);
                }
            });
        } else {
            handleClickAction(config, clickExtra, isOpenScheme, flowController, url);
        }

        return true;
    }

    public boolean isPrimaryAction() {
        if (stateCallback == null) {
            return false;
        }
        return stateCallback.isVideoAvailable();
    }

    public boolean isVideoAvailableFlag() {
        if (stateCallback == null) {
            return false;
        }
        return stateCallback.isMuted();
    }

    private void handleClickAction(final ActionConfig config, Map<String, Object> clickExtra,
                                   boolean isOpenScheme, ShowFlowController flowController, String url) {
        // The callback is read now, on the calling thread. The posted runnable reads
        // config.getValue() only when it runs on the UI thread.
        final BaseClickHandler.ViewClickCallback callback = config.getViewClickCallback();
        UiExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallback(getView(VideoClickHandler.this), config.getValue());
                }
            }
        });
        // Starts as true so that a click vetoed by checkFlags goes straight to the report events.
        // A dispatch that returns false ends the method without them.
        boolean isDeepLinkFailed = true;
        if (!checkFlags(config, clickExtra)) {
            isDeepLinkFailed = flowController.dispatchToPage(clickExtra, isOpenScheme,
                    url, true, true, false);
        }
        if (!isDeepLinkFailed) {
            return;
        }
        // Both events run, in this order, whenever the dispatch was skipped or failed.
        clickInterceptor.get(ClickReportEvent.class).handleClick(clickExtra);
        clickInterceptor.get(ConditionalClickEvent.class).handleClick(clickExtra);
    }

    /**
     * Returns true when the click must not be dispatched. Mode 1 vetoes at once. Otherwise
     * intercept's low byte is the verdict, where 0 vetoes, and bits 8 to 15 carry a click type
     * that is stored in clickExtra when positive. Example: 0x0301 gives verdict 1 and type 3, so 3
     * is stored and false is returned.
     */
    private boolean checkFlags(ActionConfig clickInfo, Map<String, Object> clickExtra) {
        LiveClickChecker event = LiveClickChecker.getInstance();
        int evt = event.getMode(adInfo);
        if (evt == 1) {
            return true;
        }
        // Sized for the page tag plus the optional action tag.
        Map<String, Object> tags = new HashMap<>(2);
        String page = clickInfo != null ? clickInfo.getPageTag() : decrypt_string.decrypt(new int[]{58606});
        tags.put(decrypt_string.decrypt(new int[]{38952, 77, 94, 77, 70, 92, 119, 92, 73, 79}), page);
        if (clickInfoData != null) {
            String at = clickInfoData.getActionTag();
            if (at != null) {
                tags.put(decrypt_string.decrypt(new int[]{47966, 58, 46, 63, 1, 42, 63, 57}), at);
            }
        }
        // clickExtra can be null here, because only the later put is guarded.
        LiveClickChecker.getInstance().fillParams(view, adInfo.getEndCard(), tags, clickExtra);
        evt = event.intercept(context, adInfo, tags);
        int clk = evt & 0xff;
        if (clickExtra != null) {
            int clkType = (evt & 0xff00) >> 8;
            if (clkType > 0) {
                clickExtra.put(decrypt_string.decrypt(new int[]{34926, 13, 2, 7, 13, 5, 49, 29, 15, 15, 29, 49, 15, 13, 26, 7, 1, 0}), clkType);
            }
        }

        return clk == 0;
    }
}
