package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LandingLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.state.CountdownState;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.res.ViewFactory;
import com.common.decrypt_string;

public class LandingRewardController extends BaseController {

    public LandingRewardController(TTBaseVideoActivity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void updateCountdownText() {
        super.updateCountdownText();
        // Does nothing beyond the base update unless AdSettings2.isGateActive.
        if (!AdSettings2.isGateActive(adInfo)) {
            return;
        }

        activity.setBottomVisibility(View.VISIBLE);

        int playedSeconds = getRemainingSeconds();
        int totalSeconds = getTotalSeconds();
        String str = decrypt_string.decrypt(new int[]{
                0x6ddd});

        // The value from getRemainingSeconds is compared against getTotalSeconds. Once it exceeds
        // the total or countdownFinished is set, the else branch sets
        // CountdownState.STATUS_BAR_HEIGHT to 0, enables both flags and refreshes the layout.
        if (playedSeconds <= totalSeconds && !countdownFinished) {
            int seconds = getCountdownSeconds(true);
            int remaining = getCountdownSeconds(false);
            CountdownState.STATUS_BAR_HEIGHT = seconds;

            // Both flags become true once past thresholdSeconds or while the activity is playing.
            boolean takeCancelable = (playedSeconds > thresholdSeconds || activity.isPlaying());
            topBarManager.configure(this.showRewardText,
                    remaining + decrypt_string.decrypt(new int[]{
                            0xad1a, 0x69}) + (this.showRewardText ? decrypt_string.decrypt(new int[]{
                            0x4b13, 0x11f1d, 0x118fc, 0x1d395, 0x118c5, 0x11245, 0x119a2}) : str),
                    null, takeCancelable, takeCancelable);

            setProgressValue(seconds);
            // Bridge events are sent only for page type 7.
            if (bridge != null && getPageType() == 7) {
                bridge.sendEvent(String.valueOf(remaining), playedSeconds, 0, false);
            }
        } else {
            CountdownState.STATUS_BAR_HEIGHT = 0;
            this.topBarManager.configure(this.showRewardText,
                    this.showRewardText ? decrypt_string.decrypt(new int[]{
                            0xc08a, 0x1580c, 0x1935c, 0x1a29a, 0x19215}) : str,
                    null, true, true);
            activity.refreshLayout();
            if (bridge != null && getPageType() == 7) {
                bridge.sendEvent(decrypt_string.decrypt(new int[]{
                        0x6107, 0x37}), playedSeconds, 0, false);
            }
        }
    }

    @Override
    public void updateViewVisibility() {
        layoutView.setCenterVisibility(View.GONE);
        layoutView.setTopVisibility(View.GONE);

        topBarManager.setShowSound(AdValidator.isValid(adInfo));
        topBarManager.setShowDislike(adInfo.hasOwnerName());
    }

    @Override
    public boolean hasEndCard() {
        // When the web side is ready, this follows its visibility. Otherwise it is always true.
        if (bridge.isWebReady()) {
            return bridge.isWebVisible();
        }

        return true;
    }

    @Override
    public boolean isFullScreenEnabled() {
        return true;
    }

    @Override
    public View createRewardView() {
        View view;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Interaction types 3 and 33 get dedicated views. Every other type gets the standard
            // one.
            switch (adInfo.getInteractionType()) {
                case 3:
                    view = ViewFactory.createLandscapeVideoView(activity);
                    break;
                case 33:
                    view = ViewFactory.createLandscapeAltView(activity);
                    break;
                default:
                    view = ViewFactory.createLandscapeStandardView(activity);
                    break;
            }
        } else {
            switch (adInfo.getInteractionType()) {
                case 3:
                    view = ViewFactory.createPortraitVideoView(activity);
                    break;
                case 33:
                    view = ViewFactory.createPortraitAltView(activity);
                    break;
                default:
                    view = ViewFactory.createPortraitStandardView(activity);
                    break;
            }
        }
        return view;
    }

    @Override
    public LayoutView createLayoutView(boolean loadWeb) {
        return layoutView = new LandingLayout(activity, adInfo, loadWeb);
    }

    @Override
    public boolean isLandingPageEnabled() {
        return true;
    }

    @Override
    public boolean supportsVideo() {
        return true;
    }

    @Override
    public boolean isEnabledForVideo() {
        return true;
    }

    @Override
    public int getVideoType() {
        return getRewardType(adInfo);
    }

    public static int getRewardType(AdInfo adInfo) {
        // Always 3, whatever adInfo holds.
        return 3;
    }

    public static boolean isVideoLoadable(AdInfo adInfo) {
        // A null adInfo and landing ads both return false.
        if (adInfo == null) {
            return false;
        }
        return !AdInfo.isLandingAd(adInfo);
    }
}
