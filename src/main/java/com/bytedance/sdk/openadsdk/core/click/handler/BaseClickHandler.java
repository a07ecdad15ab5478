/*
 * Base click handler that keeps an ActionConfig and a ShowFlowController built from it, and routes
 * each click through LiveClickChecker before processClick, which subclasses override. handleClick
 * fills in a missing context from AppContext, applies the click area and video-click state, posts
 * the configured view callback to the UI thread, runs handleDeepLink, and then notifyClickGuard.
 * Most setters forward to the ActionConfig, which makes it the state that subclasses and the flow
 * controller read.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.clickguard.BaseClickGuard;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveClickChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.player.VideoListener;
import com.bytedance.sdk.openadsdk.ext.click.guard.model.ClickGuardInfo;
import com.bytedance.sdk.openadsdk.thread.UiExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class BaseClickHandler extends BaseClickGuard {
    public interface ViewClickCallback {
        void onCallback(View view, int value);
    }

    /**
     * Created once in the constructor and passed to the ShowFlowController, so both work from the
     * same config object.
     */
    public ActionConfig clickInfo;

    public ShowFlowController deepLinkHandler;

    public BaseClickHandler() {
        clickInfo = new ActionConfig();
        deepLinkHandler = new ShowFlowController(clickInfo);
    }

    /**
     * Hook that handleDeepLink calls once every check passes. The base version returns false, so a
     * plain BaseClickHandler never reports a click as handled.
     */
    public boolean processClick(Map<String, Object> clickExtra) {
        return false;
    }

    public static View getView(BaseClickHandler handler) {
        return handler.view;
    }

    @Override
    public boolean handleClick(Map<String, Object> clickExtra) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // With no context, even after the fallback, or no ad info, true is returned and no click
        // work is done.
        if (context == null || adInfo == null) {
            return true;
        }
        // The render flag becomes the click area type, which setClickAreaType applies only when
        // video is enabled.
        setClickAreaType(adInfo.getRenderFlag());
        updateVideoClick();
        // Posted rather than called directly, so the callback runs on the UI thread and reads
        // clickInfo.getValue() at that time.
        final ViewClickCallback callback = clickInfo.getViewClickCallback();
        UiExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallback(getView(BaseClickHandler.this), clickInfo.getValue());
                }
            }
        });
        boolean res = handleDeepLink(clickExtra);
        // The click guard is notified whatever handleDeepLink returned.
        notifyClickGuard();
        return res;
    }

    /**
     * Three gates come before processClick: mode 1, a low byte of 0 from checkClick (which also
     * calls onClickBlocked), and a low byte of 0 from intercept. Any one of them returns false.
     */
    public boolean handleDeepLink(Map<String, Object> clickExtra) {
        LiveClickChecker event = LiveClickChecker.getInstance();
        int evt = event.getMode(adInfo);
        if (evt == 1) {
            return false;
        }
        // A null map is replaced so the click type can be stored, but the caller does not see the
        // new map.
        if (clickExtra == null) {
            clickExtra = new HashMap<>(1);
        }
        evt = event.checkClick(clickInfo);
        if ((evt & 0xff) == 0) {
            clickInfo.onClickBlocked();
            return false;
        }
        Map<String, Object> tags = new HashMap<>(3);
        String page = clickInfo != null ? clickInfo.getPageTag() : decrypt_string.decrypt(new int[]{52682});
        tags.put(decrypt_string.decrypt(new int[]{4513, 196, 215, 196, 207, 213, 254, 213, 192, 198}), page);
        if (clickInfoData != null) {
            String at = clickInfoData.getActionTag();
            if (at != null) {
                tags.put(decrypt_string.decrypt(new int[]{24538, 190, 170, 187, 133, 174, 187, 189}), at);
            }
        }
        LiveClickChecker.getInstance().fillParams(view, adInfo.getEndCard(), tags, clickExtra);
        evt = event.intercept(context, adInfo, tags);
        int clk = evt & 0xff;
        // Bits 8 to 15 carry the click type. Example: 0x0201 gives clk 1 and clkType 2, so 2 is
        // stored and processClick runs.
        int clkType = (evt & 0xff00) >> 8;
        if (clkType > 0) {
            clickExtra.put(decrypt_string.decrypt(new int[]{10089, 10, 5, 0, 10, 2, 54, 26, 8, 8, 26, 54, 8, 10, 29, 0, 6, 7}), clkType);
        }
        if (clk == 0) {
            return false;
        }
        return processClick(clickExtra);
    }

    public void setForce(boolean isForce) {
        clickInfo.setForce(isForce);
    }

    public void setInnerCall(boolean isInnerCall) {
        clickInfo.setInnerCall(isInnerCall);
    }

    public void setExtraMap(Map<String, Object> maps) {
        clickInfo.setExtraMap(maps);
    }

    public void setClickAreaType(int clickAreaType) {
        if (clickInfo.isVideoEnabled() == false) {
            return;
        }
        clickInfo.setClickAreaType(clickAreaType);
    }

    public void setEngine(int engine) {
        clickInfo.setEngine(engine);
    }

    /**
     * Marks the click handler as a video click only when the config has both video click and video
     * enabled and the handler is a VideoPlayerController.
     */
    public void updateVideoClick() {
        if (clickInfo.isVideoClick() == false) {
            return;
        }
        if (clickInfo.isVideoEnabled() == false) {
            return;
        }
        AdClickHandler c = clickInfo.getClickHandler();
        if (c instanceof VideoPlayerController == false) {
            return;
        }
        ((VideoPlayerController) c).setVideoClick(true);
    }

    public void setVideoState(int videoState) {
        clickInfo.setVideoState(videoState);
    }

    public void setPageTag(String source) {
        clickInfo.setPageTag(source);
    }

    public void setAutoClick(boolean isAutoClick) {
        clickInfo.setAutoClick(isAutoClick);
    }

    public ShowFlowController getDeepLinkHandler() {
        return deepLinkHandler;
    }

    public void setTemplateRender(boolean isTemplateRender) {
        clickInfo.setTemplateRender(isTemplateRender);
    }

    public ActionConfig getClickInfo() {
        return clickInfo;
    }

    public void setAdInfo(AdInfo info) {
        this.adInfo = info;
        this.clickInfo.setAdInfo(info);
    }

    public void setContext(Context context) {
        this.context = context;
        this.clickInfo.setContext(context);
    }

    /**
     * Adds the entry only when the view's tag under the fixed id is Boolean true; any other tag
     * leaves maps unchanged. maps must be non-null in that case.
     */
    public void addTagParam(Map<String, Object> maps) {
        if (view == null) {
            return;
        }
        Object tagValue = view.getTag(2114387597);
        if (tagValue instanceof Boolean) {
            if ((Boolean) tagValue) {
                maps.put(decrypt_string.decrypt(new int[]{56137, 59, 44, 62, 40, 59, 45, 22, 43, 59, 38, 62, 58, 44, 22, 43, 40, 39, 39, 44, 59, 22, 47, 59, 38, 36}), true);
            }
        }
    }

    public void setClickHandler(AdClickHandler adClickHandler) {
        clickInfo.setClickHandler(adClickHandler);
    }

    public AdClickHandler getClickHandler() {
        return clickInfo.getClickHandler();
    }

    public void setType(Object type) {
        clickInfo.setType(type);
    }

    public void setClickGuardInfo(ClickGuardInfo info) {
        clickInfo.setClickGuardInfo(info);
    }

    public void setViewClickCallback(ViewClickCallback callback) {
        clickInfo.setViewClickCallback(callback);
    }

    public void setDelay(long delay) {
        clickInfo.setDelay(delay);
    }

    /**
     * The guard info is applied only when video is enabled, the ad has click guarding enabled, and
     * info is present.
     */
    public void notifyClickGuard() {
        if (clickInfo.isVideoEnabled() == false) {
            return;
        }
        ClickGuardInfo dh = clickInfo.getClickGuardInfo();
        if (AdUtils.isClickGuardEnabled(adInfo) && dh != null) {
            dh.apply();
        }
    }

    public void setVideoListener(VideoListener videoListener) {
        clickInfo.setVideoListener(videoListener);
    }
}
