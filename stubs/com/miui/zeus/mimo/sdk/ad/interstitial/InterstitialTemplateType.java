// Stand-in for the ad SDK's interstitial template kinds (outside code, not in this source).
package com.miui.zeus.mimo.sdk.ad.interstitial;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.IInterstitialTemplateView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public enum InterstitialTemplateType {
    TEMPLATE_DEFAULT(false, false), TEMPLATE_8_HORIZONTAL(false, true);

    private final boolean xenomorph;
    private final boolean buttonBig;

    InterstitialTemplateType(boolean xenomorph, boolean buttonBig) {
        this.xenomorph = xenomorph;
        this.buttonBig = buttonBig;
    }

    public static InterstitialTemplateType typeOf(BaseAdInfo adInfo) {
        return TEMPLATE_DEFAULT;
    }

    public static InterstitialTemplateType typeOf(String templateName, boolean appDownload) {
        return TEMPLATE_DEFAULT;
    }

    /** Every kind is drawn with the one plain template. */
    public IInterstitialTemplateView newTemplateView(Activity activity, String templateName) {
        return activity == null ? null : new InterstitialTemplateView(activity);
    }

    public boolean isXenomorpType() {
        return xenomorph;
    }

    public boolean isButtonBigStyle() {
        return buttonBig;
    }
}
